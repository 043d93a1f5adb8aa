/*
 * Styles a view in one call.
 */
package com.didi.sdk.business.view.tools

import android.view.View

object ViewStyleUtil {

    /**
     * Gives the view a background, whether it takes clicks, and an elevation in dp.
     */
    fun applyStyle(view: View, backgroundRes: Int, clickable: Boolean, elevationDp: Int) {
        view.setBackgroundResource(backgroundRes)
        view.isClickable = clickable
        // Elevation is in pixels, so the dp value is scaled by density: 4 dp at density 2.0 gives
        // 8 px.
        view.elevation = elevationDp * view.resources.displayMetrics.density
    }
}
