/*
 * Sets the listen assistant top view and the normal listen card inside the listener's card view to
 * GONE. HideListenViewsLambda runs it directly on its calling thread.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import android.view.View
import com.didi.sdk.business.core.home.R

internal class HideListenViewsRunnable(val lambda: HideListenViewsLambda) : Runnable {
    override fun run() {
        val topView = lambda.listener.cardView.findViewById<View>(R.id.listen_assistant_top_view)
        topView.visibility = View.GONE
        val cardView = lambda.listener.cardView.findViewById<View>(R.id.listen_card_normal)
        cardView.visibility = View.GONE
    }
}
