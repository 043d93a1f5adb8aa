/*
 * Checks classes that read remote toggles by feeding them a JSON file whose path goes into the
 * Apollo.CONFIG_PROPERTY system property. Toggles are read each time a method is called, so
 * writing a new file changes the answers of objects created earlier. The @After hook clears the
 * property so later tests see no toggles. Covers experiment lookups, map vendor choice by app
 * package, safe-ride thresholds, and a location buffer that filters and judges samples.
 */
package com.peltelin.driver.parts

import android.content.Context
import android.content.ContextWrapper
import com.didi.common.map.MapVendor
import com.didi.common.MapVendorSelector
import com.didi.drn.trace.DRNTraceImpl
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.tracklib.ILocation
import com.didichuxing.tracklib.ride.LocationBuffer
import com.didichuxing.tracklib.ride.SafeRideConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TogglesTest {

    private fun toggles(json: String) {
        // Each call writes a fresh temp file and points the property at it, replacing any earlier
        // toggles.
        val file = File.createTempFile("apollo", ".json")
        file.deleteOnExit()
        file.writeText(json)
        System.setProperty(Apollo.CONFIG_PROPERTY, file.path)
    }

    @After
    fun noToggles() {
        System.clearProperty(Apollo.CONFIG_PROPERTY)
    }

    @Test
    fun drnTraceAnswersGroupStatusAndExperimentValuesFromToggles() {
        val trace = DRNTraceImpl()
        // With no toggle the group is empty, status returns the given default, and values fall
        // back to their defaults.
        assertEquals("", trace.hitGroup("drn_exp"))
        assertTrue(trace.getApolloStatus("drn_exp", true))
        assertEquals("dflt", trace.getApolloExperimentStringValue("drn_exp", "title", "dflt"))

        toggles("""{"drn_exp": {"allow": true, "group": "B", "params": {"title": "hi", "count": 2.9}},
                    "drn_off": {"allow": false, "group": "A", "params": {"count": 5}}}""")
        assertEquals("B", trace.hitGroup("drn_exp"))
        // A toggle with allow false reports no group even though one is set, and its status is
        // false whatever the default.
        assertEquals("", trace.hitGroup("drn_off"))
        assertFalse(trace.getApolloStatus("drn_off", true))
        assertEquals("hi", trace.getApolloExperimentStringValue("drn_exp", "title", "dflt"))
        assertEquals("dflt", trace.getApolloExperimentStringValue("drn_exp", "missing", "dflt"))
        // 2.9 read as an int becomes 2, and a disallowed toggle returns the default 7 despite
        // having a count param.
        assertEquals(2, trace.getApolloExperimentIntValue("drn_exp", "count", 7))
        assertEquals(7, trace.getApolloExperimentIntValue("drn_off", "count", 7))
    }

    /**
     * The outer wrapper hands back the inner one as its application context, so the given package
     * name is seen whether it is read from the context or from its application context.
     */
    private fun appWithPackage(name: String): Context {
        val app = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getPackageName() = name
        }
        return object : ContextWrapper(app) {
            override fun getApplicationContext() = app
        }
    }

    @Test
    fun mapVendorSelectorPicksByPackageAndToggles() {
        val passenger = appWithPackage("com.sdu.didi.psnger")
        val driver = appWithPackage("com.sdu.didi.gsui")
        val provider = appWithPackage("com.didichuxing.provider")
        // Without toggles, the passenger package keeps the requested vendor, except DMAP_ONLY,
        // which is replaced. The driver package gets the same vendor as the null fallback whatever
        // was asked. The provider and an unknown package keep the request, and the two packages
        // checked next are switched to one fixed vendor.
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.GOOGLE, passenger))
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(MapVendor.DMAP_ONLY, passenger))
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(MapVendor.GOOGLE, driver))
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(MapVendor.TENCENT, provider))
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.DIDI, appWithPackage("com.app99.driver")))
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.DIDI, appWithPackage("com.x.didiglobal.rider")))
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(MapVendor.TENCENT, appWithPackage("org.other")))
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(null, null))
        // The tile flag is on for the passenger package and off for the driver one. The navi
        // features string and the map-type flag default to empty and false.
        assertTrue(MapVendorSelector.isGoogleTileEnabled(passenger))
        assertFalse(MapVendorSelector.isGoogleTileEnabled(driver))
        assertEquals("", MapVendorSelector.getNaviFeatures())
        assertFalse(MapVendorSelector.isMapTypeToggleEnabled())

        toggles("""{"didimap_android_new_map_type_toggle": {"allow": true},
                    "sofa_driver_didi_map": {"allow": true},
                    "hawaii_show_google_tile_toggle": {"allow": false},
                    "didimap_android_map_type_toggle": {"allow": true},
                    "didimap_android_hwi_navi_feature_toggle": {"allow": true, "params": {"NAVI_FEATURE": "lane"}}}""")
        // With these toggles the driver and provider packages get different vendors than before,
        // the tile flag turns off, and the navi features string comes from the NAVI_FEATURE param.
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(MapVendor.GOOGLE, driver))
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(MapVendor.TENCENT, provider))
        assertFalse(MapVendorSelector.isGoogleTileEnabled(passenger))
        assertEquals("lane", MapVendorSelector.getNaviFeatures())
        assertTrue(MapVendorSelector.isMapTypeToggleEnabled())
    }

    @Test
    fun safeRideConfigSyncsThresholdsFromItsToggle() {
        // The config is a singleton, so calling syncConfig first resets thresholds left by other
        // tests. The default accuracy is 25 and the feature is off.
        val config = SafeRideConfig.getInstance()
        config.syncConfig()
        assertFalse(config.isSafeRideEnabled)
        assertEquals(25, config.locAccuracy)

        toggles("""{"tracks_safe_ride_toggle": {"allow": true, "params": {"loc_accuracy": 50,
                    "speed_min_kmh": 5, "speed_max_kmh": 80, "analysis_duration_in_second": 20}}}""")
        // The enabled flag follows the toggle at once, but thresholds change only on the next
        // syncConfig, so accuracy is still 25 here.
        assertTrue(config.isSafeRideEnabled)
        assertEquals(25, config.locAccuracy)
        config.syncConfig()
        assertEquals(50, config.locAccuracy)
        assertEquals(5, config.speedMinKmh)
        assertEquals(80, config.speedMaxKmh)
        assertEquals(20L, config.analysisDuration)
        // Values missing from the params keep their defaults: 300 s of upload cache and 30 km/h
        // for speed-over.
        assertEquals(300L, config.uploadCacheDurationSec)
        assertEquals(30, config.speedOverKmh)

        // A toggle without params makes syncConfig restore the defaults, such as accuracy 25 and
        // minimum speed 10.
        toggles("""{"tracks_safe_ride_toggle": {"allow": true}}""")
        config.syncConfig()
        assertEquals(25, config.locAccuracy)
        assertEquals(10, config.speedMinKmh)
    }

    private fun sample(accuracy: Float, speedMetresPerSecond: Float) = object : ILocation {
        override fun getAccuracy() = accuracy
        override fun getSpeed() = speedMetresPerSecond
    }

    @Test
    fun locationBufferFiltersAndJudgesSamples() {
        val buffer = LocationBuffer()
        assertTrue(buffer.evaluate().isEmpty())
        assertFalse(buffer.isSafe)

        // Null is ignored and accuracy 26 is rejected, while 25 is kept, so the accuracy limit is
        // inclusive.
        buffer.addLocation(null)
        buffer.addLocation(sample(26f, 5f))
        val kept = sample(25f, 5f)
        buffer.addLocation(kept)
        assertEquals(listOf(kept), buffer.evaluate())
        assertTrue(buffer.isSafe)

        // A second kept sample at 13 m/s, which is 46.8 km/h, turns isSafe false while evaluate
        // returns both samples.
        buffer.addLocation(sample(10f, 13f))
        assertEquals(2, buffer.evaluate().size)
        assertFalse(buffer.isSafe)

        // After clear, a sample at 2 m/s (7.2 km/h) is dropped even though its accuracy passes, so
        // speed filters samples too, and an empty buffer is never safe.
        buffer.clear()
        buffer.addLocation(sample(10f, 2f))
        assertTrue(buffer.evaluate().isEmpty())
        assertFalse(buffer.isSafe)
    }
}
