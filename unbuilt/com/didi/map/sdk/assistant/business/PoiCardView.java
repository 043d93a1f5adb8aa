/*
 * Declares what a POI card exposes: id, base info, coordinates and text fields, plus detail and
 * visibility toggles, with an optional callback, and dismissal.
 */
package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.orange.Latlng;
import com.didi.map.sdk.assistant.VisibilityCallback;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public interface PoiCardView {

    String getPoiId();

    RpcPoiBaseInfo getPoiInfo();

    Latlng getLatLng();

    String getTitle();

    String getSubtitle();

    String getAddress();

    void setDetailVisible(boolean visible);

    void setVisible(boolean visible);

    void setVisibleWithCallback(boolean visible, VisibilityCallback callback);

    void dismiss();
}
