// Stand-in for the map SDK's GeoUtils: great-circle distance between two positions.
package com.didi.map.common.utils;

import com.didi.map.outer.model.LatLng;

public class GeoUtils {
    private static final double EARTH_RADIUS_METRES = 6371008.8;

    /**
     * The haversine distance in metres.
     */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
