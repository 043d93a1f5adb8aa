/*
 * Sends card requests over HTTP and turns the JSON replies into results: two feed variants return
 * a card array, and a template call returns a map from id to object. Each call builds its URL from
 * the shared environment config and runs the network call on the IO dispatcher. The handler used
 * is the one passed in or, failing that, the one from the service locator. Both feed calls send a
 * tracking event, either a failure with its message or a success with elapsed time and parsed card
 * ids. A null receiver or empty key parameter returns early without a request.
 */
package com.didi.casper.core.business

import com.didi.casper.core.base.protocol.CasperLogger
import com.didi.casper.core.base.util.forEachKey
import com.didi.casper.core.business.model.parseCardModels
import com.didi.casper.core.network.CACasperHttpRequest
import com.didi.casper.core.network.protocol.CACasperHttpHandlerProtocol
import com.didi.casper.core.runtime.CasperEnvironment
import com.didi.casper.core.runtime.CasperServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedHashMap

typealias CACapserFeedRequestModelCreator = () -> CACasperFeedRequestModel

typealias CACapserPreviewRequestModelCreator = () -> CACasperPreviewRequestModel

/**
 * 获取数据中的Card集合
 */
private fun getFeedRenderCards(jsonStr: String, dimensions: String): JSONArray? {
    CasperLogger.log(jsonStr)
    // Any exception is caught, logged and turned into null, so callers cannot tell malformed JSON
    // from a missing data, dimensions or cards level. For example,
    // {"data":{"home":{"cards":[..]}}} with dimensions "home" yields that array.
    return kotlin.runCatching {
        JSONObject(jsonStr).optJSONObject("data")?.optJSONObject(dimensions)
            ?.optJSONArray("cards")
    }.onFailure {
        CasperLogger.log(it)
    }.getOrNull()
}

/**
 * 请求信息流(Feed)卡片数据
 */
suspend fun CACasperFeedRequestModel?.feedsRequest(
    httpHandler: CACasperHttpHandlerProtocol? = null
): Result<JSONArray> {
    // A null request model succeeds with an empty array rather than failing.
    if (this == null) {
        return Result.success(JSONArray())
    }
    val params = toMap()
    // The dimensions string names the object under data that holds the cards; if it is missing,
    // not a string or empty, the result is an empty success and no request is sent.
    val dimensions = params["dimensions"] as? String
    if (dimensions.isNullOrEmpty()) {
        return Result.success(JSONArray())
    }
    val casperConfig = CasperEnvironment.instance.config
    val httpRequest = CACasperHttpRequest().apply {
        // The URL is plain concatenation, so any separator between host and path must come from
        // the config.
        url = casperConfig.host + casperConfig.feedPath
        this.params.putAll(params)
    }
    val startTime = System.currentTimeMillis()
    val result = withContext(Dispatchers.IO) {
        // An explicit handler wins; otherwise the service locator is asked, and if neither yields
        // a handler the block returns a failure without sending anything.
        val handler = httpHandler
            ?: CasperServiceLocator.getService(CACasperHttpHandlerProtocol::class.java) as? CACasperHttpHandlerProtocol
            ?: return@withContext Result.failure(Throwable("没有CAIHttpAdapter 实例"))
        // mapCatching turns a throw during parsing into a failure, and a null from
        // getFeedRenderCards becomes an empty array.
        handler.request(httpRequest).mapCatching { response ->
            // 成功时返回数据解析
            getFeedRenderCards(response.data, dimensions) ?: JSONArray()
        }
    }
    // 根据结果进行埋点上报
    result.exceptionOrNull()?.let { error ->
        CasperLogger.track(
            "tech_casper_monitor_feed_request_result",
            mapOf(
                "type" to 0,
                "error_message" to error.message
            )
        )
    }
    // Failures return here after being tracked, so only successful results reach card parsing.
    if (result.isFailure) {
        return result
    }
    val array = result.getOrThrow()
    // The parsed models are used only for the tracking event; the value returned is still the
    // original array.
    val cardIds = withContext(Dispatchers.IO) {
        parseCardModels(array)
    }
    // The duration counts from before the request, so it covers the network call and card parsing.
    CasperLogger.track(
        "tech_casper_monitor_feed_request_result",
        mapOf(
            "duration" to System.currentTimeMillis() - startTime,
            "type" to 1,
            "params" to cardIds.asSequence().map { it.cardId }.joinToString(",")
        )
    )
    return result
}

/**
 * 请求信息流(Feed)卡片数据
 */
suspend fun CACasperFeedRequestModelV2?.feedsRequestV2(
    httpHandler: CACasperHttpHandlerProtocol? = null
): Result<JSONArray> {
    if (this == null) {
        return Result.success(JSONArray())
    }
    val params = toMap()
    val resourceNames = params["resource_names"] as? String
    // Unlike the first variant, a missing or empty resource_names is a failure, not an empty
    // success.
    if (resourceNames.isNullOrEmpty()) {
        return Result.failure(Throwable("resource_names is null or empty"))
    }
    val casperConfig = CasperEnvironment.instance.config
    val httpRequest = CACasperHttpRequest().apply {
        url = casperConfig.v2Host + casperConfig.v2Path
        this.params.putAll(params)
    }
    val startTime = System.currentTimeMillis()
    val result = withContext(Dispatchers.IO) {
        val handler = httpHandler
            ?: CasperServiceLocator.getService(CACasperHttpHandlerProtocol::class.java) as? CACasperHttpHandlerProtocol
            ?: return@withContext Result.failure(Throwable("没有CAIHttpAdapter 实例"))
        // The resource_names string is used directly as the key under data, so "banner" reads
        // data.banner. Malformed JSON here fails the Result instead of being logged and turned
        // into null.
        handler.request(httpRequest).mapCatching { response ->
            // 成功时返回数据解析
            JSONObject(response.data).optJSONObject("data")?.optJSONArray(resourceNames) ?: JSONArray()
        }
    }
    // 根据结果进行埋点上报
    result.exceptionOrNull()?.let { error ->
        CasperLogger.track(
            "tech_casper_monitor_feed_request_result",
            mapOf(
                "type" to 0,
                "error_message" to error.message
            )
        )
    }
    if (result.isFailure) {
        return result
    }
    val array = result.getOrThrow()
    val cardIds = withContext(Dispatchers.IO) {
        parseCardModels(array)
    }
    CasperLogger.track(
        "tech_casper_monitor_feed_request_result",
        mapOf(
            "duration" to System.currentTimeMillis() - startTime,
            "type" to 1,
            "params" to cardIds.asSequence().map { it.cardId }.joinToString(",")
        )
    )
    return result
}

/**
 * 请求卡片模板数据
 */
suspend fun cardRequest(
    cardIds: List<String>,
    extensionParams: Map<String, Any?>? = null,
    httpHandler: CACasperHttpHandlerProtocol? = null
): Result<Map<String, JSONObject?>> {
    // An empty id list returns an empty map without a network call.
    if (cardIds.isEmpty()){
        return Result.success(emptyMap())
    }
    val casperConfig = CasperEnvironment.instance.config
    val httpRequest = CACasperHttpRequest().apply {
        url = casperConfig.host + casperConfig.cardPath
        // Fixed parameters are set first, so an extensionParams entry with the same key overwrites
        // them.
        params["access_key_id"] = CasperLogger.config.accessKeyId
        params["appversion"] = CasperLogger.config.appVersion
        // Ids are sent as one comma-joined value, so ["a","b"] becomes "a,b".
        params["card_ids"] = cardIds.joinToString(",")
        extensionParams?.let { params.putAll(it) }
    }
    return withContext(Dispatchers.IO) {
        val handler = httpHandler
            ?: CasperServiceLocator.getService(CACasperHttpHandlerProtocol::class.java) as? CACasperHttpHandlerProtocol
            ?: return@withContext Result.failure(Throwable("没有CAIHttpAdapter 实例"))
        handler.request(httpRequest).mapCatching { response ->
            val map = LinkedHashMap<String, JSONObject?>()
            // Each key under data maps to its value when that value is a JSON object and to null
            // otherwise, so keys are never dropped. A missing data object gives an empty map, and
            // the LinkedHashMap keeps the order in which forEachKey visits the keys.
            JSONObject(response.data).optJSONObject("data")?.let { jsonObject ->
                jsonObject.forEachKey { key, value ->
                    map[key] = value as? JSONObject
                }
            }
            map
        }
    }
}
