/*
 * Contract for the navigation view layer. A caller pushes titles, visibility flags, remaining
 * distance and time, congestion, speed, road and arrival data, tips and route styling into an
 * implementation. It also asks the implementation to recenter, show an overview, switch map
 * dimension, and clear or refresh views and routes. The only query is isNaviRunning; every other
 * method is a command returning nothing.
 */
package com.didi.common.navigation.callback.nav;

import android.graphics.drawable.Drawable;

import com.didi.common.map.model.LatLng;
import com.didi.common.navigation.data.NavArrivedEventBackInfo;
import com.didi.common.navigation.data.NavRoadInfo;
import com.didi.common.navigation.data.NavSpeedInfo;
import com.didi.common.navigation.data.NavTipInfo;
import com.didi.common.navigation.data.NavigationTrafficResult;
import com.didi.common.navigation.data.RoutePointsData;

import java.util.List;

public interface NavDisplay {

    void setRouteTitle(String title);

    void setNavViewVisible(boolean isShow);

    void setFinishButtonVisible(boolean isShow);

    void setCongestionProgress(boolean isShow, boolean mandatory);

    void setCongestionTimeVisible(boolean isShow);

    void setShareTripButton(boolean isShow, boolean isProcessing, int markerIcon);

    void setProcessingState(boolean isShow, boolean isProcessing);

    /**
     * @param distanceToStart 起点距离(m)
     * @param distanceToEnd 路径剩余距离(m)
     * @param duration 路径剩余时间(s)
     */
    void setRemainingInfo(int distanceToStart, int distanceToEnd, long duration);

    /**
     * Congestion arrives as three separate figures: an int length, an int index and a float
     * average speed.
     */
    void setCongestionInfo(int congestionLength, int congestionIndex,
                           float congestionAvgSpeed);

    void setArrivedEventInfo(NavArrivedEventBackInfo eventBackInfo);

    void setSpeedInfo(NavSpeedInfo mNavSpeedInfo);

    void setTrafficResult(NavigationTrafficResult navigationTrafficResult);

    void setStateInfo(String stateInfo, Drawable drawable, int delayTime);

    void setDriverTrack(String driverId, List<LatLng> latLngList);

    void setArrivedStateInfo(String stateInfo, NavArrivedEventBackInfo eventBackInfo);

    void setRoadInfo(NavRoadInfo info);

    void setRoadClosedTip(String reason, NavTipInfo desp);

    void setTrafficLine(RoutePointsData vecProxy);

    void setVoiceEnabled(boolean enable);

    void backToRouteCenter();

    void backToRouteCenterWithPadding();

    boolean isNaviRunning();

    void setBubbleInfo(String infoStr);

    void hideBubble();

    void showOverview();

    void setBottomBarVisible(boolean isShow);

    void hideTrafficEvent();

    void setAutoZoom(boolean auto);

    /**
     * Route appearance has three setters: a draw type, a color int, and a resource id.
     */
    void setRouteDrawType(int type);

    void setRouteColor(int color);

    void setRouteColorRes(int resId);

    void refreshMap(int mode);

    void switchMapDimension();

    void setZoomLevel(String level);

    void updateFullRouteButton();

    /**
     * Route switching comes as three signals: a switch carrying an app index and path, a scroll,
     * and a manual switch carrying travel ids.
     */
    void onRouteSwitched(int appIndex, String path);

    void onRouteScroll();

    void onManualRouteSwitch(int appIndex, long[] travelID);

    void showCongestionButton();

    void hideCongestionButton();

    void onSetDistanceToNextEvent(int distance);

    void onSetTrafficEvent(List<Long> response);

    void refreshView();

    void setDisplayState(int state);

    /**
     * Tip text, tip visibility and dismissal are separate calls, so setting text alone does not
     * show a tip.
     */
    void setTipText(String text);

    void setTipVisible(boolean isShow);

    void clearView();

    void setControlsVisible(boolean isShow);

    void resetView();

    void setSubTitle(String subTitle);

    void setStateIcon(String stateInfo, Drawable drawable);

    void dismissTips();

    void clearRoute();

    void refreshRoute();

    void setTrafficVisible(boolean isShow);

}
