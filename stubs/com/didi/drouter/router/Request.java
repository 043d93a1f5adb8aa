// Stand-in for the router SDK's request: the URI it was opened with, and its query parameters.
package com.didi.drouter.router;

import android.net.Uri;

public class Request {
    private final Uri uri;

    public Request(Uri uri) {
        this.uri = uri;
    }

    /**
     * The query parameter of the request's URI, or null.
     */
    public String getString(String key) {
        return uri.getQueryParameter(key);
    }
}
