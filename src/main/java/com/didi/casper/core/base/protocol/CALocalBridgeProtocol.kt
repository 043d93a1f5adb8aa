/*
 * A single entry point that carries a method name, its parameters and an optional reply callback.
 */
package com.didi.casper.core.base.protocol

/**
 * The bridge through which a card's script calls the methods its container registered.
 */
interface CALocalBridgeProtocol {
    fun invoke(methodName: String, params: Map<String, Any?>?, callback: CAResponseCallback?)
}
