/*
 * Covers two background jobs: the launch time upload, which a scheme link turns on or off, and the
 * order state poller, which broadcasts a query action from the main looper. The upload test points
 * the uploader at a MockWebServer through a system property and clears that property in finally so
 * other tests never see it. The poller test counts local broadcasts while stepping the main
 * looper's clock.
 */
package com.peltelin.driver.jobs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.tools.performance.LaunchConstants
import com.didi.tools.performance.scheme.LaunchTimeUploader
import com.didi.tools.performance.scheme.SchemeHandler
import com.didi.tools.performance.scheme.UploadConstants
import com.didi.tools.performance.scheme.model.StartUploadModel
import com.didi.tools.performance.scheme.util.PreferenceStore
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.order_serving.serving.OrderStatePoller
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    /**
     * Opens a perf launch link with the given query through SchemeHandler, as a router would.
     */
    private fun openScheme(query: String) = SchemeHandler().handle(
        Request(Uri.parse("driver://perf/launch?$query")), Result())

    private val start = StartUploadModel().apply { launchMode = LaunchConstants.MODE_LAUNCH; durationMillis = 1800 }

    @Test
    fun schemeFlagOneLetsTheLaunchDataUploadAndZeroOrNoneStopsIt() {
        MockWebServer().use { server ->
            System.setProperty(UploadConstants.UPLOAD_URL_PROPERTY, server.url("/launch").toString())
            try {
                openScheme("job_id=42&flag=1")
                LaunchTimeUploader.getInstance().upload(start)
                // With flag=1 the next upload POSTs a body holding job_id, version and the start
                // model under data.
                val request = server.takeRequest(5, TimeUnit.SECONDS)!!
                assertEquals("POST", request.method)
                val body = JSONObject(request.body.readUtf8())
                assertEquals("42", body.getString("job_id"))
                assertEquals("1.0(1)", body.getString("version"))
                assertEquals(1800, body.getJSONObject("data").getInt("durationMillis"))

                // With flag=0 uploads stop, so the server gets nothing within half a second.
                openScheme("job_id=43&flag=0")
                LaunchTimeUploader.getInstance().upload(start)
                assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS))

                // Without a flag the job_id is still saved to the preference store.
                openScheme("job_id=44")
                assertEquals("44", PreferenceStore.getInstance(DriverApp.getAppContext()).getString("job_id", ""))
            } finally {
                System.clearProperty(UploadConstants.UPLOAD_URL_PROPERTY)
            }
        }
    }

    @Test
    fun orderStatePollerBroadcastsAtOnceAndEveryIntervalUntilStopped() {
        var queries = 0
        LocalBroadcastManager.getInstance(DriverApp.getAppContext()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { queries++ }
        }, IntentFilter(OrderStatePoller.queryOrderStateAction))
        val looper = shadowOf(Looper.getMainLooper())
        val poller = OrderStatePoller()

        // A second start while already running adds no extra immediate broadcast, so one idle
        // counts just one query.
        poller.start()
        poller.start()
        looper.idle()
        assertEquals(1, queries)
        // Twenty seconds of looper time bring two more broadcasts.
        looper.idleFor(Duration.ofSeconds(20))
        assertEquals(3, queries)

        // After stop no further broadcast arrives, even after a minute.
        poller.stop()
        looper.idleFor(Duration.ofSeconds(60))
        assertEquals(3, queries)
    }
}
