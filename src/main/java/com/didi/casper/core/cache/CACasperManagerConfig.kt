package com.didi.casper.core.cache

/**
 * How a Casper manager renders: whether its container caches cards, the name under which a card's
 * data reaches its script, whether a view releases its script when it leaves the window, and
 * whether events are logged for inspection.
 */
class CACasperManagerConfig(
    val isCacheEnabled: Boolean = false,
    val injectDataKey: String = "casperData",
    val autoReleaseInstance: Boolean = false,
    val isDebugInspector: Boolean = false
)
