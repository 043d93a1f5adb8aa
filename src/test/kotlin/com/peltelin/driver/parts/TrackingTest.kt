/*
 * Checks that several tracking front ends end up as events in the shared tracker log, read back
 * through omegaEvents and lastOmegaEvent. Also checks that a reporter posts its stats over HTTP,
 * and covers a few feedback helpers. Each test compares the names and JSON attributes of the
 * newest events, so it relies on its own calls being the last ones logged. Pay params live in a
 * static store and the stat URL in a system property, and both are reset in finally blocks.
 */
package com.peltelin.driver.parts

import com.didi.drn.trace.DRNTraceImpl
import com.didi.mait.sdk.bean.BundleConfig
import com.didi.mait.sdk.EventDispatcher
import com.didi.mait.sdk.MaitReporter
import com.didi.mait.sdk.TrackEvents
import com.didi.map.sdk.assistant.business.Events
import com.didichuxing.afanty.CommonUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.upgrade.analytics.OmegaSdkWrapper
import com.kf.universal.base.track.EventTracker
import com.kf.universal.base.track.PayParamsStore
import com.kf.universal.open.param.UniversalPayParams
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TrackingTest {

    @Test
    fun assistantEventsTrackTheirLastParams() {
        // Adding the same key twice keeps only the last value.
        Events.create("map_assistant_ck").addParam("a", 1).addParam("a", 2).track()
        val (name, attrs) = lastOmegaEvent()
        assertEquals("map_assistant_ck", name)
        assertEquals("{\"a\":2}", attrs.toString())
    }

    @Test
    fun maitTrackEventsGoToTheAppListenerAndTheTracker() {
        val heard = mutableListOf<String>()
        EventDispatcher.addListener("mait-app", EventDispatcher.EventListener { e, _ -> heard += e })
        // The third argument of reportInit shows up as the last-app-crash flag in the tracked
        // attributes.
        TrackEvents.reportInit("mait-app", "7.0", true)
        TrackEvents.reportLoad("mait-app", "", false, true, 3)
        val old = BundleConfig().apply { version = "1" }
        TrackEvents.reportRemoteInstall("mait-app", "7.0", old, null, 2, 0, 9)

        // The load report reaches neither the app listener nor the log, so the last two logged
        // events are init and remote install.
        assertEquals(listOf(TrackEvents.initEvent, TrackEvents.remoteInstallEvent), heard)
        val events = omegaEvents().takeLast(2)
        assertEquals(TrackEvents.initEvent, events[0].first)
        assertTrue(events[0].second.getBoolean(TrackEvents.isLastAppCrashKey))
        val install = events[1].second
        assertEquals(old.toString(), install.getString(TrackEvents.curConfigKey))
        assertFalse(install.getBoolean(TrackEvents.isMandatoryKey))
        assertEquals(2, install.getInt(TrackEvents.envKey))

        val cur = BundleConfig().apply { version = "2"; modules = listOf(BundleConfig.Module().apply { id = 12; version = "1.0" }) }
        TrackEvents.reportLocalInstall("mait-app", "assets", false, old, cur, 0, 5)
        val local = lastOmegaEvent().second
        // Configs are stored as JSON strings that must be parsed again; module ids come back as
        // numbers and versions as strings.
        assertEquals("1", JSONObject(local.getString(TrackEvents.oldConfigKey)).getString("version"))
        val curConfig = JSONObject(local.getString(TrackEvents.curConfigKey))
        assertEquals("2", curConfig.getString("version"))
        assertEquals(12, curConfig.getJSONArray("modules").getJSONObject(0).getLong("id"))
        assertEquals("1.0", curConfig.getJSONArray("modules").getJSONObject(0).getString("version"))
    }

    @Test
    fun kfEventTrackerMergesPayParams() {
        try {
            EventTracker.trackEvent("kf_plain")
            // With no pay params stored, the event has empty attributes.
            assertEquals("{}", lastOmegaEvent().second.toString())

            PayParamsStore.payParams = UniversalPayParams().apply {
                bid = 260; oid = "o-1"; orderStatus = 3; carLevel = "600"; isPrepay = true; source = 5
            }
            // Stored pay params win over caller attributes, so order_id becomes the stored oid
            // rather than mine. Keys that only the caller set, such as x, are kept.
            EventTracker.trackEvent("kf_pay", mutableMapOf<String, Any>("order_id" to "mine", "x" to 1))
            val (name, attrs) = lastOmegaEvent()
            assertEquals("kf_pay", name)
            assertEquals("o-1", attrs.getString("order_id"))
            assertEquals(260, attrs.getInt("business_id"))
            assertEquals(1, attrs.getInt("source"))
            assertEquals("600", attrs.getString("carlevel"))
            assertEquals(1, attrs.getInt("x"))
        } finally {
            // Clears the static store so later tests track without pay params.
            PayParamsStore.payParams = null
        }
    }

    @Test
    fun drnTraceAndOmegaWrapperForwardToTheTracker() {
        DRNTraceImpl().trace("drn_page", mapOf("page" to "home"))
        assertEquals("drn_page" to "{\"page\":\"home\"}", lastOmegaEvent().let { it.first to it.second.toString() })

        OmegaSdkWrapper.getInstance().trackEvent("upgrade_plain")
        assertEquals("upgrade_plain", lastOmegaEvent().first)
        OmegaSdkWrapper.getInstance().trackEvent("upgrade_ck", mapOf<String, Any>("task_id" to "t"))
        assertEquals("t", lastOmegaEvent().second.getString("task_id"))
        assertEquals(OmegaSDK.getOmegaId(), OmegaSdkWrapper.getInstance().getOmegaId())
    }

    @Test
    fun maitReporterPostsEachReportToTheStatUrl() {
        MockWebServer().use { server ->
            System.setProperty(MaitReporter.statUrlProperty, server.url("/stat").toString())
            try {
                MaitReporter.reportInit("app", "14", 1, 0)
                val init = server.takeRequest(5, TimeUnit.SECONDS)!!
                assertEquals("POST", init.method)
                assertEquals("/stat", init.path)
                // Each post carries the host URL as referer. The body holds the event name, fixed
                // pn and ot values, and attrs as a nested JSON string.
                assertEquals(MaitReporter.hostUrl, init.getHeader("referer"))
                val body = JSONObject(init.body.readUtf8())
                assertEquals("tech_mait_sdk_init", body.getString("e"))
                assertEquals("mait_tracker", body.getString("pn"))
                assertEquals("android", body.getString("ot"))
                assertEquals("app", JSONObject(body.getString("attrs")).getString("app_id"))

                // This local install report sends nothing, because the next request taken is the
                // load report.
                MaitReporter.reportLocalInstall("app", "14", null, null, -100, 1, 0)
                val module = BundleConfig.Module().apply { id = 12; version = "1.0" }
                MaitReporter.reportLoad("app", "14", null, "https://page", module, 1, 0)
                val load = JSONObject(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
                assertEquals("tech_mait_sdk_load", load.getString("e"))
                assertEquals("https://page", load.getString("url"))
                val attrs = JSONObject(load.getString("attrs"))
                assertEquals(12, attrs.getInt("module_id"))
                assertEquals(0, attrs.getInt("status"))
                // No further request arrives within 300 ms, so only two posts were made.
                assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
            } finally {
                System.clearProperty(MaitReporter.statUrlProperty)
            }
        }
    }

    @Test
    fun maitModulesJoinAsIdVersionPairs() {
        val config = BundleConfig().apply {
            modules = listOf(BundleConfig.Module().apply { id = 12; version = "1.0" },
                BundleConfig.Module().apply { id = 7; version = "2.3" })
        }
        // Modules join as id:version pairs separated by commas, and an empty list gives an empty
        // string.
        assertEquals("12:1.0,7:2.3", MaitReporter.modulesToString(config))
        assertEquals("", MaitReporter.modulesToString(BundleConfig().apply { modules = emptyList() }))
    }

    @Test
    fun feedbackCommonUtilFormatsSizesAndAllowsUrlsByHost() {
        // Below 1024 bytes the size is a plain byte count. Above that it uses base 1024 with two
        // decimals, so 1536 gives 1.50KB.
        assertEquals("1023B", CommonUtil.formatFileSize(1023))
        assertEquals("1.50KB", CommonUtil.formatFileSize(1536))
        assertEquals("1.00MB", CommonUtil.formatFileSize(1048576))
        assertEquals("2.00GB", CommonUtil.formatFileSize(2L * 1024 * 1024 * 1024))
        // Hosts must match on a domain boundary, so a name that merely ends in the same letters is
        // refused. An address without a scheme is accepted, and a mailto link is refused even
        // though it names an allowed domain.
        assertTrue(CommonUtil.isUrlAllowed("https://m.company.example/path"))
        assertTrue(CommonUtil.isUrlAllowed("render.alipay.com/x"))
        assertFalse(CommonUtil.isUrlAllowed("https://evilcompany.example"))
        assertFalse(CommonUtil.isUrlAllowed("mailto:someone@company.example"))
        // Robolectric records the toast, so its text can be read back.
        CommonUtil.showToast("sent")
        assertEquals("sent", ShadowToast.getTextOfLatestToast())
    }
}
