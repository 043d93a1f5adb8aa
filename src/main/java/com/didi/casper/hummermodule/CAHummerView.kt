/*
 * Renders a card as a frame holding one TextView. render checks the card has a template, makes a
 * HummerContext holding the card's data text under injectDataKey, shows the text and tells
 * hMRenderListener. refreshData replaces the injected text and the shown text, and fireEvent
 * dispatches to the context. Neither reaches a context until render has run, or after destroy has
 * dropped it.
 */
package com.didi.casper.hummermodule

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.base.protocol.CAViewSizeListener
import com.didi.casper.core.base.protocol.CasperLogger
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.util.DebugTagHandler
import com.didi.casper.hummermodule.protocol.CAHummerRenderListener
import com.didi.hummer.context.HummerContext
import org.json.JSONObject

/**
 * A card rendered by the Hummer script engine. The engine here is a stand-in that runs no script:
 * the card shows its data's title (or its id) as text, and its data and events go to the stand-in.
 */
class CAHummerView(context: Context) : FrameLayout(context), CAViewSizeListener {
    var caLocalBridge: CALocalBridgeProtocol? = null
    var casperDelegate: CACasperManagerDelegate? = null
    var injectDataKey = ""
    var autoReleaseInstance = false
    var hMRenderListener: CAHummerRenderListener? = null
    var data: CACasperCardModel? = null
    var tagHandler: DebugTagHandler? = null

    /**
     * Null before render and after destroy; while it is null, fireEvent and refreshData skip the
     * context.
     */
    private var hummerContext: HummerContext? = null
    /**
     * Once turned on it stays on; it only adds a log line per event.
     */
    private var inspecting = false
    private val content = TextView(context)
    private var sizeListener: ((View, Int, Int, Int, Int) -> Unit)? = null

    fun enableDebugInspector() {
        inspecting = true
    }

    /**
     * A card without a template fails; any other shows at once.
     */
    fun render() {
        val card = data
        // A null card also fails, with the message "card null has no template".
        if (card?.template == null) {
            hMRenderListener?.renderFailed(IllegalStateException("card ${card?.cardId} has no template"))
            return
        }
        // A fresh context on every render, so an earlier one is dropped.
        hummerContext = HummerContext().apply { set(injectDataKey, card.data.toString()) }
        show(card.data)
        // A re-render reuses the same TextView; adding it again would throw, since it already has
        // a parent.
        if (content.parent == null) addView(content)
        // Always reports a null JSValue.
        hMRenderListener?.renderSuccess(hummerContext, null)
    }

    fun fireEvent(type: CAHummerEventType, methodName: String, params: Map<String, Any?>?) {
        if (inspecting) CasperLogger.log("${data?.cardId} ${type.name} $methodName $params")
        // Null params are sent as an empty map.
        hummerContext?.dispatchEvent(type.name, methodName, params ?: emptyMap<String, Any?>())
    }

    fun refreshData(jsonStr: String) {
        hummerContext?.set(injectDataKey, jsonStr)
        // Text that is not a JSON object leaves the shown text unchanged, even though the context
        // already holds the new string.
        runCatching { show(JSONObject(jsonStr)) }
    }

    fun destroy() {
        // Leaves the view and its text in place; only the context goes.
        hummerContext = null
    }

    override fun setOnViewSizeChanged(listener: (view: View, newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) -> Unit) {
        sizeListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeListener?.invoke(this, w, h, oldw, oldh)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With autoReleaseInstance set, a detached card loses its context until render runs again.
        if (autoReleaseInstance) destroy()
    }

    private fun show(cardData: JSONObject?) {
        // Example: {"title":""} or a missing title shows the card id instead; a null id leaves the
        // text empty.
        content.text = cardData?.optString("title").takeUnless { it.isNullOrEmpty() } ?: data?.cardId
    }
}
