/*
 * Carries the cancelled order's id and message from a pushed notice.
 */
package com.didi.sdk.business.core.broadorder.model;

/**
 * A pushed notice that an offered order was cancelled.
 */
public class BroadOrderResultCancelled {
    public String orderId;
    public String msg;

    /**
     * Sets errno to ERRNO_ORDER_CANCELLED so a pushed cancel can be handled like the grab answer;
     * tts stays null, and a null argument throws NullPointerException.
     */
    public static BroadOrderStriveResult toStriveResult(BroadOrderResultCancelled cancelled) {
        BroadOrderStriveResult result = new BroadOrderStriveResult();
        result.errno = BroadOrderStriveResult.ERRNO_ORDER_CANCELLED;
        result.errmsg = cancelled.msg;
        result.orderID = cancelled.orderId;
        return result;
    }
}
