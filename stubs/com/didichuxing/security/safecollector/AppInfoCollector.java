// Stand-in for the security collector SDK's app info: the package name of the given context.
package com.didichuxing.security.safecollector;

import android.content.Context;

public class AppInfoCollector {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
