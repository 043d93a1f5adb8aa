// Stand-in for the map SDK's com.didi.common.map.model.LatLng: the type only, as the navigation
// callbacks name it.
package com.didi.common.map.model;

public class LatLng {
}
