/*
 * Wraps Android Log under one tag and sends tracking events to OmegaSDK. A Throwable is logged at
 * warning level with its stack trace.
 */
package com.didi.casper.core.base.protocol

import android.util.Log
import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * Casper's log (tag "Casper") and tracking, with the app's keys that requests carry.
 */
object CasperLogger {
    private const val TAG = "Casper"

    class Config {
        var accessKeyId: Int = 2
        var appVersion: String = ""
    }

    /**
     * Replace this object to change the keys that every feed request built later carries.
     */
    var config = Config()

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun log(error: Throwable) {
        Log.w(TAG, error.message, error)
    }

    fun logException(error: Exception?) {
        error?.let { log(it) }
    }

    fun track(eventId: String, attrs: Map<String, Any?>) {
        OmegaSDK.trackEvent(eventId, attrs)
    }
}
