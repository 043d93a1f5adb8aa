package com.didi.sdk.business.core.home.component.widgets.listen

/**
 * Wraps the listener as a () -> Unit so that TaskScheduler.runOnMain can take it.
 */
internal class HideListenViewsLambda(val listener: NetworkListener) : () -> Unit {
    override fun invoke() {
        postHideViews()
    }

    // Only creates the runnable; it is not scheduled here.
    fun postHideViews() {
        HideListenViewsRunnable(this)
    }
}
