/*
 * Writes info and error messages to the Android log under the shared FeedbackKeys.LOG_TAG tag.
 */
package com.didichuxing.afanty;

import android.util.Log;

public class FeedbackLog {
    public static void info(String message) {
        Log.i(FeedbackKeys.LOG_TAG, message);
    }

    public static void error(String message) {
        Log.e(FeedbackKeys.LOG_TAG, message);
    }
}
