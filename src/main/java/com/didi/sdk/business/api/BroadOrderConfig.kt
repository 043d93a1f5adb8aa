/*
 * The single instance is created eagerly and holds one switch that is off by default.
 */
package com.didi.sdk.business.api

/**
 * How the broadcast order panel looks.
 */
class BroadOrderConfig private constructor() {

    /**
     * Gives the refuse button its own style beside the grab button.
     */
    var isRefuseStyleEnabled = false

    companion object {
        private val INSTANCE = BroadOrderConfig()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
