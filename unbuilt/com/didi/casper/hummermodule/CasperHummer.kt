/*
 * Defines the Casper module's name and version constants and builds a PTracker whose TrackInfo is
 * filled from them, tagging events with the Hummer engine and SDK version.
 */
package com.didi.casper.hummermodule

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.TrackInfo

const val CASPER_HUMMER_CONFIG_NAMESPACE = "CasperNamespace"
const val CASPER_MODULE_NAME = "Casper"
const val CASPER_MODULE_VERSION = "1.0.0"

/**
 * hummer sdk version
 */
const val HUMMER_SDK_VERSION = "0.4.4"

/**
 * Each call creates a new TrackInfo and PTracker; nothing is cached or shared between calls.
 */
fun getTracker(): PTracker {
    val trackInfo = TrackInfo()
            .apply {
                sdkVersion = HUMMER_SDK_VERSION
                engine = "Hummer"
                namespace = CASPER_MODULE_NAME
                name = CASPER_MODULE_NAME
                version = CASPER_MODULE_VERSION
                bundle = CASPER_MODULE_NAME
                bundleVersion = CASPER_MODULE_VERSION
            }
    return PTracker(trackInfo)
}
