/*
 * Callback that hands a received list of RouteResult entries to the implementer.
 */
package com.didi.common.navigation.callback.route;

import com.didi.common.navigation.data.RouteResult;

import java.util.List;

public interface RouteListListener {

    public abstract void onRouteListReceived(List<RouteResult> routeList);
}
