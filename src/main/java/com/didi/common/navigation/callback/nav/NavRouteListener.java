/*
 * Callback for the start of routing and for delivery of mock route points.
 */
package com.didi.common.navigation.callback.nav;

import com.didi.common.navigation.data.RoutePointsData;

public interface NavRouteListener {
    void onRouteStart();

    public abstract void onMockRoute(RoutePointsData mock);
}
