/*
 * Callback bracketing a route-setting operation: a start signal, then the resulting NavRoute list
 * and a name.
 */
package com.didi.common.navigation.callback.nav;

import com.didi.common.navigation.data.NavRoute;

import java.util.ArrayList;

public interface RouteSetListener {

    public abstract void onRouteSetStart();

    public void onRouteSetFinished(ArrayList<NavRoute> vecs,
            String strName);
}
