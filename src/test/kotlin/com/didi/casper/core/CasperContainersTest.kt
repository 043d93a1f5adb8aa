/*
 * Robolectric tests of the feed and stream containers, backed by a local handler that serves the
 * example feed and templates. Each test loads cards on the main looper and then checks card order,
 * views, rendered text, Hummer log lines, display events, exposure callbacks, debounced size
 * reports, bridge calls, and what destruction switches off.
 */
package com.didi.casper.core

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import com.didi.casper.core.base.protocol.CACasperFeedCardExposeDelegate
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CAXPanelHandler
import com.didi.casper.core.business.CACasperFeedContainer
import com.didi.casper.core.business.CACasperFeedRequestModel
import com.didi.casper.core.business.CACasperStreamContainer
import com.didi.casper.core.business.view.CAFeedCardWrapperView
import com.didi.casper.core.network.protocol.CACasperHttpHandlerProtocol
import com.didi.casper.core.runtime.CasperServiceLocator
import com.didi.casper.example.EXAMPLE_FEED
import com.didi.casper.example.EXAMPLE_TEMPLATES
import com.didi.casper.example.LocalCasperHandler
import com.didi.casper.example.idleUntil
import com.didi.casper.hummermodule.CAHummerView
import com.didi.hummer.context.HummerContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CasperContainersTest {

    /**
     * JUnit makes a new instance per test method, so each test gets a fresh activity that setup
     * drives through create, start and resume.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val handler = LocalCasperHandler(EXAMPLE_FEED, EXAMPLE_TEMPLATES)

    @Before
    fun serveTemplates() {
        // Runs before each test, so a container that looks up the HTTP handler through the service
        // locator gets the local one.
        CasperServiceLocator.register(CACasperHttpHandlerProtocol::class.java, handler)
    }

    /**
     * Launches the block on the main dispatcher. It hands idleUntil a check that advances the main
     * looper by 10 ms and reports whether the job has finished.
     */
    private fun onMain(block: suspend () -> Unit) = MainScope().launch { block() }.let { job ->
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); job.isCompleted }
    }

    /**
     * The messages Robolectric captured under Hummer's log tag; assertions search them for data
     * bindings and page events.
     */
    private fun hummerLog() = ShadowLog.getLogsForTag(HummerContext.TAG).map { it.msg }

    /**
     * The Hummer view is the wrapper's first child; a null wrapper throws here.
     */
    private fun hummerView(wrapper: CAFeedCardWrapperView?) = wrapper!!.getChildAt(0) as CAHummerView

    /**
     * The cards array under data.home_top in the example feed, given to the stream container
     * unchanged.
     */
    private val streamCards = JSONObject(EXAMPLE_FEED).getJSONObject("data").getJSONObject("home_top").getJSONArray("cards")

    @Test
    fun feedContainerLoadsShowsFindsAndRemovesCards() {
        val feed = CACasperFeedContainer(activity, handler)
        feed.feedsRequestModel = CACasperFeedRequestModel().apply { dimensions = "home_top" }
        activity.setContentView(feed.feedsContentView())
        onMain { feed.reloadAllCardsByRequestAgent() }

        // The list keeps all three cards in feed order, but survey has no view and only two
        // wrappers are added to the content view.
        assertEquals(listOf("weather", "promo", "survey"), feed.getAllCards().map { it.cardId })
        assertNull(feed.getAllCards()[2].view)
        assertEquals(2, feed.feedsContentView().childCount)
        val weather = feed.getCard("weather")!!
        assertEquals(0, weather.index)
        // index counts from 0, while the track model's pos counts from 1.
        assertEquals(1, weather.trackModel!!.getInt("pos"))
        assertEquals("Sunny, 21°", (hummerView(weather).getChildAt(0) as TextView).text)
        // The card's data reaches Hummer, seen as a casperData log line that carries the city
        // field.
        assertTrue(hummerLog().any { it.startsWith("set casperData") && it.contains("\"city\":\"Lyon\"") })

        val promoView = hummerView(feed.getCard("promo"))
        feed.removeCard("promo")
        assertNull(feed.getCard("promo"))
        // Removing a card drops it from lookup, yet its detached Hummer view keeps its one child.
        assertEquals(1, promoView.childCount)
        feed.removeCard("weather")
        assertEquals(0, feed.feedsContentView().childCount)

        // Plain reloadAllCards brings promo back with the very same Hummer view, but not weather,
        // which leaves one wrapper.
        feed.reloadAllCards()
        assertNull(feed.getCard("weather"))
        assertEquals(promoView, hummerView(feed.getCard("promo")))
        assertEquals(1, feed.feedsContentView().childCount)
    }

    @Test
    fun feedContainerSendsDisplayStateOnlyWhenItChanges() {
        val exposed = mutableListOf<Pair<String?, Boolean>>()
        val feed = CACasperFeedContainer(activity, handler, cardExposeDelegate = object : CACasperFeedCardExposeDelegate {
            override fun onCardExposed(card: CAFeedCardWrapperView?) {
                // Records each exposed id, together with whether the callback ran on the main
                // thread.
                exposed += card?.cardId to (Looper.myLooper() == Looper.getMainLooper())
            }
        })
        feed.feedsRequestModel = CACasperFeedRequestModel().apply { dimensions = "home_top" }
        activity.setContentView(feed.feedsContentView())
        onMain { feed.reloadAllCardsByRequestAgent() }

        onMain { feed.handleDisplayStateChanged() }
        // The first change exposes only the two cards that have views, both on the main thread.
        assertEquals(listOf("weather" to true, "promo" to true), exposed)
        assertTrue(feed.getCard("weather")!!.show)
        val events = { hummerLog().filter { it.startsWith("Page displayStatusDidChange") } }
        assertEquals(listOf("Page displayStatusDidChange {\"onDisplay\":true}"), events().distinct())
        // One displayStatusDidChange is sent per rendered card; the events lambda rereads the log
        // on each call.
        assertEquals(2, events().size)

        onMain { feed.handleDisplayStateChanged() }
        // Repeating the same state sends no new event.
        assertEquals(2, events().size)
        onMain { feed.handleDisplayStateChanged(pageDisplay = false) }
        // Hiding the page sends one more event per card and clears show, but exposure is not
        // reported again.
        assertEquals(4, events().size)
        assertFalse(feed.getCard("promo")!!.show)
        assertEquals(2, exposed.size)
    }

    @Test
    fun feedContainerDebouncesSizeChangesRegistersBridgesAndFreesItself() {
        val feed = CACasperFeedContainer(activity, handler)
        feed.feedsRequestModel = CACasperFeedRequestModel().apply { dimensions = "home_top" }
        onMain { feed.reloadAllCardsByRequestAgent() }
        var sizeChanges = 0
        feed.setContainerSizeChangedListener { sizeChanges++ }
        val looper = shadowOf(Looper.getMainLooper())
        val container = feed.feedsContentView()
        // The layout goes to 200 px high, then 300 ms later to 300 px. 400 ms after the second
        // change nothing has been reported, and within the next 100 ms exactly one report arrives
        // for both changes.
        container.layout(0, 0, 100, 200)
        looper.idleFor(Duration.ofMillis(300))
        container.layout(0, 0, 100, 300)
        looper.idleFor(Duration.ofMillis(400))
        assertEquals(0, sizeChanges)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(1, sizeChanges)

        var opened: Map<String, Any?>? = null
        // A card's local bridge routes openPage to the lambda registered on the container.
        feed.registerBridge("openPage") { params, _ -> opened = params }
        val weatherView = hummerView(feed.getCard("weather"))
        weatherView.caLocalBridge!!.invoke("openPage", mapOf("url" to "casper://weather"), null)
        assertEquals("casper://weather", opened!!["url"])

        // A size change still pending at destruction is never reported, and the bridge no longer
        // reaches the lambda.
        container.layout(0, 0, 100, 400)
        feed.destoryResource()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(1, sizeChanges)
        opened = null
        weatherView.caLocalBridge!!.invoke("openPage", emptyMap(), null)
        assertNull(opened)
    }

    @Test
    fun destroyedFeedOnScreenStaysQuietAndKeepsItsWrappers() {
        val feed = CACasperFeedContainer(activity, handler)
        feed.feedsRequestModel = CACasperFeedRequestModel().apply { dimensions = "home_top" }
        activity.setContentView(FrameLayout(activity).apply { addView(feed.feedsContentView()) })
        onMain { feed.reloadAllCardsByRequestAgent() }
        val looper = shadowOf(Looper.getMainLooper())
        // Idles for a second before the listener is set, so only reports made after destruction
        // could be counted.
        looper.idleFor(Duration.ofSeconds(1))
        var sizeChanges = 0
        feed.setContainerSizeChangedListener { sizeChanges++ }

        feed.destoryResource()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(0, sizeChanges)
        // Destruction leaves both wrappers attached, in their original order.
        assertEquals(listOf("weather", "promo"), feed.feedsContentView().children.map { (it as CAFeedCardWrapperView).cardId }.toList())
    }

    /**
     * Acts as both manager delegate and XPanel handler, and records the params of each
     * reloadXPanel call.
     */
    class XPanelDelegate : CACasperManagerDelegate, CAXPanelHandler {
        val reloads = mutableListOf<Map<String, Any?>?>()
        override fun reloadXPanel(params: Map<String, Any?>?) {
            reloads += params
        }
    }

    @Test
    fun streamContainerRendersAListAndAnswersItsBridges() {
        val delegate = XPanelDelegate()
        val stream = CACasperStreamContainer(activity, delegate = delegate)
        activity.setContentView(stream.feedsContentView())
        var rendered = -1
        stream.renderStreamByList(streamCards) { rendered = it }
        // Waits until the render callback has delivered its count.
        idleUntil { rendered >= 0 }

        assertEquals(3, rendered)
        // Three cards are counted, but only two wrappers are added.
        assertEquals(2, stream.feedsContentView().childCount)
        // Stream cards are marked shown without any display-state call.
        assertTrue(stream.getCard("promo")!!.show)
        val weatherView = hummerView(stream.getCard("weather"))
        // reloadXPanel, called from a card's bridge, reaches the delegate with its params
        // unchanged.
        weatherView.caLocalBridge!!.invoke("reloadXPanel", mapOf("scene" to "home"), null)
        assertEquals(listOf(mapOf<String, Any?>("scene" to "home")), delegate.reloads)

        val promoView = hummerView(stream.getCard("promo"))
        // dismissXPanelCard removes the card named by id, and that card's Hummer view keeps its
        // child.
        weatherView.caLocalBridge!!.invoke("dismissXPanelCard", mapOf("id" to "promo"), null)
        assertNull(stream.getCard("promo"))
        assertEquals(1, promoView.childCount)
        // removeCard reports whether a card was actually removed.
        assertFalse(stream.removeCard("promo"))
        assertTrue(stream.removeCard("weather"))

        stream.destoryCasper()
        rendered = -1
        stream.renderStreamByList(streamCards) { rendered = it }
        // After destoryCasper no render callback comes, even once real time passes and the main
        // looper drains, yet allCards stays non-null.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, rendered)
        assertNotNull(stream.allCards)
    }
}
