/*
 * Creates independent concurrent sets of AudioRecordStateListener objects.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object StateListenerSetProvider {
    /**
     * Callers can iterate the set while listeners are added or removed elsewhere.
     */
    fun createListenerSet() =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
}
