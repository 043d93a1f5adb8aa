package com.peltelin.driver.order_serving.serving.model

/**
 * What happened to a serial order (type 1: its panel closed), for tracking.
 */
data class SerialTrackEvent(val type: Int, val orderId: String?, val isZhiPai: Boolean, val timestamp: Long)
