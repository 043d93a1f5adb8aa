/*
 * A process-wide singleton. The served order is a volatile field that is read and written without
 * locks, while saveTts's lock guards the TTS map.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The cache of the order being served, and of the strived orders whose success TTS was played
 * while it was served.
 */
public class OrderCache {

    private static final OrderCache INSTANCE = new OrderCache();

    private volatile NOrderInfo orderInfo;
    private final Map<String, String> playedTts = new HashMap<>();

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    public NOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(NOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public synchronized void saveTts(String orderId, String strivedOrderId) {
        // One entry per served order id; saving again for the same id replaces the earlier strived
        // id.
        playedTts.put(orderId, strivedOrderId);
    }
}
