/*
 * Holds the string constants for analytics tracking. EventNames has the event identifiers passed
 * to the tracking SDK, and ParamKeys has the keys under which parameter values are sent.
 * EventTracker reads from both groups, so changing a value here changes what the SDK receives.
 */
package com.didi.payment.sign;

public class TrackingConstants {

    /**
     * Each value is sent as the event name itself, so renaming a field is harmless but editing a
     * string splits the reported data.
     */
    public static class EventNames {

        public static final String paymentGuideClick = "tone_p_x_wallet_payment_payment_guide_ck";
        public static final String paymentInsuredClick = "tone_p_x_wallet_payment_payment_insured_ck";

        public static final String discountRebateSwitch = "tone_p_x_wallet_payment_tehuifanli_sw";
        public static final String discountRebateClick = "tone_p_x_wallet_payment_tehuifanli_ck";
        public static final String travelCardSwitch = "tone_p_x_wallet_payment_travelcard_sw";
        public static final String travelCardClick = "tone_p_x_wallet_payment_travelcard_ck";

        public static final String signChannelSwitch = "kf_payset_sign_channel_sw";
        public static final String signChannelClick = "kf_payset_sign_channel_ck";
        public static final String signChannelClose = "kf_payset_sign_channel_close_ck";
        public static final String signChannelClosePopupCancel = "kf_payset_sign_channel_close_popup_cancel_ck";
        public static final String signChannelClosePopupConfirm = "kf_payset_sign_channel_close_popup_confirm_ck";
        public static final String autoPayPopupSwitch = "kf_autopay_popup_sw";
        public static final String autoPayWayItemClick = "kf_autopay_payway_item_ck";
        public static final String autoPayReturnClick = "kf_autopay_return_bt_ck";
        public static final String autoPayPopupClose = "kf_autopay_popup_close_ck";


        /**
         * trackBindError maps pay channel 133 or 194 to wechatBindError and 134 to
         * alipayBindError; the other keys in this group are not chosen by that switch.
         */
        public static final String wechatBindError = "tong_p_x_password_free_wechat_bind_error";
        public static final String alipayBindError = "tong_p_x_password_free_alipay_bind_error";
        public static final String qqBindError = "tong_p_x_password_free_qq_bind_error";
        public static final String netbankBindError = "tong_p_x_password_free_netbank_bind_error";
        public static final String pay19BindError = "tong_p_x_19pay__bind_error";
    }

    /**
     * Keys for the parameter map sent with an event; they must match the names the analytics
     * backend expects.
     */
    public static class ParamKeys {

        /**
         * trackEvent stores the common parameter "uid" under this key, so the value is the user id
         * under a different name.
         */
        public static final String passengerId = "passenger_id";
        public static final String cityId = "city_id";
        public static final String channelId = "channel_id";
        public static final String btText = "bt_txt";

        public static final String payChannel = "pay_channel";
        public static final String autoPayStatus = "auto_pay_status";
    }
}
