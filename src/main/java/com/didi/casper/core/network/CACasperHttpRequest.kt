/*
 * A URL plus a parameter map.
 */
package com.didi.casper.core.network

class CACasperHttpRequest {
    var url: String = ""

    /**
     * LinkedHashMap keeps parameters in insertion order.
     */
    val params: MutableMap<String, Any?> = LinkedHashMap()
}
