/*
 * Holds only the order id, as a public field with a getter.
 */
package com.peltelin.driver.order_serving.serving.model;

/**
 * The order that the driver is serving.
 */
public class NOrderInfo {
    public String mOrderId;

    public String getOrderId() {
        return mOrderId;
    }
}
