/*
 * Public holder for a titled list of route nodes; selectedIndex starts at -1, expanded starts
 * false, and links stays null until assigned.
 */
package com.didi.hawiinav.route.group;

import com.didi.hawiinav.route.model.RouteNode;

import java.util.ArrayList;

public class RouteGroup {

    public String title;
    public ArrayList<RouteNode> links;
    public int selectedIndex;
    public boolean expanded;

    public RouteGroup() {
        selectedIndex = -1;
        expanded = false;
    }

}
