/*
 * Generic pool contract to acquire, release, size and resize instances.
 */
package com.didi.onehybrid.api.pool

interface Pool<T> {

    fun size(): Int

    fun resize(size: Int)

    fun release(instance: T): Boolean

    fun acquire(): T

}
