package com.didi.onehybrid.api

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

interface IWebViewFactory {

    /**
     * Creates a new [IWebView] instance.
     */
    fun createWebView(context: Context): IWebView

}
