/*
 * Opens the stored url through UriRouter when the request succeeds, and toasts the response's
 * errmsg when it fails.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import android.net.Uri
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.api.UriRouter
import com.didi.sdk.business.core.home.api.DispatchBusinessServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse

class ClickHotMapCardBtnCallback(private val url: String) : DispatchBusinessServiceProvider.Callback {
    override fun onSuccess(data: Any?) {
        UriRouter.getInstance().open(Uri.parse(url))
    }

    override fun onFail(response: Any?) {
        // Any response other than a BaseNetResponse casts to null, so show receives null.
        ToastHelper.getInstance().show((response as? BaseNetResponse)?.errmsg)
    }
}
