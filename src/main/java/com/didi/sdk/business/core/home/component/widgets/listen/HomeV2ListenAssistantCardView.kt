/*
 * Inflates its layout into itself and starts hidden. The companion functions show, hide and test a
 * given card by its visibility alone.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.core.home.R

/**
 * The home page's listen assistant card: a top view over the normal listen card. It stays hidden
 * until the assistant is shown.
 */
class HomeV2ListenAssistantCardView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.home_v2_listen_assistant_card, this)
        // Set after inflating, so a new card takes no space in the layout until it is shown.
        visibility = View.GONE
    }

    companion object {
        fun showListenAssistantCard(card: HomeV2ListenAssistantCardView) {
            card.visibility = View.VISIBLE
        }

        fun hideListenAssistantCard(card: HomeV2ListenAssistantCardView) {
            card.visibility = View.GONE
        }

        /**
         * Only VISIBLE counts as shown, so an INVISIBLE card also reads as hidden.
         */
        fun isListenAssistantShown(card: HomeV2ListenAssistantCardView) = card.visibility == View.VISIBLE
    }
}
