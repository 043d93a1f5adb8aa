/*
 * Creates thread-safe sets holding OrderOrStateChangedListener objects, each stored once.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object OrderStateListenerSetProvider {
    /**
     * Returned set is empty and mutable; null listeners are rejected with NullPointerException.
     */
    fun createListenerSet() =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener, Boolean>())
}
