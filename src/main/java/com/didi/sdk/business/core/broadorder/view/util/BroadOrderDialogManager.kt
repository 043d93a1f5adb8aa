/*
 * Shows the result of a grab or a refuse as one dialog with an OK button. Both public calls take
 * errmsg from the server answer, if there is one, and pass it with a fallback string resource to
 * show, which picks the text and builds the dialog.
 */
package com.didi.sdk.business.core.broadorder.view.util

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.peltelin.driver.R

/**
 * The dialogs that tell the driver how a grab or a refuse ended.
 */
object BroadOrderDialogManager {

    /**
     * Without a result, the order was lost to another driver.
     */
    fun showStriveResult(activity: FragmentActivity?, result: BroadOrderStriveResult? = null) {
        show(activity, result?.errmsg, R.string.hh_broadorder_pk_fail)
    }

    fun showRefuseResult(activity: FragmentActivity?, response: BroadOrderRefuseResponse?) {
        show(activity, response?.errmsg, R.string.hh_broadorder_refused)
    }

    private fun show(activity: FragmentActivity?, message: String?, defaultMessage: Int) {
        // When the activity is missing or finishing, no dialog is built and the call does nothing.
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(if (message.isNullOrEmpty()) activity.getString(defaultMessage) else message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
