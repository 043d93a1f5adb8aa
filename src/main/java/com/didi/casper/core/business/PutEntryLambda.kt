/*
 * Writes each name and value pair it receives into the wrapped JSON object.
 */
package com.didi.casper.core.business

import org.json.JSONObject

class PutEntryLambda(private val json: JSONObject) {

    fun putEntry(name: String, value: Any?) {
        json.put(name, value)
    }

}
