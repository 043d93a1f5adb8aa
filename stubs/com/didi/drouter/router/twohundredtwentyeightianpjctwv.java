// Stand-in for the router SDK's request: the URI it was opened with, and its query parameters.
package com.didi.drouter.router;

import android.net.Uri;

public class twohundredtwentyeightianpjctwv {
    private final Uri uri;

    public twohundredtwentyeightianpjctwv(Uri uri) {
        this.uri = uri;
    }

    /**
     * The query parameter of the request's URI, or null.
     */
    public String twohundredtwentyeightwwvmp(String key) {
        return uri.getQueryParameter(key);
    }
}
