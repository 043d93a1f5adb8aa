/*
 * Callback set for navigation lifecycle transitions (start, stop, pause, resume) and for route
 * lists, each delivered with a city id, when routes change or finish loading.
 */
package com.didi.common.navigation.callback.nav;

import com.didi.common.navigation.data.NavRoute;

import java.util.ArrayList;

public interface NavControlListener {

    public void onStart();

    public void onStop();

    public void onPause();

    public void onResume();

    public void onRoutesChanged(ArrayList<NavRoute> routes,
                                String cityId);

    public void onRoutesLoaded(ArrayList<NavRoute> routes,
                               String cityId);
}
