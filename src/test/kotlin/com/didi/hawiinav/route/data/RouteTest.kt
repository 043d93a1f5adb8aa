/*
 * Checks the route value types. RoutePoint copying, equality and nearness are covered first, then
 * the NoParkEvent builder, then RouteCache's windows of time and distance. The cache tests put
 * windows into entries directly and then call updateEntry, setCurrentIndex and resetDefault to see
 * which windows survive a change of index.
 */
package com.didi.hawiinav.route.data

import com.didi.hawiinav.noparkevent.NoParkEvent
import com.didi.hawiinav.route.model.RouteNode
import com.didi.hawiinav.route.model.RoutePoint
import com.didi.map.outer.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class RouteTest {

    private fun point(lat: Double, road: String) = RoutePoint().apply {
        latLng = LatLng(lat, 116.0)
        roadName = road
        roadId = "r-$road"
        label = "label-$road"
    }

    @Test
    fun routePointsCopyCompareAndMeasureNearness() {
        val a = point(40.0, "main")
        a.data = "payload"
        // copy() gives an equal point with its own LatLng but leaves data null, while the copy
        // constructor shares data. Equality ignores label but depends on road and position.
        val copy = a.copy()
        assertEquals(a, copy)
        assertNotSame(a.latLng, copy.latLng)
        assertEquals(a.label, copy.label)
        assertNull(copy.data)
        val constructed = RoutePoint(a)
        assertSame("payload", constructed.data)
        assertEquals(a, constructed.apply { label = "other" })
        assertNotEquals(a, point(40.0, "side"))
        assertNotEquals(a, point(40.001, "main"))

        val north = point(40.001, "main")
        // 0.001 degrees of latitude is about 111 m, so the northern point is near within 112 m but
        // not within 110 m. A point without a LatLng is never near, and copying one keeps its
        // LatLng null.
        assertTrue(a.isNear(north, 112))
        assertFalse(a.isNear(north, 110))
        assertFalse(a.isNear(RoutePoint(), 1000))
        assertNull(RoutePoint(RoutePoint()).latLng)

        val extended = ExtendedRoutePoint().apply {
            latLng = LatLng(1.0, 2.0); type = 4; index = 9; location = LatLng(3.0, 4.0)
        }
        // The ExtendedRoutePoint copy constructor also carries type, index and location.
        val extendedCopy = ExtendedRoutePoint(extended)
        assertEquals(4, extendedCopy.type)
        assertEquals(9, extendedCopy.index)
        assertEquals(LatLng(3.0, 4.0), extendedCopy.location)
    }

    @Test
    fun noParkEventBuildsFromItsBuilder() {
        val start = LatLng(1.0, 2.0)
        val builder = NoParkEvent.NoParkEventBuilder()
            .setState(NoParkEvent.STATE_ACTIVE).setFlashState(NoParkEvent.FLASH_BLINK)
            .setTopContent("No parking").setStartPos(start).setStartCoorIdx(3)
            .setSpeed(12.5f).setRouteId(77L).setForceUpdate(true).setProgress(0.5f)
        val event = builder.build()
        // build() takes a snapshot, so changing the builder afterwards leaves the built event as
        // it was.
        builder.setState(NoParkEvent.STATE_CLOSED)
        assertEquals(NoParkEvent.STATE_ACTIVE, event.state)
        assertEquals(NoParkEvent.FLASH_BLINK, event.flashState)
        assertSame(start, event.startPos)
        assertEquals(3, event.startCoorIdx)
        assertEquals(12.5f, event.speed)
        assertEquals(77L, event.routeId)
        assertTrue(event.isForceUpdate)
        assertNull(event.endPos)
        // The speed does not appear in toString().
        assertFalse(event.toString().contains("12.5"))
        assertEquals(NoParkEvent.STATE_CLOSED, builder.build().state)
    }

    @Test
    fun routeCacheKeepsAndInvalidatesWindows() {
        val node = RouteNode().apply { durationMinutes = 12; distance = 5000 }
        val cache = RouteCache(node)
        // With no windows the default comes from the node: 12 minutes become 720 seconds, the
        // distance is kept and the id is -1.
        assertEquals(720, cache.defaultWindow.time)
        assertEquals(-1, cache.defaultWindow.id)
        // A node with only durationSeconds set uses that value, 90, as the time.
        val secondsCache = RouteCache(RouteNode().apply { durationSeconds = 90 })
        assertEquals(90, secondsCache.defaultWindow.time)
        secondsCache.entries[5] = RouteCache.Window(5, 1, 1)
        // After resetDefault and setCurrentIndex(0) the default is still 90, and entry 5, set
        // before the reset, now reads that default time.
        secondsCache.resetDefault()
        secondsCache.setCurrentIndex(0)
        assertEquals(90, secondsCache.defaultWindow.time)
        assertEquals(90, secondsCache.getEntry(5).time)

        cache.entries[1] = RouteCache.Window(1, 100, 200)
        cache.entries[3] = RouteCache.Window(3, 300, 400)
        // Updating an index that has no window returns false and leaves isChanged unset. A real
        // update sets isChanged and stamps lastUpdateTime.
        assertFalse(cache.updateEntry(9, 1, 1))
        assertFalse(cache.isChanged)
        assertTrue(cache.updateEntry(1, 50, 60))
        assertTrue(cache.isChanged)
        assertTrue(cache.lastUpdateTime > 0)
        assertEquals(50, cache.getEntry(1).time)

        // Moving to index 2 clears isChanged. Windows before it become invalid, with distance 0,
        // and refuse updates. Windows after it fall back to the default time and distance and
        // accept updates again.
        cache.setCurrentIndex(2)
        assertFalse(cache.isChanged)
        assertTrue(cache.getEntry(1).isInvalid)
        assertEquals(0, cache.getEntry(1).distance)
        assertFalse(cache.updateEntry(1, 5, 5))
        assertEquals(720, cache.getEntry(3).time)
        assertEquals(5000, cache.getEntry(3).distance)
        assertTrue(cache.updateEntry(3, 10, 20))
        assertTrue(cache.updateDefault(30, 40))
        assertEquals(40, cache.defaultWindow.distance)
    }
}
