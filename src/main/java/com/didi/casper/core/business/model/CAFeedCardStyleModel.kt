/*
 * Holds no fields; both factories return a fresh default instance.
 */
package com.didi.casper.core.business.model

/**
 * The style of the cards in a feed.
 */
class CAFeedCardStyleModel {
    companion object {
        /**
         * A new object on each call, never shared.
         */
        fun defaultStyle() = CAFeedCardStyleModel()

        fun create() = defaultStyle()
    }
}
