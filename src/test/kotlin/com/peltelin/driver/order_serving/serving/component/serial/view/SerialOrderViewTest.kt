/*
 * Drives SerialOrderView and its presenter through the speed order and zhipai flows on one
 * FragmentActivity. Each test checks the buttons, the countdown, spoken text, dialogs, toasts and
 * tracked events. Every test opens the view with open, which builds the view and presenter,
 * completes text-to-speech init, binds the presenter and sets the view as content, in that order.
 * Outcomes come from the shared BroadOrderServer: grabbing or cancelling an id before the view
 * acts makes that order taken or cancelled. The shared singletons are reset after each test.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.BroadOrderConfig
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.server.BroadOrderServer
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.tools.utils.click.ClickUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.request.OrderRequestBase
import com.peltelin.driver.parts.lastOmegaEvent
import com.peltelin.driver.util.OrderRecordUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SerialOrderViewTest {

    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()
    private val manager = BroadOrderManager.getInstance()
    private lateinit var view: SerialOrderView
    private lateinit var presenter: SerialOrderPresenter
    /**
     * Looked up on every use, since each open sets new content with new buttons.
     */
    private val confirm get() = activity.findViewById<BroadOrderButton>(R.id.btn_confirm)
    private val cancel get() = activity.findViewById<BroadOrderButton>(R.id.btn_cancel)

    @Before
    fun noRecentClick() {
        // Sets the static lastClickTime of ClickUtil through reflection before every test, so each
        // test starts from the same value whatever earlier tests clicked.
        ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -500L)
    }

    @After
    fun noOrder() {
        // Clears the speed and zhipai order state and the refuse style flag, then destroys the
        // activity.
        manager.speedManager.clear()
        manager.isZhiPai = false
        manager.zhiPaiOrder = null
        BroadOrderConfig.getInstance().isRefuseStyleEnabled = false
        controller.destroy()
    }

    private fun order(id: String, wait: Int = 0) = BroadOrder(id).apply {
        mTWait = wait
        mConfirmPlayTxt = "Order $id: from Station Road to Airport"
    }

    /**
     * The newest text-to-speech instance is told its init succeeded before the view is bound, so
     * speech in the test can be read back from its shadow.
     */
    private fun open(order: BroadOrder, cheat: Boolean = false) {
        view = SerialOrderView(activity, null)
        presenter = SerialOrderPresenter(activity, order, cheat)
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        view.setPresenter(presenter)
        view.onCreate()
        activity.setContentView(view.getView())
    }

    /**
     * The order is set on the speed manager before the view opens, and then the speed panel is
     * shown.
     */
    private fun showSpeedOrder(order: BroadOrder, cheat: Boolean = false) {
        manager.speedManager.order = order
        open(order, cheat)
        view.showSpeedOrderView(order)
    }

    /**
     * Advances the main looper clock by the given seconds, running the countdown and posted
     * results; zero runs only what is already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * One second of looper time after each click lets the request result arrive.
     */
    private fun click(button: BroadOrderButton) {
        button.performClick()
        idle(1)
    }

    private fun spoken(): String? = ShadowTextToSpeech.getLastTextToSpeechInstance()
        ?.let { shadowOf(it).lastSpokenText }

    /**
     * Message of the newest alert dialog, or null when none has been shown.
     */
    private fun dialogMessage() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    @Test
    fun speedOrderGrabbedByAClickPlaysTheSuccessTts() {
        val order = order("speed-1", wait = 5)
        showSpeedOrder(order)
        assertEquals(order.mConfirmPlayTxt, activity.findViewById<SerialOrderCardView>(R.id.serial_card).text)
        assertEquals("Refuse", cancel.text)
        // The label counts down once a second from the order's wait.
        assertEquals("Grab (5s)", confirm.text.toString())
        idle(1)
        assertEquals("Grab (4s)", confirm.text.toString())

        // A successful grab speaks the success text, shows no dialog and stops the countdown, so
        // the label is unchanged ten seconds later.
        click(confirm)
        assertEquals(activity.getString(R.string.hh_main_serial_strive_suc_tts), spoken())
        assertNull(dialogMessage())
        val label = confirm.text
        idle(10)
        assertEquals(label, confirm.text)
    }

    @Test
    fun grabOfATakenOrCancelledOrderShowsTheResultDialog() {
        // Grabbing the id first makes the order taken, so the view's grab shows the taken message
        // and the presenter drops the order.
        BroadOrderServer.getInstance().grab("speed-taken", null) {}
        showSpeedOrder(order("speed-taken"))
        click(confirm)
        assertEquals("Another driver has taken this order.", dialogMessage())
        assertNull(presenter.getOrder())

        // Cancelling the id on the server makes the next grab report the passenger's cancel. The
        // same view is reused for the new order.
        BroadOrderServer.getInstance().cancel("speed-cancelled")
        val cancelled = order("speed-cancelled")
        manager.speedManager.order = cancelled
        view.showSpeedOrderView(cancelled)
        click(confirm)
        assertEquals("The passenger cancelled this order.", dialogMessage())
    }

    @Test
    fun secondOrderGetsNoEarlierResult() {
        BroadOrderServer.getInstance().grab("speed-lost", null) {}
        showSpeedOrder(order("speed-lost"))
        click(confirm)
        // The failed first order's result must not reach the second order: showing it adds no
        // dialog and the presenter holds the second order.
        val dialogs = ShadowDialog.getShownDialogs().size

        val second = order("speed-second")
        showSpeedOrder(second)
        idle()
        assertEquals(second, presenter.getOrder())
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun passengerCancelPushedWhileThePanelIsUpShowsIt() {
        showSpeedOrder(order("speed-pushed", wait = 5))
        // A cancel pushed by the server while the panel is up is shown without any click.
        BroadOrderServer.getInstance().cancel("speed-pushed")
        idle()
        assertEquals("The passenger cancelled this order.", dialogMessage())
        assertNull(presenter.getOrder())
    }

    @Test
    fun refuseOfAGrabbedOrderToastsTheServerMessage() {
        // Refusing an order that is already taken toasts the server message and keeps the order in
        // the presenter.
        BroadOrderServer.getInstance().grab("speed-gone", null) {}
        showSpeedOrder(order("speed-gone"))
        click(cancel)
        assertEquals("Another driver has taken this order.", ShadowToast.getTextOfLatestToast())
        assertEquals(order("speed-gone").orderId, presenter.getOrder()?.orderId)
    }

    @Test
    fun refuseIsSentAndShowsItsResult() {
        // A refuse the server accepts is shown in a dialog and clears the order.
        showSpeedOrder(order("speed-refused"))
        click(cancel)
        assertEquals("Order refused.", dialogMessage())
        assertNull(presenter.getOrder())
    }

    @Test
    fun cancelableOrderIsSettledOnTheDevice() {
        val order = order("speed-cancelable")
        showSpeedOrder(order)
        // With isCancelable set, a grab is settled on the device. The speed manager loses the
        // order and a dialog says another driver got it first. A later refuse still leaves the id
        // free for a real grab.
        manager.speedManager.isCancelable = true
        click(confirm)
        assertNull(manager.speedManager.order)
        assertEquals("Another driver got this order first.", dialogMessage())

        manager.speedManager.isCancelable = true
        view.showSpeedOrderView(order)
        click(cancel)
        assertEquals("Order refused.", dialogMessage())
        var grabbedLater = false
        BroadOrderServer.getInstance().grab("speed-cancelable", null) { grabbedLater = it.errno == 0 }
        assertTrue(grabbedLater)
    }

    @Test
    fun countdownEndGrabsOrReplaysTheTtsInCheatMode() {
        showSpeedOrder(order("speed-timeout"))
        // A zero wait starts the countdown at 8 seconds, and when it ends the order is grabbed and
        // the success text is spoken.
        assertEquals("Grab (8s)", confirm.text.toString())
        idle(8)
        assertEquals(activity.getString(R.string.hh_main_serial_strive_suc_tts), spoken())

        val cheat = order("speed-cheat")
        // In cheat mode the end of the countdown replays the order's text instead of grabbing, so
        // the id is still free for another grab.
        showSpeedOrder(cheat, cheat = true)
        idle(8)
        assertEquals(cheat.mConfirmPlayTxt, spoken())
        var grabbedByOther = false
        BroadOrderServer.getInstance().grab("speed-cheat", null) { grabbedByOther = it.errno == 0 }
        assertTrue(grabbedByOther)
    }

    @Test
    fun zhiPaiOrderReplaysItsTtsAndIsMarkedKnownOnce() {
        // orderType 4 is checked later in the tracked event.
        val order = order("zhipai-1").apply { orderType = 4 }
        manager.isZhiPai = true
        manager.zhiPaiOrder = order
        open(order)
        view.showZhiPaiView(order)
        // In zhipai mode cancel reads Cancel order and confirm replays the order's text.
        assertEquals("Cancel order", cancel.text)

        click(confirm)
        assertEquals(order.mConfirmPlayTxt, spoken())
        // Cancel records the order as known, turns confirm into Got it and tracks
        // hh_order_known_ck; no countdown changes the label afterwards.
        click(cancel)
        assertTrue(OrderRecordUtil.isRecorded("zhipai-1"))
        assertEquals("Got it", confirm.text)
        assertEquals("hh_order_known_ck", lastOmegaEvent().first)
        idle(20)
        assertEquals("Got it", confirm.text)

        // A second cancel leaves the changed label alone, since the order is already recorded, and
        // the last tracked event carries order_type 4.
        confirm.text = "again"
        click(cancel)
        assertEquals("again", confirm.text)
        assertEquals(4, lastOmegaEvent().second.getInt("order_type"))
    }

    @Test
    fun zhiPaiModeResultsArriveThroughTheSpeedManager() {
        val order = order("zhipai-speed")
        manager.isZhiPai = true
        manager.zhiPaiOrder = order
        open(order)
        view.showSpeedOrderView(order)
        // In zhipai mode the strive LiveData gets no observer, yet a grab still speaks the success
        // text, which arrives through the speed manager.
        val model = ViewModelProvider(activity).get(BroadOrderViewModel::class.java)
        assertFalse(model.striveSuccessLiveData().hasObservers())
        click(confirm)
        assertEquals(activity.getString(R.string.hh_main_serial_strive_suc_tts), spoken())
    }

    @Test
    fun hidingAndDestroyingDetachAndStop() {
        showSpeedOrder(order("speed-hidden", wait = 5))
        val model = ViewModelProvider(activity).get(BroadOrderViewModel::class.java)
        assertTrue(model.striveSuccessLiveData().hasObservers())
        // Hiding removes the LiveData observers and stops the countdown and speech, so the label
        // stays at 5 seconds.
        view.onViewHided()
        assertFalse(model.refuseFailedLiveData().hasObservers())
        idle(10)
        assertEquals("Grab (5s)", confirm.text.toString())
        assertNull(spoken())

        // Destroying tracks hh_serial_order_track with the order id and is_zhipai.
        view.onDestroy()
        val (event, attrs) = lastOmegaEvent()
        assertEquals("hh_serial_order_track", event)
        assertEquals("speed-hidden", attrs.getString("order_id"))
        assertFalse(attrs.getBoolean("is_zhipai"))
    }

    @Test
    fun getViewAppliesTheRefuseStyleWhenConfigured() {
        open(order("style-default"))
        assertEquals(0, (confirm.layoutParams as ConstraintLayout.LayoutParams).leftMargin)

        // The refuse style is read each time the view opens: confirm gets a left margin equal to
        // the 10 dp dimension and cancel a bitmap background.
        BroadOrderConfig.getInstance().isRefuseStyleEnabled = true
        open(order("style-refuse"))
        val margin = activity.resources.getDimensionPixelSize(R.dimen._10_dp)
        assertEquals(margin, (confirm.layoutParams as ConstraintLayout.LayoutParams).leftMargin)
        assertTrue(cancel.background is BitmapDrawable)
    }

    @Test
    fun orderRequestTakesTheCurrentOrderId() {
        // A local subclass exposes orderId. It is null with no cached order and takes the cached
        // order's id once one is set.
        class Probe : OrderRequestBase<String>() {
            fun id() = orderId
            override fun onSuccess(response: String) {}
        }
        assertNull(Probe().id())
        OrderCache.getInstance().orderInfo = NOrderInfo().apply { mOrderId = "serving-7" }
        try {
            assertEquals("serving-7", Probe().id())
        } finally {
            // The cache is cleared in finally so later tests start without an order.
            OrderCache.getInstance().orderInfo = null
        }
    }
}
