/*
 * Marks an order as seen by adding its id to OrderRecordUtil's set, where isRecorded can then find
 * it.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.Context
import com.peltelin.driver.util.OrderRecordUtil

object OrderServingHelper {

    /**
     * Records that the driver has seen the order.
     */
    fun markKnown(@Suppress("UNUSED_PARAMETER") context: Context?, orderId: String?) {
        OrderRecordUtil.record(orderId)
    }
}
