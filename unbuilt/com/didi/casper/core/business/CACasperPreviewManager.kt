/*
 * Prefetches preview cards: a rate-limited request gets a card list from the configured preview
 * host and path. Cards that should preload and are not yet cached are then downloaded
 * concurrently. prefetchJSTemplateResourceWithParams drives this path, with isCanExecute as the
 * gate, fetchCardData doing the request and parse on the IO dispatcher, and downloadCards handing
 * URLs to CasperLoader. The settable httpHandler and config override CasperConfigHolder's values
 * and fall back to them when null. The last-run timestamp in ConfigPrefs is the only state kept
 * between calls.
 */
package com.didi.casper.core.business

import com.didi.casper.core.base.protocol.CasperLogger
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CADownloadSource
import com.didi.casper.core.business.model.CardModelParser
import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.loader.CasperLoader
import com.didi.casper.core.loader.cache.CardCache
import com.didi.casper.core.manager.CasperConfigHolder
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.protocol.CACasperHttpHandlerProtocol
import com.didi.casper.core.util.ConfigPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object CACasperPreviewManager {

    private const val FEEDS_PREFETCH_LAST_TIME_SP_KEY = "feeds_prefetch_last_time"

    /**
     * HTTP 请求处理器，未设置时从服务中查找
     */
    var httpHandler: CACasperHttpHandlerProtocol? = null

    /**
     * A set httpHandler wins; otherwise the service lookup is used only if it casts to the
     * protocol, else null is returned.
     */
    private fun resolveHttpHandler(): CACasperHttpHandlerProtocol? {
        return httpHandler
            ?: CasperConfigHolder.getService(CACasperHttpHandlerProtocol::class.java) as? CACasperHttpHandlerProtocol
    }

    var config: CACasperConfig? = null

    fun getCasperConfig(): CACasperConfig {
        return config ?: CasperConfigHolder.getConfig()
    }

    suspend fun downloadPreviewCard(card: CACasperCardModel) {
        downloadCards(listOf(card))
    }

    suspend fun prefetchJSTemplateResourceWithParams(requestParams: () -> CACasperPreviewRequestModel) {
        if (!isCanExecute()) {
            return
        }

        // The params lambda runs only after the interval gate has passed and its timestamp has
        // been stored.
        val params = requestParams()

        val request = CARequest()
        request.url =
            getCasperConfig().getPreviewRequest().getHost() + getCasperConfig().getPreviewRequest().getPath()
        request.params.putAll(params.getParams())
        // The duration tracked on success spans both the request and the parsing of the card list.
        val startTime = System.currentTimeMillis()
        fetchCardData(request)
            .onFailure {
                CasperLogger.log(it)
                CasperLogger.track(
                    "tech_casper_monitor_preview_request_result",
                    mapOf(
                        "type" to 0,
                        "error_message" to it.message
                    )
                )
            }
            .onSuccess {
                CasperLogger.track(
                    "tech_casper_monitor_preview_request_result",
                    mapOf(
                        "duration" to (System.currentTimeMillis() - startTime),
                        "type" to 1,
                        "params" to it.asSequence().map { p -> p.id }.joinToString(",")
                    )
                )
                downloadCards(it)
            }
    }

    private suspend fun fetchCardData(request: CARequest): Result<List<CACasperCardModel>> {
        return withContext(Dispatchers.IO) {
            val handler = resolveHttpHandler()
            if (handler == null) {
                // A missing handler becomes a failed Result, so the caller logs and tracks it with
                // type 0 instead of throwing.
                return@withContext Result.failure(Throwable("当前没有CAIHttpAdapter实例"))
            }
            val resp = handler.fetch(request)
            runCatching {
                val response = resp.getOrThrow()
                CasperLogger.log("preview feeds data: " + response.data)
                // A non-success response still returns success with an empty list, so it is
                // tracked as type 1 with empty params and downloadCards returns at once.
                if (!response.isSuccess) {
                    CasperLogger.log("request preview feeds error! statusCode: " + response.statusCode + " errorCode: " + response.errorCode + " errorMsg: " + response.errorMsg)
                    return@runCatching emptyList()
                }

                // A missing data object, a missing cards array or a null parse result all become
                // an empty list.
                getCardJSONArray(response.data)?.let {
                    return@runCatching CardModelParser.parse(it) ?: emptyList()
                } ?: run { emptyList() }
            }
        }
    }

    private suspend fun downloadCards(cards: List<CACasperCardModel>) {
        CasperLogger.log("CACasperPreviewManager::download 开始下载卡片")
        if (cards.isEmpty()) return
        try {
            withContext(Dispatchers.IO) {
                // 只下载需要预加载且尚未缓存的卡片，按 id 去重后并发下载
                cards.asSequence()
                    .filter { it.isPreload && !CardCache.contains(it.url ?: "") }
                    .distinctBy { it.id }
                    .map {
                        // Each card's params are copied into a new map, and download_source is set
                        // last, so it overrides any same key in params.
                        async(Dispatchers.IO) {
                            val map = mutableMapOf<String, Any>()
                            map.putAll(it.params)
                            map["download_source"] = CADownloadSource.PreLoad.value
                            CasperLoader.download(it.url, map)
                        }
                    }
                    .toList()
                    .awaitAll()
            }
        } catch (e: Throwable) {
            // A failing download cancels its siblings inside the withContext scope, and the
            // exception is logged here rather than passed to the caller.
            CasperLogger.log(e)
        }
    }

    private fun getCardJSONArray(data: String): JSONArray? {
        try {
            // The response body must look like {"data":{"cards":[...]}}; malformed JSON is logged
            // and yields null.
            return JSONObject(data)
                .optJSONObject("data")
                ?.optJSONArray("cards")
        } catch (e: Throwable) {
            CasperLogger.log(e)
            return null
        }
    }

    /**
     * 按配置的时间间隔限制预取频率，允许执行时记录本次时间
     */
    private suspend fun isCanExecute(): Boolean {
        // An interval of zero or less turns prefetching off entirely.
        if (getCasperConfig().getPreviewRequest().getInterval() <= 0) {
            return false
        }
        return withContext(Dispatchers.Default) {
            val prevTime = ConfigPrefs.getInstance()
                .getLong(FEEDS_PREFETCH_LAST_TIME_SP_KEY, 0)
            val currentTime = System.currentTimeMillis()
            // Example: with an interval of 60000 and a stored time of 1000000, a call at 1030000
            // is skipped; a call at 1061000 runs and stores 1061000, even if the request that
            // follows fails.
            if (currentTime - prevTime < getCasperConfig().getPreviewRequest().getInterval()) {
                false
            } else {
                ConfigPrefs.getInstance()
                    .putLong(FEEDS_PREFETCH_LAST_TIME_SP_KEY, currentTime)
                true
            }
        }
    }
}
