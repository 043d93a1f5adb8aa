/*
 * Provides fresh concurrent sets for MicPermissionCheckCallback instances.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionCallbackSetProvider {
    /**
     * Duplicates are matched by equals and hashCode, so re-adding one changes nothing.
     */
    fun createListenerSet() =
            Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())
}
