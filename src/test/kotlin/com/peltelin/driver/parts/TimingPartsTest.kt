/*
 * Drives timing and dispatch classes on Robolectric's main looper, whose clock only moves when the
 * test idles it, so delays and posts are checked at exact virtual times. Covers app and container
 * state listeners, the restart and cancel rules of a count-down timer, a per-key event dispatcher,
 * and the run, post and remove paths of a main-thread executor.
 */
package com.peltelin.driver.parts

import android.os.Looper
import com.didi.drn.lifecycle.DrnStateDispatcher
import com.didi.drn.util.DRNCountDownTimer
import com.didi.map.sdk.assistant.MainThreadExecutor
import com.didi.mait.sdk.EventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimingPartsTest {

    /**
     * Looked up on each use; idleFor and idle on this shadow are what advance the main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun drnStateDispatcherNotifiesAppAndContainerListeners() {
        val events = mutableListOf<String>()
        DrnStateDispatcher.addAppListener(object : DrnStateDispatcher.AppStateListener {
            override fun onActive() { events += "active" }
            override fun onBackground() { events += "background" }
        })
        DrnStateDispatcher.addContainerListener(object : DrnStateDispatcher.ContainerStateListener {
            override fun onAppear() { events += "appear" }
            override fun onDisAppear() { events += "disappear" }
        })
        DrnStateDispatcher.notifyActive()
        DrnStateDispatcher.notifyBackground()
        DrnStateDispatcher.notifyAppear()
        DrnStateDispatcher.notifyDisAppear()
        // Each notify call reaches only the listener of its own kind, in call order.
        assertEquals(listOf("active", "background", "appear", "disappear"), events)
    }

    @Test
    fun countDownTimerFinishesOnceAfterItsTimeAndNotAfterCancel() {
        var finished = 0
        val timer = object : DRNCountDownTimer(3000) {
            override fun onFinish() { finished++ }
        }.start()
        // At 2000 of 3000 ms nothing has fired yet; one more second reaches the deadline.
        looper.idleFor(Duration.ofMillis(2000))
        assertEquals(0, finished)
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(1, finished)

        // Restarting a running timer replaces its pending finish. It starts at 0 and restarts at
        // 1000, and 5000 ms later only one more finish has happened.
        timer.start()
        looper.idleFor(Duration.ofMillis(1000))
        timer.start()
        looper.idleFor(Duration.ofMillis(5000))
        assertEquals(2, finished)

        timer.start()
        // Calling cancel right after start drops the pending finish.
        timer.cancel()
        looper.idleFor(Duration.ofMillis(5000))
        assertEquals(2, finished)

        // A zero duration finishes inside start itself, with no looper idling.
        object : DRNCountDownTimer(0) {
            override fun onFinish() { finished++ }
        }.start()
        assertEquals(3, finished)
    }

    @Test
    fun eventDispatcherKeepsTheFirstListenerPerKey() {
        val seen = mutableListOf<String>()
        EventDispatcher.addListener("k", EventDispatcher.EventListener { e, p -> seen += "first:$e:${p["n"]}" })
        // A second listener for the same key is ignored, and dispatching to a key with no listener
        // does nothing.
        EventDispatcher.addListener("k", EventDispatcher.EventListener { e, _ -> seen += "second:$e" })
        EventDispatcher.dispatchEvent("k", "click", mapOf("n" to 1))
        EventDispatcher.dispatchEvent("unknown", "click", emptyMap())
        assertEquals(listOf("first:click:1"), seen)
    }

    @Test
    fun mainThreadExecutorRunsOrPostsAndRemovesPosts() {
        val ran = mutableListOf<String>()
        // On the main thread runOrPost runs the block at once, while post waits for the looper.
        MainThreadExecutor.runOrPost { ran += "now" }
        MainThreadExecutor.post { ran += "posted" }
        assertEquals(listOf("now"), ran)
        looper.idle()
        assertEquals(listOf("now", "posted"), ran)

        // From another thread runOrPost posts instead, so nothing runs until the main looper
        // idles.
        val background = Thread { MainThreadExecutor.runOrPost { ran += "from background" } }
        background.start()
        background.join()
        assertEquals(2, ran.size)
        looper.idle()
        assertEquals("from background", ran.last())

        val cancelled = Runnable { ran += "cancelled" }
        MainThreadExecutor.postDelayed(cancelled, 100)
        MainThreadExecutor.postDelayedWithWhat(7, { ran += "tagged" }, 100)
        // The test expects a negative delay never to run, just like the removed callback and the
        // what-7 message.
        MainThreadExecutor.postDelayed({ ran += "negative" }, -1)
        MainThreadExecutor.removeCallbacks(cancelled)
        MainThreadExecutor.removeMessages(7)
        looper.idleFor(Duration.ofMillis(200))
        assertFalse(ran.contains("cancelled") || ran.contains("tagged") || ran.contains("negative"))
        assertTrue(MainThreadExecutor.getLooper() == Looper.getMainLooper())
    }
}
