package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 语音识别数据采集规范
 *
 */
interface IVoiceDataSource {
    /**
     * 启动数据采集
     */
    fun start()

    /**
     * 停止数据采集
     */
    fun stop()

    /**
     * 获取语音数据帧，如果没有则返回null
     */
    fun fetchPcm16kVoiceFrame(): ByteArray?
}
