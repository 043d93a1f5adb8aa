/*
 * Owns one render engine, set up once in the constructor with the context, config, delegate and a
 * local bridge that forwards script calls to the handlers kept in bridges. renderCards parses the
 * array and fetches the template of every distinct card id. Then, on the main thread, it destroys
 * the kept views, renders each new card and keeps the whole new list. loadCards, notifyCardEvent,
 * removeCard and destroy all work on that kept list through the same engine, and destroy also
 * drops every registered bridge.
 */
package com.didi.casper.core

import android.content.Context
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.base.protocol.CasperLogger
import com.didi.casper.core.business.cardRequest
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.parseCardModels
import com.didi.casper.core.cache.CACasperManagerConfig
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.hummermodule.HummerRenderEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Renders the cards of a container: parses the card array, fetches the cards' templates, renders
 * each card through the render engine and keeps the cards with their views. Cards' scripts reach
 * the container's bridges through it.
 */
class CACasperManager(
    context: Context,
    config: CACasperManagerConfig,
    delegate: CACasperManagerDelegate?
) {
    /**
     * One handler per method name; registering a name again replaces its handler.
     */
    private val bridges = ConcurrentHashMap<String, (params: Map<String, Any?>?, callback: CAResponseCallback?) -> Unit>()

    private val cards = CopyOnWriteArrayList<CACasperCardModel>()

    /**
     * Looks the handler up at call time, so a bridge registered after the engine was set up is
     * still reached. An unknown name is only logged, and its callback is never called.
     */
    private val localBridge = object : CALocalBridgeProtocol {
        override fun invoke(methodName: String, params: Map<String, Any?>?, callback: CAResponseCallback?) {
            bridges[methodName]?.invoke(params, callback) ?: CasperLogger.log("no bridge $methodName")
        }
    }

    /**
     * Declared after localBridge, so that property is already set when setupLocalBridge runs;
     * Kotlin initialises properties in declaration order.
     */
    private val engine: CARenderEngineProtocol = HummerRenderEngine().apply {
        setupContext(context)
        setupConfig(config)
        setDelegate(delegate)
        setupLocalBridge(localBridge)
    }

    fun registerBridge(methodName: String, handler: (params: Map<String, Any?>?, callback: CAResponseCallback?) -> Unit) {
        bridges[methodName] = handler
    }

    /**
     * Renders the array's cards in place of the ones kept before. Every parsed card is returned;
     * one that failed to render has no view.
     */
    suspend fun renderCards(array: JSONArray?): List<CACasperCardModel>? {
        if (array == null) return null
        val models = parseCardModels(array)
        // A failed template request is logged and leaves every card without a template instead of
        // stopping the render.
        val templates = cardRequest(models.map { it.id }.distinct()).getOrElse {
            CasperLogger.log(it)
            emptyMap()
        }
        withContext(Dispatchers.Main) {
            // Old views are destroyed before any new card renders, so an empty array clears every
            // kept card.
            cards.forEach { engine.destoryRenderView(it.view) }
            cards.clear()
            models.forEach { model ->
                model.template = templates[model.id]
                engine.renderView(model).onSuccess { model.view = it }.onFailure { CasperLogger.log(it) }
            }
            cards.addAll(models)
        }
        return models
    }

    /**
     * Hands each kept card's data to its view.
     */
    fun loadCards() {
        // Runs on the caller's thread, unlike renderCards; a card with no view hands the engine a
        // null view.
        cards.forEach { engine.refreshData(it.view, it.data?.toString()) }
    }

    fun notifyCardEvent(cardModel: CACasperCardModel, eventName: String, params: Map<String, Any?>?) {
        engine.fireEvent(cardModel.view, cardModel.cardId ?: "", eventName, params)
    }

    fun removeCard(cardModel: CACasperCardModel?) {
        // A card that is not in the kept list is left alone, view included.
        if (cardModel != null && cards.remove(cardModel)) {
            engine.destoryRenderView(cardModel.view)
            cardModel.view = null
        }
    }

    fun destroy() {
        cards.forEach { engine.destoryRenderView(it.view) }
        cards.clear()
        bridges.clear()
    }
}
