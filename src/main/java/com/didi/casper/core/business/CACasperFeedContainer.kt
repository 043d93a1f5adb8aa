/*
 * Loads feed card data through the HTTP handler, renders it with CACasperManager and stacks each
 * rendered card, wrapped in a CAFeedCardWrapperView tagged with its card id, in a vertical
 * LinearLayout. reloadAllCardsByRequestAgent refills allCards and then rebuilds the views on the
 * main thread. reloadAllCards can also be called on its own to rebuild from the current allCards.
 * handleDisplayStateChanged waits 200 ms before checking which cards are visible and reports only
 * changes. Container size changes wait 500 ms before the listener runs, and destoryResource
 * cancels both pending tasks and destroys the manager.
 */
package com.didi.casper.core.business

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.didi.casper.core.CACasperManager
import com.didi.casper.core.base.protocol.CACasperFeedCardExposeDelegate
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.base.protocol.CAViewSizeListener
import com.didi.casper.core.base.protocol.CasperLogger
import com.didi.casper.core.base.util.BaseEnvUtils
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CAFeedCardStyleModel
import com.didi.casper.core.business.view.CAFeedCardWrapperView
import com.didi.casper.core.cache.CACasperManagerConfig
import com.didi.casper.core.network.protocol.CACasperHttpHandlerProtocol
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Feed 流容器
 * 负责加载 Feed 流数据，并且渲染卡片
 */
class CACasperFeedContainer(
    private val context: Context,
    private val httpHandler: CACasperHttpHandlerProtocol? = null,
    private val config: CACasperManagerConfig = CACasperManagerConfig(),
    private val delegate: CACasperManagerDelegate? = null,
    private val cardExposeDelegate: CACasperFeedCardExposeDelegate? = null
) {

    /**
     * Read by reloadAllCardsByRequestAgent, together with httpHandler, to request the feed; it is
     * set from outside and may still be null.
     */
    var feedsRequestModel: CACasperFeedRequestModel? = null

    /**
     * Invoked only through containerSizeChangedRunnable, so it runs on the main looper after a 500
     * ms quiet period.
     */
    private var containerSizeChangedListener: (() -> Unit)? = null

    fun setContainerSizeChangedListener(listener: () -> Unit) {
        this.containerSizeChangedListener = listener
    }

    /**
     * 容器 View，所有卡片都会添加到这个容器中
     */
    private val containerView = CASizeListenerLinearLayout(context).apply {
        this.orientation = LinearLayout.VERTICAL
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Callers embed this same view; cards are added to and removed from it in place.
     */
    fun feedsContentView(): LinearLayout {
        return containerView
    }

    /**
     * Casper 渲染实例
     */
    private val casperManager = CACasperManager(context = context, config, delegate)

    /**
     * 容器中所有被渲染后的卡片数据集合（包含渲染失败的卡片）
     */
    private var allCards = mutableListOf<CACasperCardModel>()

    /**
     * Returns the backing list itself, so it reflects later reloads.
     */
    fun getAllCards(): List<CACasperCardModel> {
        return allCards
    }

    /**
     * Feed 流中卡片的样式配置
     */
    var cardConfigModel: CAFeedCardStyleModel = CAFeedCardStyleModel.defaultStyle()

    /**
     * The pending visibility pass; each new call cancels it, and so does destoryResource.
     */
    private var lastTrackJob: Job? = null

    private val handler = Handler(Looper.getMainLooper())

    private val containerSizeChangedRunnable = Runnable {
        containerSizeChangedListener?.invoke()
    }

    init {
        containerView.setSizeChangedListener { _, _, _, _ ->
            handler.removeCallbacks(containerSizeChangedRunnable)
            // Every size change drops the pending runnable and posts it again, so a burst of
            // changes 100 ms apart produces one listener call, 500 ms after the last change.
            handler.postDelayed(containerSizeChangedRunnable, 500)
        }
    }

    /**
     * 注册容器桥
     */
    fun registerBridge(methodName: String, handler: (params: Map<String, Any?>?, callback: CAResponseCallback?) -> Unit) {
        casperManager.registerBridge(methodName, handler)
    }

    /**
     * <br>1. 从业务方的 HTTP 接口加载所有的卡片数据;
     * <br>2. 渲染所有卡片数据;
     * <br>3. 按照渲染后的卡片数据顺序依次添加卡片到 [containerView] 中;
     * <br>4. 渲染失败的卡片不添加;
     */
    suspend fun reloadAllCardsByRequestAgent() {
        // A failed request becomes null through getOrNull before it reaches renderCards.
        val response: JSONArray? = feedsRequestModel.feedsRequest(httpHandler).getOrNull()
        val feeds = casperManager.renderCards(response)
        // Cleared before refilling, so no cards from an earlier load stay behind; null entries
        // from the renderer are dropped.
        allCards.clear()
        feeds?.let { list ->
            allCards.addAll(list.filterNotNull())
        }
        // Views may only be changed on the main thread, hence the switch before the rebuild.
        withContext(Dispatchers.Main) {
            this@CACasperFeedContainer.reloadAllCards()
            if (!config.isCacheEnabled) {
                casperManager.loadCards()
            }
        }
    }

    /**
     * 删除 id 对应的卡片
     *
     * @param cardId 卡片唯一 id
     */
    fun removeCard(cardId: String) {
        // Finds the wrapper by the tag that reloadAllCards set to the card id; with duplicate ids
        // only the first match is removed.
        val card = getCard(cardId)
        card?.apply {
            // allCards is not changed here, so a later reloadAllCards adds this card again.
            removeAllViews()
            containerView.removeView(this)
            // Fixed cards lose only their views and stay in the manager.
            if (this.cardData?.isFixed != true) {
                casperManager.removeCard(this.cardData)
            }
        }
    }

    fun getCard(cardId: String): CAFeedCardWrapperView? {
        return containerView.findViewWithTag(cardId) as? CAFeedCardWrapperView
    }

    /**
     * 销毁资源
     */
    fun destoryResource() {
        handler.removeCallbacks(containerSizeChangedRunnable)
        lastTrackJob?.cancel()
        casperManager.destroy()
    }

    /**
     * 向下游写卡片是否显示状态
     * 1. 当改变 app 显示状态时，传入 pageDisplay 当前 app 显示状态, true 代表当前 page 在显示中, false 反之
     * 2. page 内上下滑时，无需传入参数, 默认按 page 显示中处理
     */
    suspend fun handleDisplayStateChanged(pageDisplay: Boolean = true) {
        if (allCards.isEmpty()) {
            return
        }

        withContext(Dispatchers.Main) {
            //加一层防抖, 防止快速滑动时, 不必要的埋点上报
            lastTrackJob?.cancel()
            // withContext waits for this child, so the call suspends until the pass ends or a
            // newer call cancels it.
            lastTrackJob = launch {
                delay(200)
                // When pageDisplay is false this rect stays empty and every card is reported as
                // hidden.
                val result = Rect()
                // 如果 pageDisplay 不为 true 则不需要获取容器的相对坐标
                if (pageDisplay) {
                    // 获取外层容器的相对坐标
                    containerView.getGlobalVisibleRect(result)
                }
                // Any exception is logged, and the remaining cards are skipped for this pass.
                try {
                    // 减小判断范围，只去判断有 view 和 cardId非空的卡片
                    val cards = allCards.asSequence().filter {
                        // View 非空校验
                        BaseEnvUtils.isValid(it.view)
                                // Id 非空校验
                                && BaseEnvUtils.isValid(it.cardId)
                    }
                    cards.forEach { cardModel ->
                        // 默认 false 代表卡片不可见, 如果 pageDisplay 传入的不是 true 代表外层不可见
                        var show = false
                        // 如果 page 在显示中, 则计算卡片是否可见
                        if (pageDisplay) {
                            // true when any part of the card view is visible on screen.
                            show = cardModel.view?.getLocalVisibleRect(result) == true
                        }
                        val cardId = cardModel.cardId ?: ""
                        // If no wrapper carries this id, card?.show is null, which never equals
                        // show, so the event is sent again on every pass.
                        val card = getCard(cardId)

                        //只有卡片曝光状态改变时才向下游发送消息
                        if (card?.show != show) {
                            // Stored on the wrapper so the next pass compares against this value.
                            card?.show = show
                            val param = mapOf("onDisplay" to show)
                            if (show) {
                                // Runs on the main thread and only on a change to visible.
                                cardExposeDelegate?.onCardExposed(card = card)
                            }
                            CasperLogger.log("${this@CACasperFeedContainer.javaClass.simpleName} displayStatusDidChange id:${cardModel.cardId} show: $show")
                            // The card receives a displayStatusDidChange event with onDisplay set
                            // to the new state.
                            casperManager.notifyCardEvent(cardModel, "displayStatusDidChange", param)
                        }
                    }
                } catch (e: Throwable) {
                    CasperLogger.log(e)
                }
            }
        }
    }

    /**
     * 根据已渲染的卡片数据重新添加所有卡片 View
     */
    fun reloadAllCards() {
        // 移除容器内所有卡片，重新添加全部卡片
        for (view in containerView.children) {
            (view as? ViewGroup)?.removeAllViews()
        }
        // The inner loop detaches each card view from its old wrapper first, because a view that
        // still has a parent cannot be added to the new wrapper below.
        containerView.removeAllViews()
        // index counts failed cards too, so if the card at position 1 failed, the wrappers carry
        // indexes 0 and 2.
        allCards.forEachIndexed { index, cardModel ->
            // Casper 渲染失败时 view == null, 这类卡片直接忽略
            cardModel.view?.apply {
                val container = CAFeedCardWrapperView(this@CACasperFeedContainer.context).apply {
                    this.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // getCard depends on the tag equalling the card id; a null id gives an empty
                    // tag.
                    this.tag = cardModel.cardId ?: ""
                    this.cardId = cardModel.cardId ?: ""
                    this.cardData = cardModel
                    this.index = index
                    this.trackModel = cardModel.trackModel
                }
                // The card keeps its own layout params and falls back to WRAP_CONTENT in both
                // directions.
                val cardLayoutParams = this.layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                container.addView(this, cardLayoutParams)
                // The visibility is copied once, when the wrapper is built.
                container.visibility = this.visibility
                if (this is CAViewSizeListener) {
                    // A card that reports a new height of 0 while it is still inside its wrapper
                    // is removed through removeCard.
                    this.setOnViewSizeChanged(listener = { view, _, newHeight, _, _ ->
                        val parent = view.parent
                        if (newHeight == 0 && parent is CAFeedCardWrapperView) {
                            removeCard(parent.cardId)
                        }
                    })
                }
                cardModel.view?.let {
                    // Every wrapper gets the shared feed style that is current at rebuild time.
                    container.cardConfig = cardConfigModel
                }
                // Wrappers are appended in allCards order.
                containerView.addView(container)
            }
        }
    }
}
