package com.didi.casper.core.business

import com.didi.casper.core.base.util.BaseEnvUtils
import org.json.JSONObject

class CasperContentLambda(private val json: JSONObject) {

    fun putField(key: String, value: Any?) {
        if (key == "casper_content") {
            // Copy the entries of the nested content object into the target JSON
            val content = value as? JSONObject
            // Only the "casper_content" key is flattened, with its entries merged into the top
            // level of json. A value that is not a JSONObject becomes null here.
            BaseEnvUtils.forEachEntry(content, PutEntryLambda(json)::putEntry)
        } else {
            json.put(key, value)
        }
    }

}
