/*
 * Reports user actions on the pickup-confirm and individual pickup pages as analytics events
 * through OmegaSDK.trackEvent. Each method builds a fresh HashMap of parameters and sends it under
 * a fixed event name. Every method that takes a PoiSelectParam returns without sending anything
 * when it is null, and otherwise copies its entrancePageId and callerId into the event. POI
 * details are added only when the object is non-null and reports valid base info, so missing data
 * drops keys instead of sending empty ones. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.sdk.address.util;

import android.text.TextUtils;

import com.didi.sdk.util.CollectionUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

public class AddressTracker {

    private static final String trackTag = "PoiSelectorAddressTrack";

    /**
     * Sends the pickup-confirm city switch event; city_id and city_name are added only when
     * selectedCity is non-null, and page_type is "map" when isMapPage is true and "list"
     * otherwise.
     */
    public static void trackPickupCitySwitch(boolean isMapPage, PoiSelectParam itemParam, RpcCity selectedCity) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        if (selectedCity != null) {
            content.put("city_id", selectedCity.cityId);
            content.put("city_name", selectedCity.name);
        }

        // The literal matches PageIds.pickupConfirmPage.
        content.put("page_id", "pickupconfirm");
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        content.put("page_type", isMapPage ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_swtcity_ck", content);
    }

    /**
     * Sends the pickup-confirm input event with the page id, both caller fields and page_type; no
     * address fields are put into the event.
     */
    public static void trackPickupInput(boolean isMapPage, PoiSelectParam itemParam, RpcPoi address) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("page_id", "pickupconfirm");
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        content.put("page_type", isMapPage ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_input_ck", content);
    }

    /**
     * Sends the back event with the same four keys as the input event.
     */
    public static void trackPickupBack(boolean isMapPage, PoiSelectParam itemParam) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("page_id", "pickupconfirm");
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        content.put("page_type", isMapPage ? "map" : "list");
        OmegaSDK.trackEvent("didisix_pickupconfirm_back_ck", content);
    }

    /**
     * Sends the bubble reset confirmation event; unlike the other pickup-confirm events it carries
     * no page_type.
     */
    public static void trackResetBubbleConfirm(PoiSelectParam itemParam) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("page_id", "pickupconfirm");
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_ck", content);
    }

    /**
     * Sends the submit event; moveType and nearRadius are stored as move_reason and adsorb_type
     * exactly as given, including null, which HashMap accepts. Example: a valid departure with a
     * null destination gives nine keys, the five fixed ones plus from_addr, from_lat, from_lng and
     * choose_f_srctag.
     */
    public static void trackPickupSubmit(PoiSelectParam itemParam, RpcPoi departure,
                                         RpcPoi destination, String moveType, String nearRadius) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();

        content.put("page_id", "pickupconfirm");
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        content.put("move_reason", moveType);
        content.put("adsorb_type", nearRadius);

        // The validity check is made before base_info is read; only the departure side records a
        // srctag.
        if (departure != null && departure.isBaseInfoValid()) {
            content.put("from_addr", departure.base_info.displayname);
            content.put("from_lat", departure.base_info.lat);
            content.put("from_lng", departure.base_info.lng);
            content.put("choose_f_srctag", departure.base_info.srctag);
        }

        if (destination != null && destination.isBaseInfoValid()) {
            content.put("to_addr", destination.base_info.displayname);
            content.put("to_lat", destination.base_info.lat);
            content.put("to_lng", destination.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_submit_ck", content);

    }

    /**
     * Sends the display event with only the two caller fields and no page_id.
     */
    public static void trackPickupSw(PoiSelectParam itemParam) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_sw", content);
    }

    /**
     * Sends the quit event with coordinates only; names and srctags are left out even when the
     * points are valid.
     */
    public static void trackPickupQuit(PoiSelectParam itemParam, RpcPoi departure, RpcPoi destination) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);

        if (departure != null && departure.isBaseInfoValid()) {
            content.put("from_lat", departure.base_info.lat);
            content.put("from_lng", departure.base_info.lng);
        }

        if (destination != null && destination.isBaseInfoValid()) {
            content.put("to_lat", destination.base_info.lat);
            content.put("to_lng", destination.base_info.lng);
        }
        OmegaSDK.trackEvent("didisix_pickupconfirm_quit", content);
    }

    /**
     * Sends the query input event on the indvpickup page; query and searchId are stored raw and
     * may be null.
     */
    public static void trackIndvPickupQueryInput(PoiSelectParam itemParam, String query, String searchId) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("page_id", "indvpickup");
        content.put("query", query);
        content.put("searchid", searchId);

        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqryinput_ck", content);
    }

    /**
     * Sends the pickup-confirm cancel event with the page id and both caller fields.
     */
    public static void trackPickupCancel(PoiSelectParam itemParam) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("page_id", "pickupconfirm");
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_fromcancel_ck", content);
    }

    /**
     * Sends the clear event with the text that was cleared.
     */
    public static void trackPickupClear(PoiSelectParam itemParam, String displayName) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("page_id", "pickupconfirm");
        // TextUtils.isEmpty is true for both null and "", so the query key always holds a non-null
        // string.
        content.put("query", TextUtils.isEmpty(displayName) ? "" : displayName);
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        OmegaSDK.trackEvent("didisix_pickupconfirm_fromclear_ck", content);
    }

    /**
     * Sends the back event for the map-based indvpickup page.
     */
    public static void trackMapIndvPickupBack(PoiSelectParam itemParam) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("page_id", "indvpickup");
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        OmegaSDK.trackEvent("map_indvpickup_back_ck", content);
    }

    /**
     * Sends the indvpickup cancel event with the page id and both caller fields.
     */
    public static void trackIndvPickupCancel(PoiSelectParam itemParam) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("page_id", "indvpickup");
        content.put("caller_id", itemParam.callerId);
        content.put("entrance_page_id", itemParam.entrancePageId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromcancel_ck", content);
    }

    /**
     * Sends the city query event; the query is stored raw and may be null.
     */
    public static void trackIndvPickupCityQuery(PoiSelectParam itemParam, String query) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("page_id", "indvpickup");
        content.put("query", query);
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromqrycity_ck", content);
    }

    /**
     * Sends the indvpickup city switch event; the city fields are added only when selectedCity is
     * non-null.
     */
    public static void trackIndvPickupCitySwitch(PoiSelectParam itemParam, RpcCity selectedCity) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        if (selectedCity != null) {
            content.put("city_id", selectedCity.cityId);
            content.put("city_name", selectedCity.name);
        }
        content.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromswtcity_ck", content);
    }

    /**
     * Sends the home address event with display_name fixed to "home"; the address fields are added
     * whenever address is non-null, with no further validity check, and page_id is "indvpickup".
     */
    public static void trackDestHomeAddress(PoiSelectParam itemParam, RpcCommonPoi address) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        content.put("display_name", "home");
        if (address != null) {
            content.put("display_address", address.address);
            content.put("poi_id", address.poi_id);
            content.put("poi_lng", address.longitude);
            content.put("poi_lat", address.latitude);
        }
        content.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_tohmaddr_ck", content);
    }

    /**
     * Mirrors the home address event, with display_name "company" and its own event name.
     */
    public static void trackDestCompanyAddress(PoiSelectParam itemParam, RpcCommonPoi address) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        content.put("display_name", "company");
        if (address != null) {
            content.put("display_address", address.address);
            content.put("poi_id", address.poi_id);
            content.put("poi_lng", address.longitude);
            content.put("poi_lat", address.latitude);
        }
        content.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_destconfirm_towkaddr_ck", content);
    }

    /**
     * Sends the indvpickup clear event; a null or empty query becomes "".
     */
    public static void trackIndvPickupClear(PoiSelectParam itemParam, String query) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        content.put("page_id", "indvpickup");
        content.put("query", TextUtils.isEmpty(query) ? "" : query);
        OmegaSDK.trackEvent("didisix_indvpickup_fromclear_ck", content);
    }

    /**
     * Sends the recommendation click event; srctag is always "ud_recent", and rank and
     * entranceTime are boxed to Integer and Long under rank and choose_time.
     */
    public static void trackIndvPickupRecommendClick(PoiSelectParam itemParam, int rank, long entranceTime, RpcPoi recAddress) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);

        if (recAddress != null && recAddress.isBaseInfoValid()) {
            content.put("display_name", recAddress.base_info.displayname);
            content.put("display_address", recAddress.base_info.address);
            content.put("poi_id", recAddress.base_info.poi_id);
            content.put("poi_lat", recAddress.base_info.lat);
            content.put("poi_lng", recAddress.base_info.lng);
            content.put("searchid", recAddress.searchId);
        }

        content.put("rank", rank);
        content.put("choose_time", entranceTime);
        content.put("srctag", "ud_recent");
        content.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromrecomlst_ck", content);
    }

    /**
     * Sends the suggestion click event with srctag "autocomplete" and publicTransPos under
     * rank_sub. Example: a valid POI whose poi_tag list holds two tags sends only the first tag's
     * name as tag_name.
     */
    public static void trackIndvPickupSuggestClick(PoiSelectParam itemParam, int rank, int publicTransPos, long entranceTime, String query, RpcPoi suggestAddress) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);

        if (suggestAddress != null && suggestAddress.isBaseInfoValid()) {
            content.put("display_name", suggestAddress.base_info.displayname);
            content.put("display_address", suggestAddress.base_info.address);
            content.put("poi_id", suggestAddress.base_info.poi_id);
            content.put("poi_lat", suggestAddress.base_info.lat);
            content.put("poi_lng", suggestAddress.base_info.lng);
            content.put("searchid", suggestAddress.searchId);
        }

        content.put("query", TextUtils.isEmpty(query) ? "" : query);
        content.put("rank", rank);
        content.put("rank_sub", publicTransPos);
        content.put("srctag", "autocomplete");
        content.put("choose_time", entranceTime);

        // The validity check is repeated here because base_info and extend_info are read again
        // below.
        if (suggestAddress != null && suggestAddress.isBaseInfoValid()) {

            // Guards get(0) against an empty or null tag list.
            if (!CollectionUtil.ListUtil.isEmpty(suggestAddress.base_info.poi_tag)) {
                content.put("tag_name", suggestAddress.base_info.poi_tag.get(0).name);
            }

            // is_dropoff_confirm is sent only when extend_info exists, so the key can be absent
            // even for a valid POI.
            if (suggestAddress.extend_info != null) {
                content.put("is_dropoff_confirm", suggestAddress.extend_info.enableEnterConfirmDropOffPage);
            }
        }
        content.put("page_id", "indvpickup");
        OmegaSDK.trackEvent("didisix_indvpickup_fromsuglst_ck", content);
    }

    /**
     * Sends the city list click event; displayName and query are stored raw.
     */
    public static void trackIndvPickupListCity(PoiSelectParam itemParam, String displayName, String query) {
        if (itemParam == null) {
            return;
        }

        Map<String, Object> content = new HashMap<>();
        content.put("page_id", "indvpickup");
        content.put("display_name", displayName);
        content.put("query", query);

        content.put("entrance_page_id", itemParam.entrancePageId);
        content.put("caller_id", itemParam.callerId);
        OmegaSDK.trackEvent("didisix_indvpickup_fromlistcity_ck", content);
    }

    /**
     * Takes no parameters and sends an empty parameter map.
     */
    public static void trackResetTipCancel() {
        OmegaSDK.trackEvent("map_resetbuttontip_cancle_click_ck", new HashMap<String, Object>());
    }

    /**
     * Also sends an empty parameter map, with no caller fields.
     */
    public static void trackResetBubblePop() {
        OmegaSDK.trackEvent("kf_bubble_confirm_reset_pop_sw", new HashMap<String, Object>());
    }
}
