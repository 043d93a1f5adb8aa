/*
 * Public wait and text fields beside an id that is fixed at construction.
 */
package com.didi.sdk.business.core.broadorder.model;

/**
 * An order offered to the driver: how long it waits for a grab, and the text its TTS reads out.
 */
public class BroadOrder {
    /**
     * Seconds the order waits for a grab; 0 when the order gives none.
     */
    public int mTWait;
    public String mTWaitDesc;
    public String mConfirmPlayTxt;
    public int orderType;

    /**
     * Set only by the constructor, and may be null.
     */
    private final String orderId;

    public BroadOrder(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
