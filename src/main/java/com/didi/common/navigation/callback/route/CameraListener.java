/*
 * Camera callback with zoom, centre point, and whether the user caused the update.
 */
package com.didi.common.navigation.callback.route;

import com.didi.common.map.model.LatLng;

public interface CameraListener {

    void onCameraUpdate(float zoom, LatLng center, boolean isUserAction);
}
