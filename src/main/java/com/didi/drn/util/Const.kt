/*
 * Holds shared string constants: the scheme, host and paths of drn routing URIs, the base bundle
 * name and prefix, start and end timing keys, snake_case event ids with display labels, and a
 * track end marker.
 */
package com.didi.drn.util

object Const {
    //DRN协议参数
    const val SCHEME_DRN = "drn"
    const val SCHEME_DRN_PATH = "/page"

    /**
     * Begins with the value of SCHEME_DRN_PATH, so a prefix test against /page also matches this
     * path.
     */
    const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"

    const val SCHEME_DRN_HOST = "router"
    const val CONST_BASE_BUNDLE_NAME = "drn-base"
    /**
     * Uses an underscore where the bundle name above uses a hyphen, so the two strings are not
     * interchangeable.
     */
    const val CONST_BASE_BUNDLE_PREFIX = "drn_base"

    const val CONST_IS_FATAL = "isFatal"

    //Bundle名
    // 通用DRN页面相关
    const val GET_ENGINE_START = "getEngineStart"
    /**
     * Timing keys come in start/end pairs for the engine, base bundle load, biz bundle request and
     * biz bundle load.
     */
    const val GET_ENGINE_END = "getEngineEnd"
    const val BASE_BUNDLE_LOAD_START = "baseBundleLoadStart"
    const val BASE_BUNDLE_LOAD_END = "baseBundleLoadEnd"
    /**
     * Each drn_ prefixed id here has a matching *_NAME label further down.
     */
    const val BUNDLE_LOAD_BASE = "drn_bundle_load_base"
    const val BUNDLE_DOWNLOAD_BASE = "drn_bundle_download_base"
    const val BIZ_BUNDLE_REQUEST_START = "bizBundleRequestStart"
    const val BIZ_BUNDLE_REQUEST_END = "bizBundleRequestEnd"
    const val BIZ_BUNDLE_LOAD_START = "bizBundleLoadStart"
    const val BIZ_BUNDLE_LOAD_END = "bizBundleLoadEnd"
    const val BUNDLE_LOAD_BIZ = "drn_bundle_load_biz"

    const val BUNDLE_FETCH_BIZ = "drn_bundle_fetch_biz"
    const val BUNDLE_DOWNLOAD_BIZ = "drn_bundle_download_biz"
    const val OPEN_PAGE_START = "openPageStart"
    const val RENDER_START = "renderStart"
    const val RENDER_FINISH = "renderFinish"
    const val BUNDLE_DOWNLOAD_BASE_NAME = "Base Bundle 下载"
    const val BUNDLE_LOAD_BASE_NAME = "Base Bundle 加载"
    const val BUNDLE_DOWNLOAD_BIZ_NAME = "Biz Bundle 下载"
    const val BUNDLE_LOAD_BIZ_NAME = "Biz Bundle 加载"
    const val BUNDLE_FETCH_BIZ_NAME = "Biz Bundle 下载"

    //DRN 相关
    const val FCP = "FCP"
    const val PAGE_QUIT_NAME = "页面退出"
    const val PAGE_QUIT = "drn_page_quit"

    //页面访问
    const val PAGE_VIEW = "pageView"
    const val PAGE_VIEW_NAME = "页面访问"
    /**
     * Holds the same text as FCP, while its paired event id is page_fcp.
     */
    const val PAGE_FCP_NAME = "FCP"
    const val PAGE_FCP = "page_fcp"

    //track 常量
    const val TRACK_END = "end"
}
