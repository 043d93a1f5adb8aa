/*
 * Writes tagged info and error messages to the Android log through one shared instance, which is
 * built when the class loads, so getInstance needs no locking.
 */
package com.didi.tools.performance.scheme.util;

import android.util.Log;

public class UploadLogger {
    private static final UploadLogger INSTANCE = new UploadLogger();

    public static UploadLogger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
