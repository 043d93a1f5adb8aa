/*
 * Reports Hummer engine stage events and page interaction time through CrossPlatformTracker. The
 * config-update and interaction-time methods each build a new TrackInfo with sdkVersion "0.4.4"
 * and engine "Hummer". The download and unzip methods use getTracker() instead. Each stage has a
 * Start and End pair. The End calls pass a success flag and an error message to the tracker's
 * track call, with a null message sent as "".
 */
package com.didi.casper.hummermodule

import com.didi.crossplatform.track.CrossPlatformTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.PerformanceItem
import com.didi.crossplatform.track.model.TrackInfo

internal class CAHummerOmegaReporter {
    /**
     * Holds no state, so callers use these methods like static functions, in any order.
     */
    companion object {
        fun reportConfigUpdateStart() {
            val trackInfo = TrackInfo()
            trackInfo.sdkVersion = "0.4.4"
            trackInfo.engine = "Hummer"
            CrossPlatformTracker(trackInfo)
                .track(EngineItem.CommonIndicator.UPDATE_CONFIG)
        }

        /**
         * success defaults to false, so a call that omits it reports a failure; callers must pass
         * true explicitly.
         */
        fun reportConfigUpdateEnd(success: Boolean = false, errorMsg: String?) {
            val trackInfo = TrackInfo()
            trackInfo.sdkVersion = "0.4.4"
            trackInfo.engine = "Hummer"
            CrossPlatformTracker(trackInfo)
                .track(EngineItem.CommonIndicator.UPDATE_CONFIG, success, errorMsg ?: "")
        }

        /**
         * Uses getTracker() rather than a fresh TrackInfo, unlike the config-update pair.
         */
        fun reportBundleDownloadStart() {
            getTracker()
                .track(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE)
        }

        fun reportBundleDownloadEnd(success: Boolean = false, errorMsg: String?) {
            getTracker()
                .track(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, success, errorMsg ?: "")
        }

        fun reportBundleUnzipStart() {
            getTracker()
                .track(EngineItem.CommonIndicator.UNZIP_BUNDLE)
        }

        fun reportBundleUnzipEnd(success: Boolean = false, errorMsg: String?) {
            getTracker()
                .track(EngineItem.CommonIndicator.UNZIP_BUNDLE, success, errorMsg ?: "")
        }

        /**
         * 已废弃，需要替换为：reportBizInteractionTimeNew 方法
         */
        @Deprecated("已废弃，需要替换为：reportBizInteractionTimeNew 方法")
        fun reportBizInteractionTime(startTime: Long, pageUrl: String?) {
            // A null or empty page URL returns at once, and nothing is reported.
            if (pageUrl.isNullOrEmpty()) return
            val endTime = System.currentTimeMillis()
            // Elapsed milliseconds since the caller's start stamp: for example, a start of 1000
            // with now at 1850 reports 850.
            val interactionTime = endTime - startTime
            val trackInfo = TrackInfo()
            trackInfo.sdkVersion = "0.4.4"
            trackInfo.engine = "Hummer"
            trackInfo.bizType = "Casper"
            trackInfo.bizName = "Casper"
            trackInfo.bizVersion = "1.0.0"
            trackInfo.module = "Casper"
            trackInfo.moduleVersion = "1.0.0"
            trackInfo.pageUrl = pageUrl
            CrossPlatformTracker(trackInfo)
                .track(PerformanceItem.CommonIndicator.INTERACTION_TIME, interactionTime)
        }

        /**
         * Matches the deprecated method except that the caller can set moduleVersion.
         */
        fun reportBizInteractionTimeNew(startTime: Long, pageUrl: String?, mVersion: String? = null) {
            if (pageUrl.isNullOrEmpty()) return
            val endTime = System.currentTimeMillis()
            val interactionTime = endTime - startTime
            val trackInfo = TrackInfo()
            trackInfo.sdkVersion = "0.4.4"
            trackInfo.engine = "Hummer"
            trackInfo.bizType = "Casper"
            trackInfo.bizName = "Casper"
            trackInfo.bizVersion = "1.0.0"
            trackInfo.module = "Casper"
            // A null mVersion falls back to "1.0.0", the value the deprecated method always sends.
            trackInfo.moduleVersion = mVersion ?: "1.0.0"
            trackInfo.pageUrl = pageUrl
            CrossPlatformTracker(trackInfo)
                .track(PerformanceItem.CommonIndicator.INTERACTION_TIME, interactionTime)
        }
    }
}
