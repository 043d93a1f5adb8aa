/*
 * Switches the listen assistant card as network state changes, but only while
 * OnlineStateBusinessService reports online; when offline, both callbacks leave the card alone.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.tools.utils.TaskScheduler
import com.didichuxing.tracklib.cache.network.INetworkManager

class NetworkListener(val cardView: HomeV2ListenAssistantCardView) : INetworkManager.NetworkStateListener {
    override fun onAvailable() {
        // Returns early when the assistant is already shown, so the hide and show below are
        // skipped.
        if (HomeV2ListenAssistantCardView.isListenAssistantShown(cardView)) return
        val onlineService = OnlineStateBusinessService.getInstance()
        if (onlineService.isOnline()) {
            val lambda = HideListenViewsLambda(this)
            TaskScheduler.runOnMain(lambda)
            HomeV2ListenAssistantCardView.showListenAssistantCard(cardView)
        }
    }

    /**
     * Unlike onAvailable, this does not check whether the assistant is shown first.
     */
    override fun onUnavailable() {
        val onlineService = OnlineStateBusinessService.getInstance()
        if (onlineService.isOnline()) {
            HomeV2ListenAssistantCardView.hideListenAssistantCard(cardView)
        }
    }
}
