/*
 * Wraps one card view with its id, model, position, tracking and style, and tracks whether it
 * shows.
 */
package com.didi.casper.core.business.view

import android.content.Context
import android.graphics.Rect
import android.widget.FrameLayout
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CAFeedCardStyleModel
import org.json.JSONObject

/**
 * Holds one card's view in a container, tagged with the card's id; [show] is whether the card is
 * on screen.
 */
class CAFeedCardWrapperView(context: Context) : FrameLayout(context) {
    var cardId = ""
    var cardData: CACasperCardModel? = null
    var index = 0
    var trackModel: JSONObject? = null
    var show = false
    var cardConfig: CAFeedCardStyleModel? = null

    /**
     * Renamed on the JVM so it does not clash with the getCardData accessor that the cardData
     * property generates.
     */
    @JvmName("cardDataOf")
    fun getCardData() = cardData

    /**
     * Renamed for the same reason, against the generated setCardData accessor.
     */
    @JvmName("putCardData")
    fun setCardData(model: CACasperCardModel?) {
        cardData = model
    }

    fun onDisplayStateChanged(pageDisplay: Boolean) {
        // Example: a page that is shown with the wrapper scrolled fully out of view gives false,
        // because getLocalVisibleRect reports no visible part.
        show = pageDisplay && getLocalVisibleRect(Rect())
    }
}
