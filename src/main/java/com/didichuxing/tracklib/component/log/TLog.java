/*
 * For example, log("Tracker", "start", "ok") writes "start: ok" at info level under the tag
 * Tracker.
 */
package com.didichuxing.tracklib.component.log;

import android.util.Log;

/**
 * Tracker log: one line per call, under the caller's name.
 */
public class TLog {
    public static void log(String name, String method, String message) {
        Log.i(name, method + ": " + message);
    }
}
