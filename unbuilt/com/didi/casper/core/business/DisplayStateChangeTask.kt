/*
 * After a 200 ms wait, checks each feed card that has a valid view and id for visibility, and
 * reports any change. A card counts as shown only while the page is displayed. Each card's wrapper
 * keeps its last isShow value, so a change is reported only when the visibility flips. For each
 * change, the container's delegate is told and a "displayStatusDidChange" event is dispatched on
 * the main thread.
 */
package com.didi.casper.core.business

import android.graphics.Rect
import android.view.View
import com.didi.casper.core.base.protocol.CasperLogger
import com.didi.casper.core.base.protocol.DisplayStatusReceiver
import com.didi.casper.core.base.util.BaseEnvUtils
import com.didi.casper.core.business.model.CACasperCardModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class DisplayStateChangeTask(
    private val pageDisplay: Boolean,
    private val container: CACasperFeedContainerV2
) {

    suspend fun invokeCoroutine(scope: CoroutineScope) {
        // Cancellation during this wait ends the task before any card is checked.
        delay(200)
        val tmpValue = Rect()
        if (pageDisplay) {
            container.getFeedsContentView().getGlobalVisibleRect(tmpValue)
        }
        try {
            val validCards: Sequence<CACasperCardModel> = container.getAllCards()
                .asSequence()
                .filter { BaseEnvUtils.isValid(it.view) }
                .filter { BaseEnvUtils.isValid(it.id) }
            for (card in validCards) {
                if (!scope.isActive) return
                // getLocalVisibleRect returns true when any part of the view is on screen; while
                // the page is hidden, every card reads as false.
                val show = if (pageDisplay && card.view != null) {
                    (card.view as View).getLocalVisibleRect(tmpValue)
                } else {
                    false
                }
                val cardViewWrapper = container.findCardWrapper(card.id ?: "")
                // A card with no wrapper counts as changed on every run, since there is no stored
                // flag to compare against.
                if (cardViewWrapper == null || cardViewWrapper.isShow != show) {
                    cardViewWrapper?.isShow = show
                    val data = mapOf("onDisplay" to show)
                    (container.delegate as? DisplayStatusReceiver)?.handleDisplayStateChanged(show)
                    // Logging and event dispatch run on the main thread; visibility checks stay on
                    // the caller's dispatcher.
                    withContext(Dispatchers.Main) {
                        CasperLogger.log("${container.javaClass.simpleName} displayStatusDidChange id:${card.id} show: $show")
                        container.getCasperManager()
                            .dispatchCardEvent(card, "displayStatusDidChange", data)
                    }
                }
            }
        } catch (ex: Throwable) {
            // Any Throwable, including cancellation raised inside withContext, is logged here and
            // ends the loop without being rethrown.
            CasperLogger.log(ex)
        }

    }
}
