/*
 * Public-field record for one route node with point and endPoint positions, a name, a timestamp
 * and several ints, plus FLAG_ and MODE_ int constants; every field starts at zero or null.
 */
package com.didi.hawiinav.route.model;

import com.didi.map.core.point.GeoPoint;

public class RouteNodeInfo {

    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_FIFTH = 3;
    public static final int MODE_FOURTH = 4;

    public int nodeType;
    public long timestamp;
    public GeoPoint point;
    public GeoPoint endPoint;
    public int weight;
    public String name;
    public int sequence;

    public int level;
    public int segmentIndex;
    public int status;
    public int flag;
    public int extra;

}
