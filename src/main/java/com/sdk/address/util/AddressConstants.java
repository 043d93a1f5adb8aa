/*
 * Collects the constants the address selection code shares: broadcast action names, map-choose
 * type tags, switch and value keys, mode numbers and map keys. The static final primitives and
 * strings are compile-time constants, so classes that read them copy the value in when they are
 * compiled and must be recompiled after a change.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    public static final boolean enableRecFlag = false;
    public static final boolean flagDefault = false;
    public static final String localeZhCn = "zh-CN";
    public static final String localeEnUs = "en-US";

    /**
     * Action names for selection, drag, update, logout and finish events; each string is distinct,
     * so a sender and a receiver match only when both use the same constant.
     */
    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";
    public static final String departureSelectedAction = "sdk_address_departure_selected_action";
    public static final String citySelectedAction = "sdk_address_city_selected_action";
    public static final String cityInnerSelectedAction = "sdk_address_city_selected_action_for_inner";
    public static final String addressSelectedAction = "sdk_address_address_selected_action";
    public static final String homeAndCompanySelectedAction = "sdk_address_home_and_company_selected_action";
    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";
    public static final String updateCompanyAddressAction = "sdk_address_update_company_address";
    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";

    public static final String topTabMapChooseType = "top_tab_map_choose_t";
    public static final String sugBottomMapChooseType = "sug_bottom_map_choose_t";
    public static final String sugMapChooseType = "sug_map_choose_t";
    public static final String recMapChooseType = "rec_map_choose_t";
    public static final String noSugMapChooseType = "no_sug_map_choose_t";
    public static final String mapChooseTypeParam = "map_choose_type_param";
    public static final String nativeMapEndDragMap = "native_map_end_drag_map";
    public static final String topTipContentSearchEntrance = "top_tip_content_search_entrance";
    public static final String enterConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page";
    public static final String enterConfirmByAddressPage = "enter_poi_confirm_by_address_page";

    public static final String sugSwitch = "sug_switch";
    public static final String recSwitch = "rec_switch";
    public static final String noResultSwitch = "noresult_switch";
    public static final String searchRecordSwitch = "SEARCH_RECORD_SWITCH";

    public static final String recValue = "rec";
    public static final String mapAddressValue = "map-address";

    /**
     * Several modes share one value: the default, departure and destination are 1, while city, way
     * point and recommend are 2, so a comparison against one of them also matches the others with
     * the same number.
     */
    public static final int modeDefaultValue = 1;
    public static final int modeDeparture = 1;
    public static final int modeDestination = 1;
    public static final int modeCity = 2;
    public static final int modeWayPoint = 2;
    public static final int modeRecommend = 2;
    /**
     * Not final: modeExtra, defaultChooseMode and defaultRecMode are process-wide mutable statics
     * that any caller can reassign.
     */
    public static int modeExtra = 3;
    /**
     * Starts at 2, the modeWayPoint value, and can be changed at runtime.
     */
    public static int defaultChooseMode = modeWayPoint;
    public static int defaultRecMode = 1;

    public static final String mapDestinationModeParam = "map_destination_mode_param";

    public static final String codeKey = "code";
    public static final String addressTypeKey = "addressType";
    public static final String addrKey = "addr";

    /**
     * With SOURCE retention the compiler drops this annotation, so it cannot be seen through
     * reflection at runtime; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddressTypeDef {
    }


}
