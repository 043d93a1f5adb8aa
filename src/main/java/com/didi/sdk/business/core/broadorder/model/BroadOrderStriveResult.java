/*
 * Adds the order id, TTS text and two errno codes that the view model routes apart from success
 * and plain failure.
 */
package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * The server's answer to a grab: errno 0 when this driver got the order.
 */
public class BroadOrderStriveResult extends BaseNetResponse {
    public static final int ERRNO_ORDER_STRIVED = 1001;
    public static final int ERRNO_ORDER_CANCELLED = 1002;

    public String orderID;
    public String tts;
}
