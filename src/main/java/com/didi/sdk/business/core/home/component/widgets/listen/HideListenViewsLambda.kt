package com.didi.sdk.business.core.home.component.widgets.listen

/**
 * Wraps the listener as a () -> Unit so that TaskScheduler.runOnMain can take it.
 */
internal class HideListenViewsLambda(val listener: NetworkListener) : () -> Unit {
    override fun invoke() {
        postHideViews()
    }

    // Runs on the thread that invokes this lambda, the main thread under TaskScheduler.runOnMain.
    fun postHideViews() {
        HideListenViewsRunnable(this).run()
    }
}
