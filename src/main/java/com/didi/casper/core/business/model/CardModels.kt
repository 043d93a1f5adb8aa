/*
 * Turns a feed JSON array into card models and skips entries that are not objects.
 */
package com.didi.casper.core.business.model

import com.didi.casper.core.base.util.BaseEnvUtils
import com.didi.casper.core.business.CardValidityCheck
import com.didi.casper.core.business.CasperContentLambda
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the cards of a feed array, {"id", "data", "track", "fixed"} each, with the entries of a
 * "casper_content" object in data lifted to its top level. Cards without id or data are dropped.
 */
fun parseCardModels(array: JSONArray): List<CACasperCardModel> = (0 until array.length()).mapNotNull { index ->
    val item = array.optJSONObject(index) ?: return@mapNotNull null
    // A fresh object, so the card never shares the item's own data object, and data is never null
    // here.
    val data = JSONObject()
    item.optJSONObject("data")?.let { BaseEnvUtils.forEachField(it, CasperContentLambda(data)::putField) }
    // A missing id reads as "" and a missing fixed as false; CardValidityCheck decides which cards
    // stay.
    CACasperCardModel(item.optString("id"), data, item.optJSONObject("track"), item.optBoolean("fixed"))
        .takeIf { CardValidityCheck.isCardValid(it) }
}
