/*
 * Renders Casper card models as Hummer views and forwards events and data refreshes to them.
 * Callers pass in the config, context, local bridge and delegate through the setup methods, and
 * both setupConfig and setupContext must run before renderView, which reads the lateinit context
 * and config. renderView suspends, builds a CAHummerView and gives it a listener that resumes the
 * caller with either the view or a failure. The event and refresh methods act only on CAHummerView
 * instances and ignore any other view or null.
 */
package com.didi.casper.hummermodule

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.base.protocol.CATypefaceProvider
import com.didi.casper.core.base.protocol.CasperLogger
import com.didi.casper.core.base.util.BaseEnvUtils
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.cache.CACasperManagerConfig
import com.didi.casper.core.cache.CacheDebugSwitch
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.core.util.DebugTagHandler
import com.didi.casper.hummermodule.protocol.CAHummerRenderListener
import com.didi.hummer.context.HummerContext
import com.didi.hummer.core.engine.JSValue
import com.didi.hummer.HummerConfig
import com.didi.hummer.HummerSDK
import com.didi.hummer.trace.HummerTrace
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class HummerRenderEngine : CARenderEngineProtocol {

    private var delegate: CACasperManagerDelegate? = null
    private lateinit var context: Context
    private lateinit var config: CACasperManagerConfig
    private var localBridge: CALocalBridgeProtocol? = null

    /**
     * Resolves a typeface through the registered provider, if any.
     */
    private fun lookupTypeface(
        ctx: Context,
        family: String,
        renderScale: Int,
    ): Typeface? = CATypefaceProvider.lookup?.lookup(ctx, family, renderScale)

    /**
     * The SDK init is launched on the main dispatcher, so it runs after construction returns
     * rather than inside it, and it is skipped when no app context exists at that moment.
     */
    init {
        // Initialise the Hummer SDK in the background once an app context is available
        if (BaseEnvUtils.getAppContext() != null) {
            GlobalScope.launch(Dispatchers.Main) {
                // The font adapter routes each lookup through lookupTypeface, so families resolve
                // to null when no provider is registered.
                HummerSDK.init(
                    BaseEnvUtils.getAppContext(), HummerConfig.Builder()
                        .setTrace(
                            HummerTrace("Casper", "1.0.0")
                        )
                        .setFontAdapter { ctx, family, renderScale ->
                            lookupTypeface(ctx, family, renderScale)
                        }
                        .setNamespace("CasperNamespace")
                        .build()
                )
            }
        }
    }


    override fun setupConfig(config: CACasperManagerConfig) {
        this.config = config
    }

    override fun setupContext(context: Context) {
        this.context = context
    }

    override fun setupLocalBridge(caLocalBridge: CALocalBridgeProtocol?) {
        this.localBridge = caLocalBridge
    }

    override fun setDelegate(delegate: CACasperManagerDelegate?) {
        this.delegate = delegate
    }

    override suspend fun renderView(cardModel: CACasperCardModel): Result<View> {
        // The caller stays suspended until the listener calls renderSuccess or renderFailed, or
        // until the coroutine is cancelled.
        return suspendCancellableCoroutine { continuation ->
            val hummerView = CAHummerView(context)
            hummerView.caLocalBridge = localBridge
            hummerView.casperDelegate = delegate
            // Per-manager config flags are copied onto each new view before rendering.
            hummerView.injectDataKey = config.injectDataKey
            hummerView.autoReleaseInstance = config.autoReleaseInstance
            if (config.isDebugInspector) {
                hummerView.enableDebugInspector()
            }
            // The listener is attached before data is assigned and render is called, so a callback
            // fired during render can still reach the continuation.
            hummerView.hMRenderListener = HummerRenderListener(
                continuation,
                hummerView
            )
            hummerView.data = cardModel
            hummerView.render()
        }
    }

    override fun destoryRenderView(view: View?) {
        (view as? CAHummerView)?.destroy()
    }

    /**
     * The ref argument is not used, and every call here is sent as a Page event.
     */
    override fun fireEvent(view: View?, ref: String, methodName: String, params: Map<String, Any?>?) {
        (view as? CAHummerView)?.fireEvent(CAHummerEventType.Page, methodName, params)
    }

    override fun fireGlobalEvent(view: View?, methodName: String, params: Map<String, Any?>?) {
        super.fireGlobalEvent(view, methodName, params)
        (view as? CAHummerView)?.fireEvent(CAHummerEventType.Global, methodName, params)
    }

    override fun fireRootEvent(view: View?, methodName: String, params: Map<String, Any?>?) {
        super.fireRootEvent(view, methodName, params)
        (view as? CAHummerView)?.fireEvent(CAHummerEventType.Root, methodName, params)
    }

    /**
     * A null JSON string is passed on as an empty string.
     */
    override fun refreshData(view: View?, jsonStr: String?) {
        super.refreshData(view, jsonStr)
        (view as? CAHummerView)?.refreshData(jsonStr ?: "")
    }

    /**
     * Hummer监听器
     */
    private class HummerRenderListener(
        private val continuation: CancellableContinuation<Result<View>>,
        private val view: CAHummerView
    ) : CAHummerRenderListener {

        override fun renderSuccess(hummerContext: HummerContext?, jsValue: JSValue?) {
            // runCatching absorbs any exception here, including the IllegalStateException kotlinx
            // throws when a continuation that has already been resumed is resumed again.
            runCatching {
                if (BaseEnvUtils.isDebug(view.context) && CacheDebugSwitch.isEnabled()) {
                    view.tagHandler = DebugTagHandler(
                        context = view.context,
                        viewGroup = view,
                        drawableResID = R.drawable.ca_debug_hummer_tag
                    )
                }
                // onViewDidLoad is fired before the caller resumes, so the script receives it
                // before renderView returns the view.
                view.fireEvent(CAHummerEventType.Global, "onViewDidLoad", emptyMap())
                continuation.resume(Result.success(view))
            }
        }

        override fun renderFailed(e: Exception?) {
            // The exception is logged before the continuation is resumed.
            CasperLogger.logException(e)
            runCatching {
                // When the SDK reports a null exception, a generic Throwable takes its place, so
                // the Result still carries a failure.
                continuation.resume(Result.failure(e ?: Throwable("render error: sdk render exception")))
            }
        }
    }
}
