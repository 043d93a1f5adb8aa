/*
 * Yields new concurrent sets for AudioRecordUploadListener objects.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object UploadListenerSetProvider {
    /**
     * Null listeners throw, as the backing ConcurrentHashMap rejects null keys.
     */
    fun createListenerSet() =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>())
}
