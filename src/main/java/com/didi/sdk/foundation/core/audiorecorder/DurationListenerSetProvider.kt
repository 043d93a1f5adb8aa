/*
 * Supplies concurrent sets of duration listeners, each listener held at most once.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object DurationListenerSetProvider {
    /**
     * Every call returns a fresh, empty set.
     */
    fun createListenerSet() =
            Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())
}
