/*
 * Route summary data: distance, toll type and text, start, via and end names, segment lists,
 * car-related lists, and fixed maneuver and place label strings. Value equality first checks a set
 * of header fields, then compares the route and next segment lists element by element. setTollType
 * derives the toll text from the type.
 */
package com.didi.hawiinav.route.data;

import com.didi.hawiinav.core.model.car.CarItem;
import com.didi.hawiinav.core.model.car.CarLine;
import com.didi.hawiinav.core.model.car.CarPoint;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class RouteDetail extends RouteBase{
    public int count;
    public int index;
    public int distance;
    public String summaryText = "";
    public String brief;
    public String description;

    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;

    public int tollType = 0;  //1: 全路段收费, 2: 部分路段收费
    public String tollText = "";

    public String startName = "";
    public boolean tolled = false;
    public String endName = "";
    public String viaName = "";
    public ArrayList<CarItem> carExtras;
    public ArrayList<CarPoint> carPoints;
    public ArrayList<CarItem> carItems;
    public ArrayList<RouteSegment> nextSegments;
    public ArrayList<CarLine> carLines;
    public ArrayList<RouteSegment> routeSegments;
    public ArrayList<RouteSegment> alternateSegments;

    /**
     * Chinese maneuver texts for straight, turn, bear, U-turn, roundabout, main and side road,
     * fork and keep-lane instructions, followed by start, waypoint and destination labels.
     */
    public static final String GO_STRAIGHT = "直行";
    public static final String TURN_LEFT = "左转";
    public static final String TURN_RIGHT = "右转";
    public static final String BEAR_LEFT = "偏左转";
    public static final String BEAR_RIGHT = "偏右转";
    public static final String TURN_BACK_LEFT = "左后转";
    public static final String TURN_BACK_RIGHT = "右后转";
    public static final String HEAD_FRONT_LEFT = "向左前方行驶";
    public static final String HEAD_BACK_LEFT = "向左后方行驶";
    public static final String HEAD_FRONT_RIGHT = "向右前方行驶";
    public static final String HEAD_BACK_RIGHT = "向右后方行驶";
    public static final String U_TURN_LEFT = "左转调头";
    public static final String ENTER_ROUNDABOUT = "进入环岛";
    public static final String EXIT_ROUNDABOUT = "出环岛";
    public static final String ENTER_SIDE_ROAD = "进入辅路";
    public static final String ENTER_MAIN_ROAD = "进入主路";
    public static final String EXIT_MAIN_ROAD = "出主路";
    public static final String ENTER_LEFT_FORK = "进入左岔路";
    public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
    public static final String ENTER_RIGHT_FORK = "进入右岔路";
    public static final String KEEP_LEFT = "靠左";
    public static final String KEEP_RIGHT = "靠右";
    public static final String START_POINT = "起点";
    public static final String WAYPOINT = "途经点";
    public static final String DESTINATION = "终点";

    /**
     * Not compared here: count, index, brief, description, tolled, tollText, the car lists,
     * alternateSegments and carModel, so two details that differ only in these are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj != null && obj instanceof RouteDetail){
            RouteDetail detail = (RouteDetail) obj;
            // The empty branch is the match case: when every listed header field agrees, control
            // falls through to the list checks; otherwise the objects are unequal. The String
            // equals calls are made on the other object's fields, so those must be non-null there.
            if(detail.tollType == tollType && detail.distance == distance && detail.flag == flag
                    && detail.summaryText.equals(summaryText) && detail.startName.equals(startName) && detail.viaName.equals(viaName)
                    && detail.endName.equals(endName) && detail.label.equals(label
            )){
            }else{
                return false;
            }
            // Lists are compared only when both sides have one; if either is null the check is
            // skipped, so a detail with null routeSegments equals one with three segments when the
            // header fields match.
            if (detail.routeSegments != null && routeSegments != null) {
                if (detail.routeSegments.size() != routeSegments.size()) {
                    return false;
                }
                for (int i = 0; i < detail.routeSegments.size(); i++) {
                    RouteSegment segment = detail.routeSegments.get(i);
                    RouteSegment thisSegment = routeSegments.get(i);
                    //判空
                    if ((segment == null && thisSegment != null)
                            || (segment != null && thisSegment == null)) {
                        return false;
                    }
                    // Two nulls at the same position count as a match; otherwise the road names
                    // and the segments' own equals must both agree.
                    if (segment != null && thisSegment != null) {
                        if (!(segment.roadName.equals(thisSegment.roadName) && segment.equals(thisSegment))) {
                            return false;
                        }
                    }
                }
            }
            // nextSegments follow the same rules as routeSegments: skipped when either list is
            // null, otherwise same size plus position-wise null and road name checks.
            if (detail.nextSegments != null && nextSegments != null) {
                if (detail.nextSegments.size() != nextSegments.size()) {
                    return false;
                }
                for (int i = 0; i < detail.nextSegments.size(); i++) {
                    RouteSegment segment = detail.nextSegments.get(i);
                    RouteSegment thisSegment = nextSegments.get(i);
                    //判空
                    if ((segment == null && thisSegment != null)
                            || (segment != null && thisSegment == null)) {
                        return false;
                    }
                    if (segment != null && thisSegment != null) {
                        if (!(segment.roadName.equals(thisSegment.roadName) && segment.equals(thisSegment))) {
                            return false;
                        }
                    }
                }
            }
            return true;
            }
        // Reached for null or for objects that are not RouteDetail, so the result comes from
        // RouteBase.
        return super.equals(obj);
        }

    /**
     * Keeps tollText in step with the type: 1 and 2 get their toll descriptions, and any other
     * value, e.g. 0 or 3, clears the text. Assigning tollType directly leaves tollText unchanged.
     */
    public  void setTollType(int _TollType) {
        tollType = _TollType;
        if (tollType == 1) {
            tollText = "全路段收费";
        } else if (tollType == 2) {
            tollText = "部分路段收费";
        } else {
            tollText = "";
        }
    }

    public void read(DataInputStream is) throws Exception {

    }

    @Override
    public void writeTo(DataOutputStream os) throws Exception {

    }

    @Override
    public void readFrom(DataInputStream is) throws Exception {

    }

    /**
     * Held by reference: the setter stores the model it is given and the getter returns that same
     * object.
     */
    private com.didi.hawiinav.core.model.car.CarModel carModel;

    public void setCarModel(com.didi.hawiinav.core.model.car.CarModel carModel) {
        this.carModel = carModel;
    }

    public com.didi.hawiinav.core.model.car.CarModel getCarModel() {
        return carModel;
    }
}
