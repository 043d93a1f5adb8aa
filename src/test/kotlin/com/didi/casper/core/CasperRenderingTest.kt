/*
 * Exercises the feed and card network requests, the Hummer render engine, the navigation lookup
 * and the card helpers against a local handler, with Robolectric supplying the Android classes.
 * Every request goes through LocalCasperHandler, whose requests list lets a test check each URL
 * and parameter map in call order. The feed result events from omegaEvents are read back to check
 * what was tracked. The render test drives one HummerRenderEngine through setup, render, events,
 * data refresh and destroy in that order, and checks the Hummer log after each step.
 */
package com.didi.casper.core

import android.widget.TextView
import com.didi.casper.core.activity.CACasperActivityNavigationHandlerProtocol
import com.didi.casper.core.activity.getCasperActivityNavigation
import com.didi.casper.core.business.CACasperFeedRequestModel
import com.didi.casper.core.business.CACasperFeedRequestModelV2
import com.didi.casper.core.business.CASPER_CARD_INFO_QUERY
import com.didi.casper.core.business.CASPER_FEED_HOST_V2
import com.didi.casper.core.business.CASPER_FEED_PATH
import com.didi.casper.core.business.CASPER_FEED_V2_PATH
import com.didi.casper.core.business.CASPER_HOST
import com.didi.casper.core.business.CardValidityCheck
import com.didi.casper.core.business.CasperContentLambda
import com.didi.casper.core.business.cardRequest
import com.didi.casper.core.business.feedsRequest
import com.didi.casper.core.business.feedsRequestV2
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.cache.CACasperManagerConfig
import com.didi.casper.core.runtime.CasperServiceLocator
import com.didi.casper.example.EXAMPLE_FEED
import com.didi.casper.example.EXAMPLE_TEMPLATES
import com.didi.casper.example.LocalCasperHandler
import com.didi.casper.hummermodule.CAHummerView
import com.didi.casper.hummermodule.HummerRenderEngine
import com.didi.hummer.context.HummerContext
import com.peltelin.driver.parts.omegaEvents
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class CasperRenderingTest {

    /**
     * Name of the event that each feed request tracks with its result.
     */
    private val feedResult = "tech_casper_monitor_feed_request_result"

    /**
     * Keeps only feed result events and returns their attribute objects in the order they were
     * recorded.
     */
    private fun tracked() = omegaEvents().filter { it.first == feedResult }.map { it.second }

    @Test
    fun feedRequestsAreBuiltFromTheConfigAndParsedAndTracked() = runBlocking {
        // The feed body holds four cards, one with an empty id, and all four come back, so
        // feedsRequest itself drops none of them.
        val handler = LocalCasperHandler(EXAMPLE_FEED, EXAMPLE_TEMPLATES)
        // Entries in extensions are expected to reach the request's params unchanged, here city_id
        // 5.
        val model = CACasperFeedRequestModel().apply { dimensions = "home_top"; extensions["city_id"] = 5 }
        val cards = model.feedsRequest(handler).getOrThrow()
        assertEquals(4, cards.length())
        assertEquals(CASPER_HOST + CASPER_FEED_PATH, handler.requests[0].url)
        assertEquals(5, handler.requests[0].params["city_id"])
        // The tracked params join the non-empty card ids with commas, so the card whose id is
        // empty is left out.
        assertEquals("weather,promo,survey", tracked().single().getString("params"))

        // The card ids are joined into one card_ids parameter and the extra map is merged in, so
        // this call sends card_ids=weather,promo and appversion=9.9; the result maps each id to
        // its template object.
        val templates = cardRequest(listOf("weather", "promo"), mapOf("appversion" to "9.9"), handler).getOrThrow()
        assertEquals(CASPER_HOST + CASPER_CARD_INFO_QUERY, handler.requests[1].url)
        assertEquals("weather,promo", handler.requests[1].params["card_ids"])
        assertEquals("9.9", handler.requests[1].params["appversion"])
        assertEquals("weather.js", templates["weather"]!!.getString("script"))

        // The V2 body keys its cards by resource name, so one banner card gives one card and
        // tracked params of b1.
        val v2 = LocalCasperHandler("""{"data": {"banner": [{"id": "b1", "data": {"title": "B"}}]}}""", "{}")
        val modelV2 = CACasperFeedRequestModelV2().apply { resourceNames = "banner" }
        assertEquals(1, modelV2.feedsRequestV2(v2).getOrThrow().length())
        assertEquals(CASPER_FEED_HOST_V2 + CASPER_FEED_V2_PATH, v2.requests[0].url)
        assertEquals("b1", tracked().last().getString("params"))
    }

    @Test
    fun feedRequestsWithoutKeysOrWithBadBodiesFailOrGiveNothing() = runBlocking {
        // Neither body is JSON, so every request that reaches this handler gets a response that
        // cannot be parsed.
        val handler = LocalCasperHandler("not json", "not json")
        // Without dimensions the V1 call sends nothing and returns an empty array, and without
        // resourceNames the V2 call fails; in both cases the handler records no request.
        assertEquals(0, CACasperFeedRequestModel().feedsRequest(handler).getOrThrow().length())
        assertTrue(handler.requests.isEmpty())
        assertTrue(CACasperFeedRequestModelV2().feedsRequestV2(handler).isFailure)
        assertTrue(handler.requests.isEmpty())

        val model = CACasperFeedRequestModel().apply { dimensions = "home_top" }
        // Once a key is set the request is sent, but the unparsable body gives V1 an empty array
        // and V2 a failure, and the tracked result type is 0.
        assertEquals(0, model.feedsRequest(handler).getOrThrow().length())
        assertTrue(CACasperFeedRequestModelV2().apply { resourceNames = "banner" }.feedsRequestV2(handler).isFailure)
        assertEquals(0, tracked().last().getInt("type"))
        // A card request fails on an unparsable body, while an empty id list returns an empty map
        // even though no handler is passed.
        assertTrue(cardRequest(listOf("weather"), null, handler).isFailure)
        assertTrue(cardRequest(emptyList()).getOrThrow().isEmpty())
    }

    /**
     * Builds a card whose data holds a title. Only cards built with template true get a template
     * object, and rendering needs one.
     */
    private fun card(id: String, template: Boolean) = CACasperCardModel(id, JSONObject("""{"title": "Card $id"}"""), null, false)
        .apply { if (template) this.template = JSONObject("{}") }

    /**
     * Messages logged under the Hummer context tag, oldest first.
     */
    private fun hummerLog() = ShadowLog.getLogsForTag(HummerContext.TAG).map { it.msg }

    @Test
    fun hummerEngineRendersCardsAndTalksToTheirViews() = runBlocking {
        // Context is set before config; injectDataKey names the variable that refreshData later
        // sets, as the cardData log line shows.
        val engine = HummerRenderEngine().apply {
            setupContext(RuntimeEnvironment.getApplication())
            setupConfig(CACasperManagerConfig(injectDataKey = "cardData"))
        }
        // Runs the queued main looper work so the namespace start message is logged before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(hummerLog().contains("started CasperNamespace for Casper 1.0.0"))

        // Rendering puts the card title into the view's first child TextView and logs
        // onViewDidLoad.
        val view = engine.renderView(card("a", template = true)).getOrThrow() as CAHummerView
        assertEquals("Card a", (view.getChildAt(0) as TextView).text)
        assertEquals("Global onViewDidLoad {}", hummerLog().last())
        // A card without a template gives a failed result whose message names the card id, instead
        // of throwing.
        val failure = engine.renderView(card("b", template = false)).exceptionOrNull()
        assertEquals("card b has no template", failure!!.message)

        // Each fire call logs its kind, the event name and the payload as JSON, and a null payload
        // is logged as {}.
        engine.fireEvent(view, "a", "tap", mapOf("x" to 1))
        engine.fireGlobalEvent(view, "resume", null)
        engine.fireRootEvent(view, "scroll", null)
        assertEquals(listOf("Page tap {\"x\":1}", "Global resume {}", "Root scroll {}"), hummerLog().takeLast(3))
        // refreshData changes the shown text and logs the raw string under the injectDataKey.
        engine.refreshData(view, """{"title": "Updated"}""")
        assertEquals("Updated", (view.getChildAt(0) as TextView).text)
        assertEquals("set cardData {\"title\": \"Updated\"}", hummerLog().last())
        // A null data string leaves the shown text as it was.
        engine.refreshData(view, null)
        assertEquals("Updated", (view.getChildAt(0) as TextView).text)
        engine.destoryRenderView(view)
        val logged = hummerLog().size
        // After destroy, firing an event logs nothing, yet the view keeps its child.
        engine.fireEvent(view, "a", "tap", null)
        assertEquals(logged, hummerLog().size)
        assertEquals(1, view.childCount)
    }

    @Test
    fun activityNavigationIsTheRegisteredHandler() {
        // Nothing is registered yet, so the lookup gives null; after registering under the
        // protocol class it returns that same instance.
        assertNull(getCasperActivityNavigation())
        val navigation = object : CACasperActivityNavigationHandlerProtocol {}
        CasperServiceLocator.register(CACasperActivityNavigationHandlerProtocol::class.java, navigation)
        assertSame(navigation, getCasperActivityNavigation())
    }

    @Test
    fun casperContentIsFlattenedAndCardsNeedIdAndData() {
        val json = JSONObject()
        val lambda = CasperContentLambda(json)
        // putField copies fields into the wrapped JSONObject. An object under casper_content is
        // spread into the top level, so Inner overwrites title and city is added, while a value
        // that is not an object under that key is dropped.
        lambda.putField("title", "T")
        lambda.putField("casper_content", JSONObject("""{"city": "Lyon", "title": "Inner"}"""))
        lambda.putField("casper_content", "not an object")
        assertEquals("""{"title":"Inner","city":"Lyon"}""", json.toString())

        // A card needs a non-empty id and a non-empty data object to be valid; a template is not
        // needed.
        assertTrue(CardValidityCheck.isCardValid(card("a", template = false)))
        assertFalse(CardValidityCheck.isCardValid(CACasperCardModel("", JSONObject("{\"a\":1}"), null, false)))
        assertFalse(CardValidityCheck.isCardValid(CACasperCardModel("a", JSONObject(), null, false)))
    }
}
