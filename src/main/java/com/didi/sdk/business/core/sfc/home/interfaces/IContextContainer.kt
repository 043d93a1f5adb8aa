/*
 * Lets IContainerObserver instances register and unregister, and exposes an owner of type T that
 * may be null.
 */
package com.didi.sdk.business.core.sfc.home.interfaces

interface IContextContainer<T> {
    fun addObserver(observer: IContainerObserver)
    fun removeObserver(observer: IContainerObserver)
    fun getOwnerContainer(): T?
}
