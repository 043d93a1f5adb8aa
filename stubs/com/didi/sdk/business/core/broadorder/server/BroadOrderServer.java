// Stand-in for the order server, which can't be had here. It keeps the state of the orders it has
// been asked about and answers from it, at once and on the caller's thread: an open order's first
// grab wins, and a refuse of an open order is accepted; a grab or a refuse of an order that is no
// longer open (grabbed or cancelled), or without an order id, fails. A passenger's cancel is
// pushed to the registered listeners.
package com.didi.sdk.business.core.broadorder.server;

import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.RequestCallback;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BroadOrderServer {

    private static final int ERRNO_NO_ORDER = 1003;

    private static final String MSG_CANCELLED = "The passenger cancelled this order.";

    private static final BroadOrderServer INSTANCE = new BroadOrderServer();

    private final Set<String> grabbed = new HashSet<>();
    private final Set<String> cancelled = new HashSet<>();
    private final Set<RequestCallback<BroadOrderResultCancelled>> cancelListeners = new CopyOnWriteArraySet<>();

    public static BroadOrderServer getInstance() {
        return INSTANCE;
    }

    public void grab(String orderId, BroadOrderCheatModel cheatModel, RequestCallback<BroadOrderStriveResult> callback) {
        BroadOrderStriveResult result = new BroadOrderStriveResult();
        result.orderID = orderId;
        synchronized (this) {
            if (answerClosed(orderId, result) == 0) {
                grabbed.add(orderId);
            }
        }
        callback.onSuccess(result);
    }

    public void refuse(String orderId, RequestCallback<BroadOrderRefuseResponse> callback) {
        BroadOrderRefuseResponse response = new BroadOrderRefuseResponse();
        synchronized (this) {
            answerClosed(orderId, response);
        }
        callback.onSuccess(response);
    }

    /**
     * The passenger cancels the order; the notice goes to every registered listener.
     */
    public void cancel(String orderId) {
        synchronized (this) {
            cancelled.add(orderId);
        }
        BroadOrderResultCancelled notice = new BroadOrderResultCancelled();
        notice.orderId = orderId;
        notice.msg = MSG_CANCELLED;
        for (RequestCallback<BroadOrderResultCancelled> listener : cancelListeners) {
            listener.onSuccess(notice);
        }
    }

    public void addCancelListener(RequestCallback<BroadOrderResultCancelled> listener) {
        cancelListeners.add(listener);
    }

    public void removeCancelListener(RequestCallback<BroadOrderResultCancelled> listener) {
        cancelListeners.remove(listener);
    }

    /**
     * Sets the answer's errno and message when the order is missing or no longer open; returns the
     * errno, 0 for an open order.
     */
    private int answerClosed(String orderId, BaseNetResponse answer) {
        if (orderId == null) {
            answer.errno = ERRNO_NO_ORDER;
            answer.errmsg = "No order was given.";
        } else if (cancelled.contains(orderId)) {
            answer.errno = BroadOrderStriveResult.ERRNO_ORDER_CANCELLED;
            answer.errmsg = MSG_CANCELLED;
        } else if (grabbed.contains(orderId)) {
            answer.errno = BroadOrderStriveResult.ERRNO_ORDER_STRIVED;
            answer.errmsg = "Another driver has taken this order.";
        }
        return answer.errno;
    }
}
