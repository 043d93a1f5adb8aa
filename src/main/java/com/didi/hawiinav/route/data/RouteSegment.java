/*
 * A route point with a display text and an order that starts at 0, marked StreamSerializable
 * through writeTo and readFrom, plus four numeric type constants.
 */
package com.didi.hawiinav.route.data;

import com.didi.hawiinav.common.io.StreamSerializable;
import com.didi.hawiinav.route.model.RoutePoint;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class RouteSegment extends RoutePoint implements StreamSerializable {
    public String text;
    public int order = 0;

    @Override
    public void writeTo(DataOutputStream os) throws Exception {

    }

    @Override
    public void readFrom(DataInputStream is) throws Exception {

    }

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
}
