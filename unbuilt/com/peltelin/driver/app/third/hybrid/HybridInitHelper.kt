/*
 * Provides a WebServiceInitConfig whose getters return lazily built online and mode-setting
 * services.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

class HybridInitHelper {

    companion object {

        class HybridServiceConfig : WebServiceInitConfig {

            // service设置值
            private val onlineService: BizOnlineService by lazy { BizOnlineService() }
            /**
             * Each lazy delegate builds its service on the first getter call, then returns that
             * same object for this config instance.
             */
            private val modeSettings: BizModeSettingService by lazy { BizModeSettingService() }

            override fun getOnlineService(): BizOnlineService {
                return onlineService
            }

            override fun getModeSettingService(): BizModeSettingService {
                return modeSettings
            }

        }

    }
}
