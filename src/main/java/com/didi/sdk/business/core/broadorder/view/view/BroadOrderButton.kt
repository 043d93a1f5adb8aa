/*
 * A vertical, centred LinearLayout built in code from two TextViews. The text property reads and
 * writes the title, and setState maps a state code to enabled or disabled.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A panel button: its text over a small sub message, which starts hidden.
 */
class BroadOrderButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val subMsg = TextView(context)

    var text: CharSequence?
        get() = title.text
        set(value) {
            title.text = value
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        title.textSize = 18f
        subMsg.visibility = View.GONE
        addView(title)
        addView(subMsg)
    }

    /**
     * Only STATE_ENABLED takes clicks.
     */
    fun setState(state: Int) {
        // Every value other than STATE_ENABLED, for example 1 or 3, disables the button.
        isEnabled = state == STATE_ENABLED
    }

    fun setSubMsgVisible(visibility: Int) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        subMsg.visibility = visibility
    }

    companion object {
        const val STATE_ENABLED = 2
    }
}
