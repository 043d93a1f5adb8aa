/*
 * Creates and remembers a "feedback" folder inside the app's cache directory; init must run before
 * getCacheDir returns anything but null.
 */
package com.didichuxing.afanty;

import android.content.Context;

import java.io.File;

public class CacheDirUtil {
    private static File cacheDir;

    public static void init(Context context) {
        // A null context leaves cacheDir unchanged, so an earlier value or null stays in place.
        if (context == null) {
            return;
        }

        File rootDir = context.getCacheDir();

        cacheDir = new File(rootDir, "feedback");
        ensureDirectory(cacheDir);
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    public static void ensureDirectory(File dir) {
        if (dir.exists()) {
            return;
        }

        dir.mkdirs();
    }
}
