/*
 * Callback passing a track point together with the first and last route points.
 */
package com.didi.common.navigation.callback.route;

import com.didi.common.map.model.LatLng;

public interface RoutePointListener {

    void onRoutePointsChanged(LatLng trackPoint, LatLng firstRoutePoint,
            LatLng lastRoutPoint);
}
