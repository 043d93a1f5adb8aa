/*
 * Static shortcuts that forward to MainThreadExecutor, plus a conversion from seconds to
 * milliseconds.
 */
package com.didi.sdk.tools.utils;

import com.didi.map.sdk.assistant.MainThreadExecutor;

/**
 * Runs work on the main thread, through MainThreadExecutor.
 */
public class ThreadUtils {

    public static void post(Runnable runnable) {
        MainThreadExecutor.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MainThreadExecutor.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MainThreadExecutor.removeCallbacks(runnable);
    }

    public static long toMillis(int seconds) {
        // The long literal widens the value before the multiply, so 3,000,000 s gives
        // 3,000,000,000 ms instead of overflowing int.
        return seconds * 1000L;
    }
}
