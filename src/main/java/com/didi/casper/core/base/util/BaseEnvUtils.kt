/*
 * Walks JSONObject keys and answers simple environment and emptiness questions for Casper code.
 */
package com.didi.casper.core.base.util

import android.content.Context
import android.content.pm.ApplicationInfo
import com.peltelin.driver.app.DriverApp
import org.json.JSONArray
import org.json.JSONObject

/**
 * Calls action with each key of the object and its value.
 */
fun JSONObject.forEachKey(action: (key: String, value: Any?) -> Unit) {
    // A JSON null comes through as JSONObject.NULL, not as Kotlin null, so isNotEmpty counts it as
    // not empty.
    keys().forEach { key -> action(key, opt(key)) }
}

object BaseEnvUtils {

    /**
     * Nullable; callers must handle a missing application context.
     */
    fun getAppContext(): Context? = DriverApp.getAppContext()

    /**
     * True only when the debuggable flag is set in the app's manifest flags, as in a typical debug
     * build.
     */
    fun isDebug(context: Context) = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * False for null, and for an empty text, JSON object or array, collection or map.
     */
    fun isNotEmpty(value: Any?) = when (value) {
        // Example: "" and [] give false, while 0, false and JSONObject.NULL fall through to true.
        null -> false
        is CharSequence -> value.isNotEmpty()
        is JSONObject -> value.length() > 0
        is JSONArray -> value.length() > 0
        is Collection<*> -> value.isNotEmpty()
        is Map<*, *> -> value.isNotEmpty()
        else -> true
    }

    /**
     * Same answer as isNotEmpty for every value.
     */
    fun isValid(value: Any?) = isNotEmpty(value)

    fun forEachEntry(json: JSONObject?, action: (key: String, value: Any?) -> Unit) {
        json?.forEachKey(action)
    }

    fun forEachField(json: JSONObject, action: (key: String, value: Any?) -> Unit) {
        json.forEachKey(action)
    }
}
