/*
 * Hosts a vertical feed of cards: a JSON list is normalized, rendered by CACasperManager on an IO
 * coroutine, stored in allCards, and then turned into wrapper views on the main thread. Each
 * wrapper is tagged with its card's origin id, which getCard and removeCard use to find it later.
 * A card can be removed by the dismissXPanelCard bridge or by its height dropping to zero.
 * Display-state notifications go to every wrapper child after each render and after each
 * bridge-driven removal. destoryCasper cancels the shared scope, so coroutines launched afterwards
 * do not run.
 */
package com.didi.casper.core.business

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CAViewSizeListener
import com.didi.casper.core.base.protocol.CAXPanelHandler
import com.didi.casper.core.base.protocol.CasperLogger
import com.didi.casper.core.base.util.BaseEnvUtils
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CAFeedCardStyleModel
import com.didi.casper.core.business.view.CAFeedCardWrapperView
import com.didi.casper.core.cache.CACasperManagerConfig
import com.didi.casper.core.CACasperManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * context, config and delegate are passed unchanged to the CACasperManager this container owns.
 */
class CACasperStreamContainer(
    private val context: Context,
    private val config: CACasperManagerConfig = CACasperManagerConfig(true),
    private val delegate: CACasperManagerDelegate? = null
) {
    /**
     * 样式配置模型
     */
    private var cardConfigModel: CAFeedCardStyleModel = CAFeedCardStyleModel.create()

    /**
     * Feed内容容器
     */
    private val containerView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * casper引擎管理
     */
    private val casperManager = CACasperManager(context, config, delegate)

    /**
     * 防抖曝光协程
     */
    private var lastTrackJob: Job? = null

    /**
     * The IO scope is shared by render jobs and display-state jobs, and it is cancelled only in
     * destoryCasper.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Serializes renders so overlapping renderStreamByList calls cannot clear and refill allCards
     * at the same time; the UI reload runs while the lock is held.
     */
    private val mutex = Mutex()
    /**
     * 所有卡片
     */
    val allCards = mutableListOf<CACasperCardModel>()

    init {
        // The reload is forwarded only when the delegate also implements CAXPanelHandler;
        // otherwise the bridge call does nothing.
        casperManager.registerBridge("reloadXPanel") { param, _ ->
            (delegate as? CAXPanelHandler)?.reloadXPanel(param)
        }
        // The card id comes from the "id" entry of the bridge params, and display state is
        // refreshed only when a wrapper with that id was found and removed.
        casperManager.registerBridge("dismissXPanelCard") { param, _ ->
            if (removeCard(param?.get("id") as? String)) {
                handleDisplayStateChanged()
            }
        }
    }

    fun feedsContentView(): LinearLayout {
        return containerView
    }

    fun registerBridge(methodName: String, handler: (params: Map<String, Any?>?, callback: CAResponseCallback?) -> Unit) {
        casperManager.registerBridge(methodName, handler)
    }

    fun renderStreamByList(list: JSONArray?, completer: ((count: Int) -> Unit)? = null) {
        scope.launch {
            // Normalization runs outside the lock and the try block because it catches its own
            // per-element errors.
            val parseArray = convertToStandardJSONArray(list)
            try {
                mutex.withLock {
                    val result = casperManager.renderCards(parseArray)
                    allCards.clear()
                    // allCards is replaced wholesale: a null render result leaves it empty, and
                    // null entries are dropped.
                    result?.let { allCards.addAll(it.asSequence().filterNotNull()) }
                    withContext(Dispatchers.Main) {
                        reloadAllCards()
                        completer?.invoke(allCards.size)
                        // Posting queues the display check behind the current main-thread work,
                        // after the new wrappers are attached.
                        containerView.post { handleDisplayStateChanged() }
                    }
                }
            } catch (e: Throwable) {
                // Errors from rendering or the UI update are only logged, so completer is not
                // called when the failure comes before it.
                CasperLogger.log(Throwable("${this@CACasperStreamContainer} renderStreamByList mutex. error: ${e.message}"))
            }
        }
    }


    /**
     * Copies each element into a fresh JSONObject using the fields forEachField reports, keeping
     * the array length. For example, [{a:1}, 5] becomes [{a:1}, {}], because optJSONObject yields
     * null for 5 and the empty object is still added.
     */
    private fun convertToStandardJSONArray(list: JSONArray?): JSONArray {
        val result = JSONArray()
        if (list == null) {
            return result
        }
        for (i in 0 until (list.length())) {
            val obj = JSONObject()
            try {
                list.optJSONObject(i)?.let {
                    BaseEnvUtils.forEachField(it) { key, value ->
                        obj.put(key, value)
                    }
                }
            } catch (e: Throwable) {
                // A failing element is logged and still appended with whatever fields were copied
                // before the error.
                CasperLogger.log(Throwable("$this convertToStandardJSONArray. error: ${e.message}"))
            }
            result.put(obj)
        }
        return result
    }

    fun removeCard(cardId: String?): Boolean {
        if (cardId.isNullOrEmpty()) {
            return false
        }
        val view = getCard(cardId) ?: run {
            CasperLogger.log("$this removeCard cardId: $cardId 卡片不存在")
            return false
        }
        // Works only on the view tree; the wrapper is detached and emptied before its card data is
        // examined.
        containerView.removeView(view)
        view.removeAllViews()
        // Card data whose isValid() is not true is handed to casperManager.removeCard. In every
        // case the result is true, because the view was already removed.
        if (view.getCardData()?.isValid() == true) {
            return true
        }
        view.getCardData()?.let {
            casperManager.removeCard(it)
        }
        return true
    }

    fun getCard(cardId: String?): CAFeedCardWrapperView? {
        if (cardId.isNullOrEmpty()) {
            return null
        }
        // Matches the tag that reloadAllCards sets from the origin card id; a view with that tag
        // that is not a wrapper yields null.
        return containerView.findViewWithTag<View>(cardId) as? CAFeedCardWrapperView
    }

    fun destoryCasper() {
        scope.cancel()
        casperManager.destroy()
    }

    fun handleDisplayStateChanged(pageDisplay: Boolean = true) {
        // Nothing is dispatched until a render has stored cards.
        if (allCards.isEmpty()) {
            return
        }
        // Cancelling the previous job drops a notification that has not yet run on the main
        // thread, so rapid calls collapse toward the last one.
        lastTrackJob?.cancel()
        lastTrackJob = scope.launch {
            withContext(Dispatchers.Main) {
                containerView.children.forEach {
                    (it as? CAFeedCardWrapperView)?.onDisplayStateChanged(pageDisplay)
                }
            }
        }
    }

    fun reloadAllCards() {
        // Old wrappers are emptied first so their card views can be added to new wrappers, since a
        // View can have only one parent.
        containerView.children.forEach { (it as? ViewGroup)?.removeAllViews() }
        containerView.removeAllViews()
        allCards.forEachIndexed { index, model ->
            if (model.getView() == null) {
                return@forEachIndexed
            }
            val wrapperView = CAFeedCardWrapperView(context)
            wrapperView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            wrapperView.tag = model.getOriginCardId() ?: ""
            wrapperView.cardId = model.getOriginCardId() ?: ""
            wrapperView.setCardData(model)
            // index is the position in allCards, counting skipped models: if the model at 1 has no
            // view, the built wrappers get indexes 0 and 2.
            wrapperView.index = index
            wrapperView.trackModel = model.getTrackModel()
            model.getView()?.also { view ->
                wrapperView.addView(
                    view,
                    view.layoutParams ?: ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                // The wrapper copies the card view's visibility once, when it is built.
                wrapperView.visibility = view.visibility
                // 卡片高度变为0时移除该卡片
                (view as? CAViewSizeListener)?.setOnViewSizeChanged { sizeView, _, newHeight, _, _ ->
                    val wrapper = sizeView.parent as? CAFeedCardWrapperView
                    // A card that shrinks to zero height removes its own wrapper, which is found
                    // through the card view's parent.
                    if (newHeight == 0) {
                        removeCard(wrapper?.cardId)
                    }
                }
            }
            wrapperView.cardConfig = cardConfigModel
            containerView.addView(wrapperView)
        }
    }

    fun getCardConfigModel(): CAFeedCardStyleModel {
        return cardConfigModel
    }

    /**
     * Only wrappers built by later reloadAllCards calls receive the new model; existing wrappers
     * keep the reference they were given when built.
     */
    fun setCardConfigModel(model: CAFeedCardStyleModel) {
        cardConfigModel = model
    }
}
