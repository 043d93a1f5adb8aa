package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 识别任务规范,所有识别任务的共有接口
 *
 */
interface IRecognizeTask {
    /**
     * 初始化
     */
    fun init(): IRecognizeTask

    /**
     * 取消该识别任务，如果可以的话
     *
     * @param needCallback 是否需要回调
     */
    fun cancelRecognizeTask(needCallback: Boolean)

    /**
     * 释放该识别任务
     */
    fun release()


}
