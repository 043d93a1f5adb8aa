/*
 * Sends info-level messages to Android Log under the caller's tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

public class DebugLogger {

    private static final DebugLogger INSTANCE = new DebugLogger();

    public static DebugLogger getInstance() {
        return INSTANCE;
    }

    public void i(String tag, String message) {
        Log.i(tag, message);
    }
}
