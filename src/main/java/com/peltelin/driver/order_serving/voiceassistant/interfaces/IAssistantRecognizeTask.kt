/*
 * Adds to the common recognize-task contract a call that starts speech recognition.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 语音助手识别任务抽象
 *
 */
interface IAssistantRecognizeTask : IRecognizeTask {
    /**
     * Both recognitionList and its entries are nullable.
     */
    fun startAsr(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int,recognitionList : List<String?> ?)
}
