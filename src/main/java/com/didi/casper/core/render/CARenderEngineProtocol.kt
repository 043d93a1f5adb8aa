/*
 * CACasperManager calls the four setup methods in its constructor before any renderView. It then
 * renders cards, pushes data, fires events and destroys views through the other methods.
 */
package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.cache.CACasperManagerConfig

/**
 * Renders cards into views and talks to them.
 */
interface CARenderEngineProtocol {
    fun setupConfig(config: CACasperManagerConfig)

    fun setupContext(context: Context)

    fun setupLocalBridge(caLocalBridge: CALocalBridgeProtocol?)

    fun setDelegate(delegate: CACasperManagerDelegate?)

    /**
     * Suspends while rendering; a failure comes back as a failed Result, not as a thrown
     * exception.
     */
    suspend fun renderView(cardModel: CACasperCardModel): Result<View>

    /**
     * Takes a nullable view, since a card whose render failed has none.
     */
    fun destoryRenderView(view: View?)

    /**
     * CACasperManager passes the card id as ref, or "" when it is null.
     */
    fun fireEvent(view: View?, ref: String, methodName: String, params: Map<String, Any?>?)

    /**
     * Does nothing unless an engine overrides it, as do fireRootEvent and refreshData.
     */
    fun fireGlobalEvent(view: View?, methodName: String, params: Map<String, Any?>?) {
    }

    fun fireRootEvent(view: View?, methodName: String, params: Map<String, Any?>?) {
    }

    fun refreshData(view: View?, jsonStr: String?) {
    }
}
