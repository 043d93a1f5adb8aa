/*
 * Holds compile-time constants in a single object: string keys and names, numeric codes, cache
 * size limits and a JavaScript template. Because every member is const, each use is inlined where
 * it is read, so changing a value means recompiling the code that uses it. WEB_PERFORMANCE_SCRIPT
 * has eight %s slots, filled in order from webviewLoadTime to prior_start_web. Only the first slot
 * is not wrapped in quotes, so it must be a JavaScript expression such as a number.
 */
package com.didi.onehybrid.business

import android.util.Log

object FusionConstants {

    const val DEFAULT_VALUE = "0"
    const val VERSION: Int = 1
    const val ACTIVE: Int = 0
    const val PARAM_VALUE_KEY = "param_value"

    const val USER_AGENT = "FusionKit/2.0.0"
    const val CORS_ORIGIN_HEADER = "Access-Control-Allow-Origin"
    const val WHITE_CHECKER_NAME = "whiteChecker"

    const val FUSION_VERSION_CODE = 202206

    /**
     * Log.INFO is the Android log priority constant, so this level compares numerically against
     * the other Log priorities.
     */
    const val DEBUG_LEVEL = Log.INFO

    const val ENTRY_COUNT = 5
    /**
     * Both multipliers are Float fractions; the low-memory one is 0.0F, so any size multiplied by
     * it gives zero.
     */
    const val MAX_SIZE_MULTIPLIER = 0.1F
    const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.0F

    const val WEB_DELEGATE = "webDelegate"
    const val WEB_ASSEMBLER = "webAssembler"

    const val FUSION_HEADER_SOURCE_CACHE = 1
    const val FUSION_HEADER_SOURCE_NET = 1
    const val FUSION_HEADER_KEY = "1"
    const val FUSION_SOURCE_KEY = "fusion_source"
    const val MAX_DIR_LEN = 11
    /**
     * The L suffix keeps the product in Long: 1024 × 1024 × 150 = 157,286,400 bytes, or 150 MiB.
     */
    const val MAX_DIR_SIZE = 1024L * 1024 * 150
    const val FUSION_CACHE_DIR = "fusioncache"

    const val NET_STATE = "net"

    /**
     * These four codes are strings while the codes below are Int, so a comparison must use the
     * matching type.
     */
    const val ERROR_CODE_BAD_REQUEST = "400"
    const val ERROR_CODE_UNAUTHORIZED = "401"
    const val ERROR_CODE_CALLBACK = "402"
    const val ERROR_CODE_FORBIDDEN = "403"

    const val ERROR_CODE_CALLBACK_TIMEOUT = 10023
    const val ERROR_CODE_NO_INTERFACE = 2
    const val ERROR_CODE_NO_MODULE = 2
    const val ERROR_CODE_INVALID_ARGUMENTS = 3

    const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
    const val SENSITIVE_PARAM_FROM = "from"
    const val SENSITIVE_PARAM_KEY = "param"
    const val SENSITIVE_PARAM_PATH = "path"

    const val FUSION_OFFLINE_EVENT = "fusion_offline_event"
    const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"

    //web加载统计
    const val WEB_PERFORMANCE_SCRIPT = "javascript:(function () { \n" +
            "                             window.FKMetrics={}; \n" +
            "                              window.FKMetrics.webviewLoadTime = %s;\n" +
            "                               window.FKMetrics.behavior_id='%s'; \n" +
            "                               window.FKMetrics.launch_state='%s'; \n" +
            "                               window.FKMetrics.net_state='%s'; \n" +
            "                               window.FKMetrics.brand='%s'; \n" +
            "                               window.FKMetrics.async_load='%s'; \n" +
            "                               window.FKMetrics.login_state='%s'; \n" +
            "                               window.FKMetrics.prior_start_web='%s'; \n" +
            "                              })();"

    const val SENSITIVE_PARAM_MONITOR_EVENT = "tech_sensitive_param_monitor"
    const val SENSITIVE_PARAM_MONITOR_PARAM_KEY = "param_key"

    const val WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"

    const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"

    const val OFFLINE_SOURCE = "offline"
    const val CACHE_SOURCE = "cache"

}
