/*
 * Collects the parameters of a feed request and flattens them into a map whose keys are the
 * request's field names. Required fields always appear, even at their defaults. Optional fields
 * appear only when set. Extensions are merged last.
 */
package com.didi.casper.core.business

/**
 * CASPER FEED 接口请求参数
 */
class CACasperFeedRequestModelV2 {
    var accessKeyId: Int = 2

    var appVersion: String = ""
    var channelId: Int = 0
    var lang: String = ""
    var model: String = ""
    var oaid: String = ""
    var os: String = ""
    var platformType: Int = 2

    var utcOffset: Int = 0
    var dataType: Int = 0

    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var brand: String = ""
    var token: String = ""
    var ticket: String = ""
    var uid: String = ""

    var resourceNames: String = ""
    var scene: String = ""
    var businessId: Int = 0

    // OPTIONAL
    var orderId: String? = null
    /**
     * Each optional field left null is omitted from toMap rather than sent as a null value.
     */
    var cityId: Int? = null
    var lat: String? = null
    var lng: String? = null
    var fromCityId: Int? = null
    var fromLat: String? = null
    var fromLng: String? = null
    var toLat: String? = null
    var toLng: String? = null

    // 额外参数
    var extensions: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Builds a new map on each call, so callers can change the result without touching this
     * object. For example, cityId = 5 with lat null gives "city_id" to 5 and no "lat" key.
     */
    fun toMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        map["access_key_id"] = accessKeyId
        map["appversion"] = appVersion
        map["channel_id"] = channelId
        map["lang"] = lang
        map["model"] = model
        map["oaid"] = oaid
        map["os"] = os
        map["platform_type"] = platformType
        map["utc_offset"] = utcOffset
        map["datatype"] = dataType
        map["width"] = screenWidth
        map["height"] = screenHeight
        map["brand"] = brand
        map["token"] = token
        map["ticket"] = ticket
        map["uid"] = uid
        map["resource_names"] = resourceNames
        map["scene"] = scene
        map["business_id"] = businessId
        orderId?.let { map["order_id"] = it }
        cityId?.let { map["city_id"] = it }
        lat?.let { map["lat"] = it }
        lng?.let { map["lng"] = it }
        fromCityId?.let { map["from_city_id"] = it }
        fromLat?.let { map["from_lat"] = it }
        fromLng?.let { map["from_lng"] = it }
        toLat?.let { map["to_lat"] = it }
        toLng?.let { map["to_lng"] = it }
        // Running putAll last lets an extension such as "lang" replace the built-in value.
        // Extension entries with null values are kept as null entries.
        map.putAll(extensions)
        return map
    }
}
