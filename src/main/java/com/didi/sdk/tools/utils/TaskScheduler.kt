package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

object TaskScheduler {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs the task now when called on the main thread, else posts it there.
     */
    fun runOnMain(task: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) task() else mainHandler.post(task)
    }
}
