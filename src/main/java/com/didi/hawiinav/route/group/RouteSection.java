/*
 * Route item with a description, a node list and an order that starts at 0; description and nodes
 * stay null until assigned.
 */
package com.didi.hawiinav.route.group;

import com.didi.hawiinav.base.RouteItem;
import com.didi.hawiinav.route.model.RouteNode;

import java.util.ArrayList;

public class RouteSection extends RouteItem {

    public static final int TYPE_BETA = 2;
    public static final int TYPE_ALPHA = 6;
    public static final int TYPE_GAMMA = 7;

    public String description;
    public ArrayList<RouteNode> nodes;

    public int order;

    public RouteSection() {
        order = 0;
    }

}
