/*
 * Route item for a named road position that can be copied, compared and tested for nearness; text
 * fields start as empty strings and latLng as null.
 */
package com.didi.hawiinav.route.model;

import com.didi.hawaii.utils.ObjectUtils;
import com.didi.hawiinav.base.RouteItem;
import com.didi.map.common.utils.GeoUtils;
import com.didi.map.outer.model.LatLng;

public class RoutePoint extends RouteItem {
    public static final int TYPE_NONE = 0;

    public String label = "";
    public String roadName = "";
    public String roadId = "";
    public LatLng latLng;
    public RoutePoint() {
    }

    /**
     * Copies roadName, roadId and the inherited data, and gives latLng a new instance; label is
     * not copied and stays empty.
     */
    public RoutePoint(RoutePoint original) {
        roadName = original.roadName;
        roadId = original.roadId;
        latLng = original.latLng == null ? null : new LatLng(original.latLng);
        data = original.data;
    }

    // True only when both positions are known and lie within thresh of each other.
    public boolean isNear(RoutePoint point, int thresh) {
        if (latLng == null || point.latLng == null) {
            return false;
        }
        // A distance exactly equal to thresh counts as near.
        return GeoUtils.distance(latLng, point.latLng) <= thresh;
    }

    /**
     * Unlike the copy constructor, this copies label but leaves data at its default; a null latLng
     * stays null.
     */
    public RoutePoint copy() {
        RoutePoint point = new RoutePoint();
        point.label = label;
        point.roadName = roadName;
        point.roadId = roadId;
        if (latLng != null) {
            point.latLng = new LatLng(latLng);
        }
        return point;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoutePoint) {
            RoutePoint other = (RoutePoint) o;
            if (!ObjectUtils.isEqual(other.roadName, roadName)) {
                return false;
            }

            if (!ObjectUtils.isEqual(other.roadId, roadId)) {
                return false;
            }

            return ObjectUtils.isEqual(other.latLng, latLng);
        } else {
            return false;
        }
    }
}
