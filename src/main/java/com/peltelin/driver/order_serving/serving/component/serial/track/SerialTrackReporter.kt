/*
 * Sends a SerialTrackEvent as one analytics event under a fixed id, with its four fields under
 * fixed keys.
 */
package com.peltelin.driver.order_serving.serving.component.serial.track

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.order_serving.serving.model.SerialTrackEvent

object SerialTrackReporter {
    private const val EVENT_ID = "hh_serial_order_track"

    fun track(event: SerialTrackEvent) {
        // orderId may be null and is passed on unchanged.
        OmegaSDK.trackEvent(EVENT_ID, mapOf(
            "type" to event.type,
            "order_id" to event.orderId,
            "is_zhipai" to event.isZhiPai,
            "timestamp" to event.timestamp
        ))
    }
}
