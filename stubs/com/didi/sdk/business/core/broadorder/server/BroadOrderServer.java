// Stand-in for the order server, which can't be had here. It keeps the state of the orders it has
// been asked about and answers from it, at once and on the caller's thread: an open order's first
// grab wins, a later grab or a grab of a cancelled order fails, and a refuse is accepted.
package com.didi.sdk.business.core.broadorder.server;

import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.foundation.net.RequestCallback;

import java.util.HashSet;
import java.util.Set;

public class BroadOrderServer {

    private static final BroadOrderServer INSTANCE = new BroadOrderServer();

    private final Set<String> grabbed = new HashSet<>();
    private final Set<String> cancelled = new HashSet<>();

    public static BroadOrderServer getInstance() {
        return INSTANCE;
    }

    public void grab(String orderId, BroadOrderCheatModel cheatModel, RequestCallback<BroadOrderStriveResult> callback) {
        BroadOrderStriveResult result = new BroadOrderStriveResult();
        result.orderID = orderId;
        synchronized (this) {
            if (cancelled.contains(orderId)) {
                result.errno = BroadOrderStriveResult.ERRNO_ORDER_CANCELLED;
                result.errmsg = "The passenger cancelled this order.";
            } else if (!grabbed.add(orderId)) {
                result.errno = BroadOrderStriveResult.ERRNO_ORDER_STRIVED;
                result.errmsg = "Another driver has taken this order.";
            }
        }
        callback.onSuccess(result);
    }

    public void refuse(String orderId, RequestCallback<BroadOrderRefuseResponse> callback) {
        callback.onSuccess(new BroadOrderRefuseResponse());
    }

    /**
     * The passenger cancels the order.
     */
    public synchronized void cancel(String orderId) {
        cancelled.add(orderId);
    }
}
