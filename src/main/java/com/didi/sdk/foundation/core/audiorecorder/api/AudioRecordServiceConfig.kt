/*
 * Only a namespace. The nested interfaces group listener types by manager (login, online state,
 * order and travel serving, TTS), and none of them declares a method.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

class AudioRecordServiceConfig {
    class AudioRecordBizManagers {
        interface BizPassportManager {
            interface LoginStateChangedListener
        }

        interface BizOnlineStateManager {
            interface OnlineStateChangedListener
        }

        interface BizOrderServingManager {
            interface OrderOrStateChangedListener

            interface TravelServingStateChangedListener
        }

        interface TtsService {
            interface TtsListener
        }
    }
}
