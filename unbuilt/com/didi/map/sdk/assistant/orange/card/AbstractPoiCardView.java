/*
 * Gives each overridden card method an empty default: getters return null, and selection,
 * visibility and dismiss calls do nothing, leaving subclasses to override what they need.
 */
package com.didi.map.sdk.assistant.orange.card;

import com.didi.map.sdk.assistant.VisibilityCallback;
import com.didi.map.sdk.assistant.business.PoiCardView;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public abstract class AbstractPoiCardView implements PoiCardView {


    @Override
    public Latlng getLatLng() {
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getPoiId() {
        return null;
    }

    @Override
    public void dismiss() {

    }

    /**
     * Returns null rather than assembling info from the id, title or address getters.
     */
    @Override
    public RpcPoiBaseInfo getPoiBaseInfo() {
        return null;
    }

    @Override
    public void setSelected(boolean selected) {

    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setVisible(boolean visible) {

    }

    /**
     * Ignores the callback as well as the flag, so the callback is never invoked here.
     */
    @Override
    public void setVisibleWithCallback(boolean visible, VisibilityCallback cb) {

    }


    @Override
    public String getSubtitle() {
        return null;
    }
}
