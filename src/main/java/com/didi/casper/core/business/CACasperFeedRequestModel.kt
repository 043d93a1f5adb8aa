/*
 * Builds the parameter map of a feed request from the logger's app keys, the dimensions string and
 * free extensions.
 */
package com.didi.casper.core.business

import com.didi.casper.core.base.protocol.CasperLogger

/**
 * CASPER FEED 接口请求参数: the dimensions (resource positions) to load, with the app's keys and
 * any extra parameters.
 */
class CACasperFeedRequestModel {
    var dimensions: String = ""

    var extensions: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Extensions are added last, so an extension named "dimensions" or "appversion" replaces the
     * built-in value.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "access_key_id" to CasperLogger.config.accessKeyId,
        "appversion" to CasperLogger.config.appVersion,
        "dimensions" to dimensions
    ) + extensions
}
