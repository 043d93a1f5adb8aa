package com.peltelin.driver.util

import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * Sends one analytics event per call, with the order type as its only parameter.
 */
object OrderTrackUtil {
    private const val EVENT_KNOWN_CLICK = "hh_order_known_ck"

    fun track(orderType: Int) {
        OmegaSDK.trackEvent(EVENT_KNOWN_CLICK, mapOf<String, Any>("order_type" to orderType))
    }
}
