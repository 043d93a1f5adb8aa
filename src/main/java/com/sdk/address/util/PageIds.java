/*
 * Holds page identifier strings for the home, destination, check, setting and pickup-confirm pages
 * and for search entrances, plus the degree count of a full circle.
 */
package com.sdk.address.util;

public class PageIds {

    public static final String homePage = "homepage";
    public static final String indvDestinationPage = "'indvdestination";
    public static final String startDestinationPage = "startdestination";
    public static final String checkPage = "'checkpage";
    public static final String settingPage = "setting_page";
    public static final String pickupConfirmPage = "pickupconfirm";
    public static final String searchSecondPageEntrance = "search_second_page_entrance";
    public static final String searchMarkerClickEntrance = "search_marker_click_entrance";
    public static final String searchListItemClickEntrance = "search_list_item_click_entrance";
    /**
     * Number of degrees in one full rotation.
     */
    public static final int fullCircleDegrees = 360;
}
