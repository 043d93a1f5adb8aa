/*
 * Sends a named event to the analytics SDK. When pay parameters are set, order context taken from
 * them is added to the event's parameters first.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    public static void trackEvent(String eventName, Map<String, Object> params) {
        UniversalPayParams payParams = PayParamsStore.INSTANCE.getPayParams();
        if (payParams != null) {
            // A map passed in by the caller is filled in place. These five keys overwrite any
            // caller entries with the same names.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("business_id", payParams.bid);
            params.put("order_id", payParams.oid);
            params.put("order_status", payParams.orderStatus);
            params.put("carlevel", payParams.carLevel);
            // Prepay orders always report source 1. Otherwise the stored source is passed through,
            // so isPrepay false with source 3 sends 3.
            params.put("source", payParams.isPrepay ? 1 : payParams.source);
        }
        // With no pay parameters and no caller map, the parameters passed here are null.
        OmegaSDK.trackEvent(eventName, params);
    }
}
