/*
 * register gives each view of a group a touch listener that asks the group. The group remembers
 * which view holds the press, and touches on the other views are consumed by returning true.
 */
package com.didi.sdk.tools.utils.exclusion

import android.view.MotionEvent
import android.view.View

/**
 * Keeps the views of a group from being pressed at the same time: while one is pressed, touches on
 * the others are dropped.
 */
object MutualExclusionManager {

    fun register(group: ExclusionGroup) {
        // This replaces any touch listener the views already had.
        group.views.forEach { view -> view.setOnTouchListener { v, event -> group.dropsTouch(v, event) } }
    }

    class ExclusionGroup private constructor(val views: List<View>) {
        private var pressed: View? = null

        internal fun dropsTouch(view: View, event: MotionEvent): Boolean {
            // A down on A sets pressed to A. A down on B then returns true and is consumed. A's up
            // clears pressed again.
            val other = pressed != null && pressed !== view
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> if (!other) pressed = view
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (!other) pressed = null
            }
            return other
        }

        class Builder {
            private var views: List<View> = emptyList()

            /**
             * The list is copied, so later changes to the caller's list don't reach the group.
             */
            fun setViews(views: List<View>) = apply { this.views = ArrayList(views) }

            fun build() = ExclusionGroup(views)
        }
    }
}
