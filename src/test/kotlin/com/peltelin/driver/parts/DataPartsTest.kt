/*
 * Pins down how small data and utility classes behave under Robolectric, with one test per class.
 * It covers text and keyword picking, version info storage, label box geometry, feedback
 * parameters, the cache folder, JSON conversion, gateway settings, a per-class singleton cache,
 * response code mapping, launch mode names and a request model's wire map. Most of these classes
 * keep static or singleton state, so each test sets up whatever it reads back. Several tests also
 * check that changing a passed-in object afterwards does not leak into the stored state.
 */
package com.peltelin.driver.parts

import com.didi.casper.core.business.CACasperFeedRequestModelV2
import com.didi.map.sdk.assistant.BubbleTextManager
import com.didi.map.sdk.assistant.InfoStore
import com.didi.map.sdk.assistant.VersionReporter
import com.didi.map.sdk.assistant.net.bubble.TextContent
import com.didi.sdk.map.mappoiselect.labelplacement.collision.LabelBoxItem
import com.didi.sdk.map.mappoiselect.labelplacement.collision.ViewBounds
import com.didi.tools.performance.LaunchConstants
import com.didichuxing.afanty.FeedbackConfig
import com.didichuxing.afanty.CacheDirUtil
import com.didichuxing.afanty.JsonUtil
import com.didichuxing.tracklib.IEnvContext
import com.didichuxing.tracklib.ITrackerContext
import com.didichuxing.tracklib.constants.GatewayConfig
import com.kf.universal.base.singleton.SingletonHolder
import com.unionpay.tsmservice.data.ResponseCodeMapper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataPartsTest {

    @Test
    fun bubbleTextManagerPicksTextsAndKeywords() {
        val manager = BubbleTextManager.getInstance()
        // The manager is a singleton, so this relies on no text contents having been set before,
        // and it expects null when there is nothing to pick from.
        assertNull(manager.randomTextContent())
        val only = TextContent()
        manager.setTextContents(listOf(only))
        // With one entry the random pick has only one choice, so the very same instance must come
        // back.
        assertSame(only, manager.randomTextContent())

        manager.putKeywords("poi", listOf("airport"))
        // Putting an empty list for a key that already has keywords must leave the earlier keyword
        // in place, as the next two checks show.
        manager.putKeywords("poi", emptyList())
        assertTrue(manager.containsKeyword("poi"))
        assertEquals("airport", manager.randomKeyword("poi"))
        assertFalse(manager.containsKeyword("none"))
        // An unknown key yields the EMPTY_TEXT constant rather than null.
        assertEquals(BubbleTextManager.EMPTY_TEXT, manager.randomKeyword("none"))
    }

    @Test
    fun versionReporterStoresTheVersionInfo() {
        // Reporting writes into the shared InfoStore under the V_INFO key, which is then read
        // back.
        VersionReporter.reportVersionInfo()
        assertEquals("v1:0.0.511.1 build_app_type:driver", InfoStore.FibInstance.getInstance().getInfo("V_INFO"))
    }

    @Test
    fun labelBoxesOverlapIntersectKeepMarginsAndOrderByX() {
        // Taking the ViewBounds arguments as x, y, width and height, left spans x 10 to 30 and
        // right spans 40 to 70, so they do not intersect, while overlaps still reports true for
        // this pair.
        val left = LabelBoxItem(ViewBounds(10.0, 0.0, 20.0, 10.0))
        val right = LabelBoxItem(ViewBounds(40.0, 0.0, 30.0, 10.0))
        assertFalse(left.intersects(right))
        assertTrue(left.overlaps(right))
        assertTrue(left.intersects(LabelBoxItem(ViewBounds(20.0, 5.0, 20.0, 10.0))))
        // A box starting at x 30 only touches left's right edge, and touching does not count as an
        // intersection.
        assertFalse(left.intersects(LabelBoxItem(ViewBounds(30.0, 0.0, 20.0, 10.0))))

        val a = LabelBoxItem(ViewBounds(0.0, 0.0, 40.0, 10.0))
        val b = LabelBoxItem(ViewBounds(50.0, 0.0, 40.0, 10.0))
        // a spans 0 to 40 and b spans 50 to 90, a gap of 10. A margin of 5 on each side closes the
        // gap exactly, which is not an overlap. A margin of 6 gives 2 of overlap, and the check
        // holds in both directions.
        assertFalse(a.overlapsWithMargin(b, 5.0))
        assertTrue(a.overlapsWithMargin(b, 6.0))
        assertTrue(b.overlapsWithMargin(a, 6.0))

        // Sorting orders boxes by x, and compareTo gives 0 for equal x even when the other bounds
        // differ.
        assertEquals(listOf(left, right), listOf(right, left).sorted())
        assertEquals(0, left.compareTo(LabelBoxItem(ViewBounds(10.0, 99.0, 1.0, 1.0))))
    }

    @Test
    fun feedbackConfigCopiesAndClearsParams() {
        val given = mutableMapOf<String, Any>("uid" to "7")
        FeedbackConfig.setParams(given)
        // Mutating the map after setParams must not show up, so the config keeps its own copy.
        given["late"] = 1
        assertEquals(mapOf("uid" to "7"), FeedbackConfig.getParams())
        // Null clears the params, and getParams then returns an empty map rather than null.
        FeedbackConfig.setParams(null)
        assertTrue(FeedbackConfig.getParams().isEmpty())
    }

    @Test
    fun cacheDirUtilMakesItsFolder() {
        val context = RuntimeEnvironment.getApplication()
        // init must run before getCacheDir. The folder is named feedback, sits directly under the
        // app cache dir and exists afterwards.
        CacheDirUtil.init(context)
        val dir = CacheDirUtil.getCacheDir()
        assertEquals("feedback", dir.name)
        assertEquals(context.cacheDir, dir.parentFile)
        assertTrue(dir.isDirectory)
    }

    @Test
    fun feedbackJsonUtilConvertsMapsWithItsTypeFilter() {
        // Null converts to an empty string, while an empty map gives an empty JSON object.
        assertEquals("", JsonUtil.toJsonString(null))
        assertEquals("{}", JsonUtil.toJsonString(emptyMap()))
        val json = JSONObject(JsonUtil.toJsonString(mapOf(
            "s" to "x", "i" to 1, "l" to 2L, "d" to 1.5, "b" to true,
            "m" to mapOf("n" to 3, "skip" to Any()), "list" to listOf(1, true, "a", listOf(2)))))
        // Booleans and plain objects are dropped at every level: b is missing from the top level,
        // skip from the nested map and true from the list. Strings, numbers, maps and nested lists
        // are kept.
        assertEquals(setOf("s", "i", "l", "d", "m", "list"), json.keys().asSequence().toSet())
        assertEquals("{\"n\":3}", json.getJSONObject("m").toString())
        assertEquals("[1,\"a\",[2]]", json.getJSONArray("list").toString())
    }

    @Test
    fun gatewayConfigTakesKeysUrlAndHeadersFromContexts() {
        // Before any env context is applied, the default GATEWAY_URL is returned.
        assertEquals(GatewayConfig.GATEWAY_URL, GatewayConfig.getGatewayUrl())
        val headers = mutableMapOf("h" to "1")
        GatewayConfig.applyTrackerContext(tracker("key", "secret"))
        GatewayConfig.applyEnvContext(env("https://kop.local/", headers))
        // Changing the caller's header map after applying it must not change the stored headers.
        headers["h"] = "2"
        // A tracker with null key and secret leaves the earlier key and secret in place.
        GatewayConfig.applyTrackerContext(tracker(null, null))
        assertEquals("key", GatewayConfig.getAppKey())
        assertEquals("secret", GatewayConfig.getAppSecret())
        assertEquals("https://kop.local/", GatewayConfig.getGatewayUrl())
        assertEquals(mapOf("h" to "1"), GatewayConfig.getKopHeaders())
        // An empty URL is ignored, and the earlier gateway URL stays.
        GatewayConfig.applyEnvContext(env("", emptyMap()))
        assertEquals("https://kop.local/", GatewayConfig.getGatewayUrl())
    }

    private fun tracker(key: String?, secret: String?) = object : ITrackerContext {
        override fun getAppKey() = key
        override fun getAppSecret() = secret
    }

    private fun env(url: String, headers: Map<String, String>) = object : IEnvContext {
        override fun getUrlKop() = url
        override fun getKopHeaders() = headers
    }

    /**
     * Has only a private no-argument constructor, which the holder is still expected to call.
     */
    class Single private constructor()

    /**
     * Has no no-argument constructor, so the holder cannot create it and returns null for it.
     */
    class NoDefault(@Suppress("unused") val value: Int)

    @Test
    fun singletonHolderKeepsOneInstancePerClass() {
        val first = SingletonHolder.getInstance(Single::class.java)
        assertSame(first, SingletonHolder.getInstance(Single::class.java))
        assertNull(SingletonHolder.getInstance(NoDefault::class.java))
        /**
         * Removing the cached instance makes the next lookup build a fresh one.
         */
        SingletonHolder.removeInstance(Single::class.java)
        assertNotSame(first, SingletonHolder.getInstance(Single::class.java))
    }

    @Test
    fun responseCodeMapperMapsThirdPartyAndServerCodes() {
        // Third-party codes: null, an all-zero code and one listed code map to fixed strings, and
        // an unlisted code such as ABC just gets a leading 2.
        assertEquals("20000", ResponseCodeMapper.mapThirdPartyCode(null))
        assertEquals("", ResponseCodeMapper.mapThirdPartyCode("000000"))
        assertEquals("20044", ResponseCodeMapper.mapThirdPartyCode("third_party_sdk_0002"))
        assertEquals("2ABC", ResponseCodeMapper.mapThirdPartyCode("ABC"))
        // Server codes: empty maps to 00000 and 0000 to an empty string, listed codes map to table
        // values, and an unlisted code such as 10005 gets a leading 1.
        assertEquals("00000", ResponseCodeMapper.mapServerCode(""))
        assertEquals("", ResponseCodeMapper.mapServerCode("0000"))
        assertEquals("00001", ResponseCodeMapper.mapServerCode("10016"))
        assertEquals("00046", ResponseCodeMapper.mapServerCode("10045"))
        assertEquals("110005", ResponseCodeMapper.mapServerCode("10005"))
    }

    @Test
    fun launchConstantsDescribeLaunchModes() {
        assertEquals("launch启动", LaunchConstants.describeLaunchMode(LaunchConstants.MODE_LAUNCH))
        assertEquals("拉端启动", LaunchConstants.describeLaunchMode(LaunchConstants.MODE_PULL))
        assertEquals("自启动", LaunchConstants.describeLaunchMode(LaunchConstants.MODE_SELF))
        // A mode outside the three constants maps to an empty string.
        assertEquals("", LaunchConstants.describeLaunchMode(0))
    }

    @Test
    fun feedRequestModelBuildsItsWireMap() {
        val model = CACasperFeedRequestModelV2().apply {
            appVersion = "1.2"
            dataType = 3
            screenWidth = 1080
            uid = "u1"
            cityId = 5
            // Extensions are applied after the fields, so the uid extension replaces the uid field
            // in the map.
            extensions["uid"] = "override"
            extensions["extra"] = null
        }
        val map = model.toMap()
        // Property names are renamed on the wire: appVersion becomes appversion, dataType becomes
        // datatype, screenWidth becomes width and cityId becomes city_id.
        assertEquals("1.2", map["appversion"])
        assertEquals(3, map["datatype"])
        assertEquals(1080, map["width"])
        assertEquals(5, map["city_id"])
        // The order_id key is absent when no order id was set, while an extension with a null
        // value is still kept as a key.
        assertFalse(map.containsKey("order_id"))
        assertEquals("override", map["uid"])
        assertTrue(map.containsKey("extra"))
    }
}
