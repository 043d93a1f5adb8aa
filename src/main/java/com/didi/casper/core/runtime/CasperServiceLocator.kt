/*
 * Maps a class to one service object, shared across threads.
 */
package com.didi.casper.core.runtime

import java.util.concurrent.ConcurrentHashMap

/**
 * The services that the host gives Casper, by the type they serve.
 */
object CasperServiceLocator {
    private val services = ConcurrentHashMap<Class<*>, Any>()

    /**
     * One service per type; registering a type again replaces the earlier one.
     */
    fun <T : Any> register(type: Class<T>, service: T) {
        services[type] = service
    }

    /**
     * Null when nothing is registered for the type; callers cast the result.
     */
    fun getService(type: Class<*>): Any? = services[type]
}
