/*
 * Logs a change in whether a card is shown on screen, then forwards it to the container's manager
 * as a displayStatusDidChange event carrying the given params.
 */
package com.didi.casper.core.business

import com.didi.casper.core.base.protocol.CasperLogger
import com.didi.casper.core.business.model.CACasperCardModel
import kotlinx.coroutines.CoroutineScope

class DisplayStatusNotifier(
    private val container: CACasperStreamContainer,
    private val card: CACasperCardModel,
    private val isShowInWindow: Boolean,
    private val params: Map<String, Boolean>
) {

    suspend fun runSuspend(scope: CoroutineScope) {
        // The log names the container's runtime class, so subclasses show up under their own
        // names.
        CasperLogger.log("${container.javaClass.simpleName} displayStatusDidChange id:${card.id} show: $isShowInWindow")
        container.casperManager.sendEvent(
            card,
            "displayStatusDidChange",
            params
        )
    }

}
