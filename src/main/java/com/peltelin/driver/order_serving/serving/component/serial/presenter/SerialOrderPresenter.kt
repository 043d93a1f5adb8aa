/*
 * The TTS engine starts in the constructor and reports back through onInit. Until then, playTts
 * keeps only the latest text, and onInit speaks that text once the engine is ready.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.content.Context
import android.speech.tts.TextToSpeech
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.R

/**
 * Presents one serial order: speaks its TTS and words the grab countdown. In cheat mode the end of
 * the countdown replays the TTS instead of grabbing.
 */
class SerialOrderPresenter(
    private val context: Context,
    private var order: BroadOrder?,
    private val cheatMode: Boolean = false
) : TextToSpeech.OnInitListener {

    private val tts = TextToSpeech(context, this)
    private var ttsReady = false
    /**
     * Holds the text and utterance id until onInit runs; a newer call overwrites them.
     */
    private var pendingTts: Pair<String, String?>? = null

    override fun onInit(status: Int) {
        ttsReady = status == TextToSpeech.SUCCESS
        // ttsReady is set first, so this replay speaks. If init failed, playTts stores the text
        // again and the next line drops it.
        pendingTts?.let { playTts(it.first, it.second) }
        pendingTts = null
    }

    /**
     * Speaks the text, replacing what is being spoken; before the engine is ready the last text waits.
     */
    fun playTts(text: String?, orderId: String?) {
        if (text.isNullOrEmpty()) return
        // The order id is passed as the utterance id.
        if (ttsReady) tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, orderId) else pendingTts = text to orderId
    }

    /**
     * Forgets the order once its result is shown.
     */
    fun reset() {
        order = null
    }

    fun isCheatMode() = cheatMode

    fun getOrder() = order

    /**
     * Formats count into the string resource, for example 5 into the countdown text.
     */
    fun getCountDownText(count: Int): String = context.getString(R.string.hh_main_serial_grab_count_down, count)
}
