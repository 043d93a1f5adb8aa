/*
 * String constants used as analytics event ids and as keys in event parameter maps. They are
 * grouped into two nested classes that hold no state or methods.
 */
package com.kf.universal.base.track;

/**
 * 这里是一些埋点的常量值
 */
public class AnalyticsKeys {
    /**
     * 埋点事件 -- eventId
     */
    public static class SwitchKeys {
        /**
         * Each value is the raw event id. Changing a string changes the id that is recorded, not
         * just the Java name. Most ids end in "_ck" or "_sw" and come in pairs sharing a stem, as
         * with endPriceExplainCk and endPriceExplainSw.
         */
        public static final String endPriceExplainCk = "kf_end_price_explain_ck";
        public static final String payGoodsTagSw = "kf_pay_goods_tag_sw";
        public static final String payGoodsIconCk = "kf_pay_goods_icon_ck";
        /**
         * The mixed case inside the value ("payIt") is part of the id and must be kept exactly.
         */
        public static final String payItSuccessSw = "kf_pay_payIt_success_sw";
        public static final String bubblePrePayAgreeCk = "kf_bubble_prePay_agree_ck";
        public static final String payPageBillRefundCk = "kf_pay_page_bill_refund_ck";
        public static final String bubblePrePaySw = "kf_bubble_prePay_sw";
        public static final String bubblePrePayOkCk = "kf_bubble_prePay_ok_ck";
        public static final String payItCk = "kf_pay_payIt_ck";
        public static final String endPriceExplainSw = "kf_end_price_explain_sw";
        /**
         * The cashier ids use the prefix "fin_pay_xzyf_" instead of "kf_". Both this one and
         * cashierContractCk share it.
         */
        public static final String cashierContractSw = "fin_pay_xzyf_cashier_contract_sw";
        public static final String bubblePrePayItemCk = "kf_bubble_prePay_item_ck";
        public static final String economicCardButtonCk = "kf_pay_economic_card_button_ck";
        public static final String bubblePayWayItemCk = "kf_bubble_payWay_item_ck";
        public static final String cashierContractCk = "fin_pay_xzyf_cashier_contract_ck";
        public static final String economicCardSw = "kf_pay_economic_card_sw";
        public static final String bubblePayWaySw = "kf_bubble_payWay_sw";
        public static final String payPageBillCk = "kf_pay_page_bill_ck";
        public static final String endPriceQuestionsCk = "kf_end_price_questions_ck";
        public static final String payBillSw = "kf_pay_bill_sw";
        /**
         * Unlike its neighbours, this id ends with neither "_ck" nor "_sw".
         */
        public static final String payDefaultChannel = "kf_pay_default_channel";
        public static final String bubblePayWayOkCk = "kf_bubble_payWay_ok_ck";
        public static final String payWayCk = "kf_pay_payWay_ck";
        public static final String cashierSw = "fin_pay_xzyf_cashier_sw";
        public static final String payFeewarningCk = "kf_pay_feewarning_ck";
        /**
         * The stem "prePay" also appears in several other bubble ids, so a search by stem finds
         * the whole group.
         */
        public static final String bubblePrePayMonthPaySw = "kf_bubble_prePay_monthPay_sw";
        public static final String payFeewarningSw = "kf_pay_feewarning_sw";
        public static final String cashierPolicySelectboxCk = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        public static final String endPriceQuestionsSw = "kf_end_price_questions_sw";
    }

    /**
     * 通用的字段KEY
     */
    public static class CommonKeys {
        /**
         * Parameter keys are lower snake case even where the Java name is camelCase. For example,
         * carLevel holds "carlevel", with no underscore.
         */
        public static final String skuId = "sku_id";
        public static final String skuType = "sku_type";
        /**
         * 车辆级别
         */
        public static final String carLevel = "carlevel";
        /**
         * 订单ID
         */
        public static final String orderId = "order_id";
        public static final String feeTipType = "fee_tip_type";
        public static final String cashShowStatus = "cash_show_status";
        public static final String detailId = "detail_id";
        /**
         * 订单状态
         */
        public static final String orderStatus = "order_status";
        public static final String title = "title";
        /**
         * payChannel, payType and payModel are three separate keys, so a value put under one is
         * not read under another.
         */
        public static final String payChannel = "pay_channel";
        public static final String authorizationStatus = "authorization_status";
        public static final String billStatus = "bill_status";
        public static final String payType = "pay_type";
        public static final String isFullScreen = "is_full_screen";
        public static final String status = "status";
        public static final String defaultCheckbox = "default_checkbox";
        public static final String payModel = "pay_model";
        /**
         * 业务ID
         */
        public static final String businessId = "business_id";
        public static final String contractName = "contract_name";
        public static final String realnameStatus = "realname_status";
        /**
         * EventTracker writes "source", "business_id", "order_id", "order_status" and "carlevel"
         * as its own string literals rather than through these constants. Editing a value here
         * does not change what it sends.
         */
        public static final String source = "source";
        public static final String scene = "scene";
        public static final String type = "type";
        public static final String realnameName = "realname_name";
    }
}
