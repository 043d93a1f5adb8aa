/*
 * Lets a card view hand its size changes to one caller-supplied function.
 */
package com.didi.casper.core.base.protocol

import android.view.View

/**
 * A card view that reports its size changes: (view, newWidth, newHeight, oldWidth, oldHeight).
 */
interface CAViewSizeListener {
    fun setOnViewSizeChanged(listener: (view: View, newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) -> Unit)
}
