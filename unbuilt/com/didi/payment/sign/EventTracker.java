/*
 * Sends analytics events through OmegaSDK. trackEvent adds the passenger and city from the shared
 * common parameters before sending. trackBindError maps a pay channel to an event name and sends
 * the error message only when a mapping exists.
 */
package com.didi.payment.sign;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.params.CommonParamsUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static void trackEvent(Context context, String eventName) {
        // A new mutable map is needed because the overload below writes into it.
        trackEvent(context, eventName, new HashMap<>());
    }

    /**
     * The map must be non-null and mutable; the caller's map is changed, and any passenger_id or
     * city_id already in it is overwritten.
     */
    public static void trackEvent(Context context, String eventName, Map<String, Object> params) {
        Map<?, ?> commonParams = CommonParamsUtil.getCommonParams(context);
        params.put(TrackingConstants.ParamKeys.passengerId, commonParams.get("uid"));
        params.put(TrackingConstants.ParamKeys.cityId, commonParams.get("city_id"));
        OmegaSDK.trackEvent(eventName, params);
    }

    public static void trackBindError(int payChannel, String errMsg) {
        // Only these pay channels have a bind-error event
        String eventKey = null;
        switch (payChannel) {
            case 133:
                eventKey = TrackingConstants.EventNames.wechatBindError;
                break;
            case 194:
                eventKey = TrackingConstants.EventNames.wechatBindError;
                break;
            case 134:
                eventKey = TrackingConstants.EventNames.alipayBindError;
                break;
            default:
                break;
        }

        // For any unmapped channel, such as 135, eventKey stays null and nothing is sent.
        if (!TextUtils.isEmpty(eventKey)) {
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg", errMsg);
            OmegaSDK.trackEvent(eventKey, "", params);
        }
    }
}
