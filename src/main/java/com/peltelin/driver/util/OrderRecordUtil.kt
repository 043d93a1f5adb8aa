/*
 * A process-wide synchronized set. Recording an id twice keeps one entry, and null is stored like
 * any other id.
 */
package com.peltelin.driver.util

import java.util.Collections

/**
 * The orders that the driver has marked as known.
 */
object OrderRecordUtil {
    private val recorded = Collections.synchronizedSet(HashSet<String?>())

    fun record(orderId: String?) {
        recorded.add(orderId)
    }

    fun isRecorded(orderId: String?) = recorded.contains(orderId)
}
