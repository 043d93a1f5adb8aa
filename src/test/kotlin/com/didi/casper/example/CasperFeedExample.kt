/*
 * Shows a feed in an Activity with a handler that answers locally, then checks which cards end up
 * on screen. The handler records every request and answers template queries with the templates
 * string and all other requests with the feed string. The Activity registers the handler, builds
 * the feed container, sets its content view and only then starts loading on the main scope. The
 * test pumps the main looper until that loading job ends and then reads the ids of the shown
 * cards.
 */
package com.didi.casper.example

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import com.didi.casper.core.business.CACasperFeedContainer
import com.didi.casper.core.business.CACasperFeedRequestModel
import com.didi.casper.core.business.view.CAFeedCardWrapperView
import com.didi.casper.core.network.CACasperHttpRequest
import com.didi.casper.core.network.CACasperHttpResponse
import com.didi.casper.core.network.protocol.CACasperHttpHandlerProtocol
import com.didi.casper.core.runtime.CasperServiceLocator
import androidx.core.view.children
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a Casper feed: a local handler serves the feed and the cards' templates, and an
 * Activity shows the feed. Run it with `mvn -B test -Dtest=CasperFeedExample`.
 */
class LocalCasperHandler(private val feed: String, private val templates: String) : CACasperHttpHandlerProtocol {
    /**
     * One list is shared by all calls. Appends are synchronized on it, and tests read it in order
     * to check each request.
     */
    val requests = mutableListOf<CACasperHttpRequest>()

    override fun request(request: CACasperHttpRequest): Result<CACasperHttpResponse> {
        synchronized(requests) { requests += request }
        // Requests are told apart only by the URL suffix.
        return Result.success(CACasperHttpResponse(if (request.url.endsWith("/agent/card")) templates else feed))
    }
}

/**
 * Weather and promo have templates, survey has none and the last card has an empty id, so only the
 * first two are expected on screen.
 */
const val EXAMPLE_FEED = """{"data": {"home_top": {"cards": [
    {"id": "weather", "data": {"title": "Sunny, 21°", "casper_content": {"city": "Lyon"}}, "track": {"pos": 1}},
    {"id": "promo", "data": {"title": "Double points tonight"}, "fixed": true},
    {"id": "survey", "data": {"title": "No template for me"}},
    {"id": "", "data": {"title": "No id"}}]}}}"""

const val EXAMPLE_TEMPLATES = """{"data": {"weather": {"script": "weather.js"}, "promo": {"script": "promo.js"}}}"""

class CasperFeedExampleActivity : Activity() {
    lateinit var feed: CACasperFeedContainer
    lateinit var loading: Job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handler = LocalCasperHandler(EXAMPLE_FEED, EXAMPLE_TEMPLATES)
        CasperServiceLocator.register(CACasperHttpHandlerProtocol::class.java, handler)
        feed = CACasperFeedContainer(this, handler)
        feed.feedsRequestModel = CACasperFeedRequestModel().apply { dimensions = "home_top" }
        setContentView(feed.feedsContentView())
        // The coroutine runs on the main looper, so it only moves on while the test idles that
        // looper. The job is kept so the test can wait for it to end.
        loading = MainScope().launch {
            feed.reloadAllCardsByRequestAgent()
            println("Cards shown: " + shownCardIds())
        }
    }

    /**
     * Every child of the content view is cast to a card wrapper, so any other child makes this
     * throw.
     */
    fun shownCardIds() = feed.feedsContentView().children.map { (it as CAFeedCardWrapperView).cardId }.toList()
}

/**
 * Runs work on the main looper until the job ends.
 */
fun idleUntil(job: Job) = idleUntil { job.isCompleted }

/**
 * Runs work on the main looper until done says so, for ten seconds at most.
 */
fun idleUntil(done: () -> Boolean) {
    // Sleeps 5 ms between idles so work on other threads can post back to the main looper. After
    // ten seconds it stops waiting and returns without failing.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // One last idle runs whatever the finished work posted.
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class CasperFeedExample {
    @Test
    fun showsTheFeedsCards() {
        val activity = Robolectric.buildActivity(CasperFeedExampleActivity::class.java).setup().get()
        idleUntil(activity.loading)
        assertEquals(listOf("weather", "promo"), activity.shownCardIds())
    }
}
