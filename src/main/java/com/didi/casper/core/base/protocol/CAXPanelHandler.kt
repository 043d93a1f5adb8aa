/*
 * Takes the card's parameters, which may be null, when a reload is asked for.
 */
package com.didi.casper.core.base.protocol

/**
 * A delegate that reloads the XPanel when a card asks for it.
 */
interface CAXPanelHandler {
    fun reloadXPanel(params: Map<String, Any?>?)
}
