/*
 * A LinearLayout that hands every size change to one listener, after the normal layout handling.
 */
package com.didi.casper.core.business

import android.content.Context
import android.widget.LinearLayout

/**
 * A LinearLayout that reports its size changes: (width, height, oldWidth, oldHeight).
 */
class CASizeListenerLinearLayout(context: Context) : LinearLayout(context) {
    /**
     * Only one listener is kept; setting another replaces it, and none is called while it is null.
     */
    private var sizeChangedListener: ((Int, Int, Int, Int) -> Unit)? = null

    fun setSizeChangedListener(listener: (width: Int, height: Int, oldWidth: Int, oldHeight: Int) -> Unit) {
        sizeChangedListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Called after super, so the view already has its new size when the listener runs.
        sizeChangedListener?.invoke(w, h, oldw, oldh)
    }
}
