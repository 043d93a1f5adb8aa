/*
 * A process-wide debounce, with one clock that all callers share.
 */
package com.didi.sdk.tools.utils.click

import android.os.SystemClock

object ClickUtil {
    private const val FAST_CLICK_INTERVAL_MS = 500L

    /**
     * At -500 the first click always passes, because now minus -500 is at least 500.
     */
    private var lastClickTime = -FAST_CLICK_INTERVAL_MS

    /**
     * True for a click that comes within 500 ms of the last one taken; that one is then ignored.
     */
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // With the last taken click at 1000, a click at 1300 is dropped and the clock stays at
        // 1000; a click at 1600 passes and moves the clock to 1600.
        if (now - lastClickTime in 0 until FAST_CLICK_INTERVAL_MS) return true
        lastClickTime = now
        return false
    }
}
