/*
 * Adds an image tag to the given view group when constructed; the handler keeps no reference to
 * either.
 */
package com.didi.casper.core.util

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Marks a rendered view with a small debug tag in its top end corner.
 */
class DebugTagHandler(context: Context, viewGroup: ViewGroup, drawableResID: Int) {
    init {
        val tag = ImageView(context).apply { setImageResource(drawableResID) }
        // The gravity places the tag top end only in a FrameLayout parent; the child is added
        // after existing ones, so it draws above them.
        viewGroup.addView(tag, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }
}
