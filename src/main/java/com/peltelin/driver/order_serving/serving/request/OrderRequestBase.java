/*
 * Base for order request callbacks that capture the currently cached order's id at construction
 * time.
 */
package com.peltelin.driver.order_serving.serving.request;

import com.didi.sdk.foundation.net.RequestCallback;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

public abstract class OrderRequestBase<T> implements RequestCallback<T> {

    protected String orderId;

    public OrderRequestBase() {
        NOrderInfo orderInfo = OrderCache.getInstance().getOrderInfo();
        // If no order is cached, orderId stays null for subclasses.
        if (orderInfo != null) {
            this.orderId = orderInfo.mOrderId;
        }
    }
}
