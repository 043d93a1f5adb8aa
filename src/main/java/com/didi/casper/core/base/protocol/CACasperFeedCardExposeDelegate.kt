/*
 * The host implements this callback to learn when a feed card wrapper comes into view.
 */
package com.didi.casper.core.base.protocol

import com.didi.casper.core.business.view.CAFeedCardWrapperView

interface CACasperFeedCardExposeDelegate {
    /**
     * A card of the feed became visible.
     */
    fun onCardExposed(card: CAFeedCardWrapperView?)
}
