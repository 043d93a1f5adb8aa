/*
 * A process-wide online flag, reached through the one instance that getInstance returns; it starts
 * false.
 */
package com.didi.sdk.business.core.carstatus.api

/**
 * Whether the driver is online, that is listening for orders.
 */
class OnlineStateBusinessService private constructor() {

    /**
     * Volatile, so a write on one thread is seen by reads on any other.
     */
    @Volatile
    private var online = false

    fun isOnline() = online

    fun setOnline(online: Boolean) {
        this.online = online
    }

    companion object {
        private val INSTANCE = OnlineStateBusinessService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
