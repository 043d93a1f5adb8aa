/*
 * Only holds the Callback type through which a dispatch call reports back.
 */
package com.didi.sdk.business.core.home.api

interface DispatchBusinessServiceProvider {

    /**
     * The outcome of a dispatch call: its data, or the failed response.
     */
    interface Callback {
        fun onSuccess(data: Any?)

        fun onFail(response: Any?)
    }
}
