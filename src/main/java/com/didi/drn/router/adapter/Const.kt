/*
 * Holds compile-time string constants for DRN routing: the host and path of the router scheme, the
 * class name of the default container activity, the names of route parameters, and the path of a
 * debug entry.
 */
package com.didi.drn.router.adapter

object Const {

    /**
     * 路由相关
     */
    const val SCHEME_DRN_HOST = "router"
    const val SCHEME_DRN_PATH = "/page"
    const val DRN = "drn"
    const val DRN_DEFAULT_CONTAINER = "com.didi.drn.container.DRNActivity"
    const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
    //路由配置的参数
    const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
    const val DRN_URL_PARAM = "drnUrl"
    const val DRN_BUNDLE_PARAM = "drnBundle"
    const val DRN_DELEGATE_PARAM = "drnDelegate"
    const val DRN_URLS_PARAM = "drnURLs"
    const val DRN_IS_NEW_BUNDLE_MANAGER_PARAM = "isNewBundleManager"
    const val DRN_PAGE_PARAM = "drnPage"
    /**
     * 调试入口path
     */
    const val DRN_DEV_PATH = "dev"
}
