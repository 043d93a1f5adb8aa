// Stand-in for the map SDK's GeoPoint: the type only, as RouteNodeInfo names it.
package com.didi.map.core.point;

public class GeoPoint {
}
