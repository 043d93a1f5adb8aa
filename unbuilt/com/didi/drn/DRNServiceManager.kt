package com.didi.drn

import com.didi.drn.core.DRNHeadlessJsTaskConfig
import com.didi.drn.core.DRNReactNativeHost
import com.didi.drn.util.DRNLogger
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.jstasks.HeadlessJsTaskConfig
import com.facebook.react.jstasks.HeadlessJsTaskContext
import com.facebook.react.jstasks.HeadlessJsTaskEventListener
import java.util.concurrent.CopyOnWriteArraySet

object DRNServiceManager {

    private var TAG = "DRNServiceManager"

    private val mActiveTasks: MutableSet<Int> = CopyOnWriteArraySet()

    private val mTaskEventListener = object : HeadlessJsTaskEventListener {
        override fun onHeadlessJsTaskStart(taskId: Int) {
            DRNLogger.log(TAG, "onHeadlessJsTaskStart: ")
        }

        override fun onHeadlessJsTaskFinish(taskId: Int) {
            mActiveTasks.remove(taskId)
            DRNLogger.log(TAG, "onHeadlessJsTaskFinish: ")
        }
    }

    /**
     * Evaluated once: if no application is held on first use, null is kept and every later task is
     * dropped.
     */
    private val sDRNReactNativeHostDelegate by lazy {
        val application = DRNApplicationHolder.getApplication()
        application?.let {
            DRNReactNativeHost(it)
        }
    }

    private fun getSDRNReactNativeHost(): DRNReactNativeHost? {
        return sDRNReactNativeHostDelegate
    }

    fun startTask(config: DRNHeadlessJsTaskConfig) {
        launchHeadlessJsTask(config)
    }

    private fun launchHeadlessJsTask(config: DRNHeadlessJsTaskConfig) {
        // Throws unless called on the UI thread.
        UiThreadUtil.assertOnUiThread()

        val taskConfig = HeadlessJsTaskConfig(
                config.taskName,
                config.data ?: Arguments.createMap(),
                -1,
                true
        )

        val instanceManager = getSDRNReactNativeHost()?.reactInstanceManager
        val reactContext = instanceManager?.currentReactContext
        if (reactContext == null) {
            instanceManager?.apply {
                // Load the bundle once the context exists, then start the task
                addReactInstanceEventListener(object : ReactInstanceEventListener{
                    override fun onReactContextInitialized(currentContext: ReactContext) {
                        currentContext.getCatalystInstance().loadScriptFromAssets(currentContext.getAssets(), config.bundlePath, false)
                        invokeStartTask(currentContext, taskConfig)
                        // The listener removes itself so later context initializations don't load
                        // the bundle and start this task again.
                        removeReactInstanceEventListener(this)
                    }
                })
            }
            // With no host, neither the listener nor the context is created, so the task is
            // skipped silently. A task started while the context is still being created only adds
            // its listener: creating it a second time throws.
            if (instanceManager?.hasStartedCreatingInitialContext() == false) {
                instanceManager.createReactContextInBackground()
            }
        } else {
            invokeStartTask(reactContext, taskConfig)
        }
    }

    private fun invokeStartTask(reactContext: ReactContext, taskConfig: HeadlessJsTaskConfig) {
        val headlessJSTaskContext = HeadlessJsTaskContext.getInstance(reactContext)
        // One listener for every task: the context keeps its listeners in a set, so adding it again
        // is a no-op.
        headlessJSTaskContext.addTaskEventListener(mTaskEventListener)

        // Task IDs are added on the UI thread; the copy-on-write set lets other threads read them
        // without locking.
        UiThreadUtil.runOnUiThread {
            val taskId = headlessJSTaskContext.startTask(taskConfig)
            mActiveTasks.add(taskId)
        }
    }

}
