/*
 * Keeps a set of locked keys: lock adds one, isBusy tests it, and reset unlocks every key at once.
 */
package com.didi.sdk.business.core.broadorder.view.util

/**
 * Locks of the panel's buttons, by key: a locked button ignores clicks until reset.
 */
class MutualExclusionLogic {
    private val locked = HashSet<Int>()

    fun lock(key: Int) {
        locked.add(key)
    }

    fun isBusy(key: Int) = locked.contains(key)

    fun reset() {
        locked.clear()
    }
}
