package com.didi.hawiinav.route.data;

import com.didi.hawiinav.route.model.RoutePoint;
import com.didi.map.outer.model.LatLng;

/**
 * Route Point with more information
 */
public class ExtendedRoutePoint extends RoutePoint {
    /**
     * Point's location
     */
    public LatLng location;

    /**
     * Index, -1 when not set
     */
    public int index = -1;

    public int type;

    /**
     * Copies type and index beyond the base fields; location is not copied and stays null.
     */
    public ExtendedRoutePoint(ExtendedRoutePoint extendedRoutePoint) {
        super(extendedRoutePoint);
        this.type = extendedRoutePoint.type;
        this.index = extendedRoutePoint.index;
    }

    public ExtendedRoutePoint() {
    }
}
