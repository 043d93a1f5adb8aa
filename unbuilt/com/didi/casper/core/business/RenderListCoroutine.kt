/*
 * Clears the stream views, then posts a task to the container's scope that passes the card count
 * to the optional completer; it returns post's result.
 */
package com.didi.casper.core.business

import kotlinx.coroutines.CoroutineScope

internal class RenderListCoroutine(private val container: CACasperStreamContainer,
                                   private val completer: ((Int) -> Unit)?) {

    suspend fun invokeInScope(scope: CoroutineScope): Boolean {
        container.resetStreamViews()

        // The count is read when the posted task runs, not now.
        return container.scope.post {
            notifyListSize(completer, container)
        }
    }

    private fun notifyListSize(completer: ((Int) -> Unit)?, container: CACasperStreamContainer) {
        completer?.invoke(container.getAllCards().size)
    }
}
