/*
 * Forwards grab and refuse requests to the BroadOrderServer instance with the order's id; the
 * answer comes back through the given callback.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.server.BroadOrderServer
import com.didi.sdk.foundation.net.RequestCallback

/**
 * Sends grab and refuse requests for broadcast orders to the order server.
 */
class BroadOrderStrategy {

    fun grabOrder(order: BroadOrder?, cheatModel: BroadOrderCheatModel?, callback: RequestCallback<BroadOrderStriveResult>) {
        // A null order sends a null order id to the server.
        BroadOrderServer.getInstance().grab(order?.orderId, cheatModel, callback)
    }

    fun refuseOrder(order: BroadOrder?, callback: RequestCallback<BroadOrderRefuseResponse>) {
        BroadOrderServer.getInstance().refuse(order?.orderId, callback)
    }
}
