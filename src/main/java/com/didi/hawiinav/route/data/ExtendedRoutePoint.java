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
     * Copies type, index and location beyond the base fields.
     */
    public ExtendedRoutePoint(ExtendedRoutePoint extendedRoutePoint) {
        super(extendedRoutePoint);
        this.location = extendedRoutePoint.location == null ? null : new LatLng(extendedRoutePoint.location);
        this.type = extendedRoutePoint.type;
        this.index = extendedRoutePoint.index;
    }

    public ExtendedRoutePoint() {
    }
}
