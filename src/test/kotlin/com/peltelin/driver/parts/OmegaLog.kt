/*
 * Reads tracked events back from the Robolectric log for OmegaSDK.TAG, where each message is the
 * event name, a space, then the attributes as JSON.
 */
package com.peltelin.driver.parts

import com.didichuxing.omega.sdk.init.OmegaSDK
import org.json.JSONObject
import org.robolectric.shadows.ShadowLog

/**
 * The events that the Omega stand-in delivered to the log, as name and attributes, oldest first.
 */
fun omegaEvents(): List<Pair<String, JSONObject>> = ShadowLog.getLogsForTag(OmegaSDK.TAG).map {
    val name = it.msg.substringBefore(' ')
    name to JSONObject(it.msg.substringAfter(' '))
}

fun lastOmegaEvent(): Pair<String, JSONObject> = omegaEvents().last()
