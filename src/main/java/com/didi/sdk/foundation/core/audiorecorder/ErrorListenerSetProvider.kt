/*
 * Creates concurrent error-listener sets backed by map keys.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object ErrorListenerSetProvider {
    /**
     * Adding null throws, since the map rejects null keys.
     */
    fun createListenerSet() =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
}
