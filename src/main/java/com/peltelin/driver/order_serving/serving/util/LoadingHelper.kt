/*
 * Keeps at most one progress dialog: show first dismisses any earlier one.
 */
package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * The loading indicator shown while a grab or refuse waits for its answer.
 */
object LoadingHelper {
    private var dialog: Dialog? = null

    fun show(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        dismiss()
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            // Not cancelable, so the back key or a touch outside won't close it.
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        // Clearing the reference makes a second dismiss do nothing.
        dialog = null
    }
}
