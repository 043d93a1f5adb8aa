/*
 * After a 200 ms pause, works out on-screen visibility for each valid card in the container. For a
 * card whose stored show flag differs from that result, or whose view lookup finds nothing, it
 * updates the flag, tells a panel handler, and runs a display notifier on the main thread.
 */
package com.didi.casper.core.business

import android.graphics.Rect
import com.didi.casper.core.base.protocol.CAXPanelHandler
import com.didi.casper.core.base.protocol.CasperLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * 处理列表和卡片可见状态
 *
 * @param pageDisplay 页面可见
 * @param container 容器
 */
internal class DisplayStateCoroutine(
    private val pageDisplay: Boolean,
    private val container : CACasperStreamContainer
) {

    suspend fun invokeInScope(scope: CoroutineScope) {
        delay(200)

        val viewVisibleRect = Rect()
        // When the page is hidden the rect stays empty and every card is treated as not displayed.
        if (pageDisplay) {
            container.scope.getGlobalVisibleRect(viewVisibleRect)
        }
        try {
            container.getAllCards().asSequence()
                .filter(CardValidityCheck::isCardValid).forEach {

                // Because forEach is inline, this return leaves invokeInScope and skips the
                // remaining cards once the scope is cancelled.
                if (!scope.isActive) {
                    return
                }

                val view = it.view
                val display = if(pageDisplay && view != null) {
                    view.getLocalVisibleRect(viewVisibleRect)
                } else {
                    false
                }

                // A null id is looked up as an empty string.
                val cardId = it.cardId ?: ""

                val cardInView = container.findCardView(cardId)
                // A missing view still sends a notification, but there is no flag to update.
                if (cardInView == null || cardInView.isShow != display) {
                    cardInView?.let {
                        it.isShow = display
                    }
                    val payload = mapOf("onDisplay" to display)

                    val casperManager = container.getCasperManager()

                    (casperManager as? CAXPanelHandler)?.onDisplayChanged(display)
                    // The notifier runs on the main dispatcher, so the cards are checked one after
                    // another on this coroutine's context.
                    withContext(Dispatchers.Main) {
                        DisplayStatusNotifier(container, it, display, payload)
                            .runSuspend(this)
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Any throw ends the pass, and the cards not yet checked are not updated.
            CasperLogger.logError(throwable)
        }
    }
}
