/*
 * A process-wide on/off flag.
 */
package com.didi.casper.core.cache

/**
 * Marks rendered cards with a debug tag in debug builds when on.
 */
object CacheDebugSwitch {
    /**
     * Volatile, so a change is seen at once on every thread.
     */
    @Volatile
    var enabled = false

    fun isEnabled() = enabled
}
