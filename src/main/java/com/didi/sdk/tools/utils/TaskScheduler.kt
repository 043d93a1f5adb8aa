/*
 * The Kotlin entry point for main-thread work; it hands the lambda straight to
 * MainThreadExecutor.runOrPost.
 */
package com.didi.sdk.tools.utils

import com.didi.map.sdk.assistant.MainThreadExecutor

object TaskScheduler {

    /**
     * Runs the task now when called on the main thread, else posts it there.
     */
    fun runOnMain(task: () -> Unit) {
        MainThreadExecutor.runOrPost(task)
    }
}
