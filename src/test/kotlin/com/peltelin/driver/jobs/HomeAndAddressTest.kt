/*
 * Tests home and address UI pieces on a Robolectric activity. It covers how the listen card reacts
 * to network changes, the hot map button callback and the commute explanation container. The
 * listen card depends on the shared online state, so every test ends by setting it back to
 * offline.
 */
package com.peltelin.driver.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.listen.ClickHotMapCardBtnCallback
import com.didi.sdk.business.core.home.component.widgets.listen.HomeV2ListenAssistantCardView
import com.didi.sdk.business.core.home.component.widgets.listen.NetworkListener
import com.didi.sdk.foundation.net.BaseNetResponse
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.address.commute.container.InfoGatheringExplainContainer
import com.sdk.poibase.AddressParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeAndAddressTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun offline() {
        OnlineStateBusinessService.getInstance().setOnline(false)
    }

    @Test
    fun networkChangesWhileOnlineSwapTheListenViewsForTheAssistant() {
        val card = HomeV2ListenAssistantCardView(activity)
        activity.setContentView(card)
        val top = card.findViewById<View>(R.id.listen_assistant_top_view)
        val normal = card.findViewById<View>(R.id.listen_card_normal)
        val listener = NetworkListener(card)

        // While offline, a network becoming available leaves the listen views as they are and does
        // not show the assistant.
        listener.onAvailable()
        assertFalse(HomeV2ListenAssistantCardView.isListenAssistantShown(card))
        assertEquals(View.VISIBLE, top.visibility)

        // Once online, availability posts a swap to the main looper that hides the top and normal
        // views and shows the assistant, so the looper must be idled before checking.
        OnlineStateBusinessService.getInstance().setOnline(true)
        listener.onAvailable()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, top.visibility)
        assertEquals(View.GONE, normal.visibility)
        assertTrue(HomeV2ListenAssistantCardView.isListenAssistantShown(card))

        // When the assistant is already shown, a second availability does not hide the top view
        // again.
        top.visibility = View.VISIBLE
        listener.onAvailable()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, top.visibility)

        // Losing the network while online hides the assistant.
        listener.onUnavailable()
        assertFalse(HomeV2ListenAssistantCardView.isListenAssistantShown(card))

        // While offline, losing the network leaves an assistant that is already shown in place.
        HomeV2ListenAssistantCardView.showListenAssistantCard(card)
        OnlineStateBusinessService.getInstance().setOnline(false)
        listener.onUnavailable()
        assertTrue(HomeV2ListenAssistantCardView.isListenAssistantShown(card))
    }

    @Test
    fun hotMapButtonOpensItsUrlOrToastsTheError() {
        val callback = ClickHotMapCardBtnCallback("https://hotmap.example/city/1")
        // onSuccess starts an ACTION_VIEW activity for the callback's URL, even with a null
        // response.
        callback.onSuccess(null)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://hotmap.example/city/1"), started.data)

        // A failure value that is not a BaseNetResponse shows no toast, while a BaseNetResponse
        // shows its errmsg as a toast.
        callback.onFail("not a response")
        assertNull(ShadowToast.getLatestToast())
        callback.onFail(BaseNetResponse().apply { errmsg = "Hot map is busy" })
        assertEquals("Hot map is busy", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun infoGatheringContainerInflatesItsExplanationAfterTheBaseViews() {
        val parent = LinearLayout(activity)
        // The parent already holds one view, so the explanation must be added after it, as the
        // second child.
        parent.addView(View(activity))
        InfoGatheringExplainContainer(object : ICommuteItemContract.ICommuteActivity {})
            .onCreateView(LayoutInflater.from(activity), parent, AddressParam<Any, Any>())
        assertEquals(2, parent.childCount)
        val explain = parent.getChildAt(1) as TextView
        assertEquals(activity.getString(com.sdk.address.R.string.commute_info_gathering_explain), explain.text.toString())
    }
}
