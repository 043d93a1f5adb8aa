/*
 * Makes sets of login state change listeners that stay usable while other threads add or remove
 * entries.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object LoginStateListenerSetProvider {
    /**
     * Iteration never throws ConcurrentModificationException.
     */
    fun createListenerSet() =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener, Boolean>())
}
