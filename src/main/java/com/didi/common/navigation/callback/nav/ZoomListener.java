/*
 * Callback receiving a changed zoom level as a float.
 */
package com.didi.common.navigation.callback.nav;

public interface ZoomListener {

    void onZoomChanged(float zoom);
}
