/*
 * Groups string action identifiers into nested classes. The shown values are all distinct, so one
 * value maps back to one constant. Because each one is a static final String literal, Java inlines
 * it into callers at compile time, so a changed value reaches other classes only when they are
 * recompiled.
 */
package com.didi.map.sdk.assistant.action;

public class ActionConstants {

    /**
     * Action identifiers for the sug and rec function starts.
     */
    public static class SugActions {
        public static final String SUG_FUNC_START                 = "sug_func_start";
        public static final String SUG_EXA_FUNC_START             = "sug_exa_func_start";
        public static final String REC_FUNC_START                 = "rec_func_star";

    }

    /**
     * Action identifiers for popup-level changes such as brightness, volume, map scale and theme,
     * popup confirm and cancel, broadcasts, and exception cases, including a separate value for
     * network unavailability.
     */
    public static class PopActions {
        public static final String BRIGHT_CHANGE                  = "bright_change";
        public static final String VOLUME_CHANGE                  = "volume_change";
        public static final String MAP_SCALE_CHANGE               = "map_scale_change";
        public static final String MAP_THEME_CHANGE               = "map_theme_change";
        public static final String TELEVI_CHANGE                  = "televi_change";
        public static final String SHOW_NAVI_LINE                 = "show_navi_line";
        public static final String SHUTDOWN                       = "shutdown";
        public static final String POP_OPT_CONFIRM                = "pop_opt_confirm";
        public static final String POP_OPT_CANCEL                 = "pop_opt_cancel";
        public static final String EXCEPTION                      = "exception";
        public static final String IGNORE                         = "ignore";
        public static final String CHAT_BROADCAST                 = "chat_broadcast";
        public static final String EXCEPTION_NET_UNAVAILABLE      = "exception_net_unavailable";
    }

    /**
     * Action identifiers used during navigation, including traffic report steps, route and view
     * switching, voice and traffic toggles, road refresh and change, and end-point replacement.
     */
    public static class NaviActions {
        /**
         * Traffic reporting here has three values: success, a request for the type, and a request
         * for the position.
         */
        public static final String TRAFFIC_REPORT_SUCCESS         = "traffic_report_success";
        public static final String TRAFFIC_REPORT_REQUEST_TYPE    = "traffic_report_request_type";
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";
        public static final String EDA_FUNC_START                 = "eda_func_start";
        public static final String ETA_FUNC_START                 = "eta_func_start";
        public static final String NAVI_ROUTE_SWITCH              = "navi_route_switch";
        public static final String NAVI_VIEW_SWITCH               = "navi_view_switch";
        /**
         * NAVI_VIEW_SWITCH is one value, while NAVI_VIEW_FULL and NAVI_VIEW_PART name the two
         * views explicitly.
         */
        public static final String NAVI_VIEW_FULL                 = "navi_view_full";
        public static final String NAVI_VIEW_PART                 = "navi_view_part";
        public static final String NAVI_BROADCAST_CHANGE          = "navi_broadcast_change";
        public static final String NAVI_BROADCAST_NEXT            = "navi_broadcast_next";
        /**
         * Voice has three values, on, off and max, while traffic further down has only on and off.
         */
        public static final String NAVI_VOICE_ON                  = "navi_voice_on";
        public static final String NAVI_VOICE_OFF                 = "navi_voice_off";
        public static final String NAVI_VOICE_MAX                 = "navi_voice_max";
        public static final String NAVI_POSITION_CORRECT          = "navi_position_correct";
        public static final String NAVI_FUNC_START                = "navi_func_start";
        public static final String NAVI_FUNC_STOP                 = "navi_func_stop";
        public static final String REFRESH_ROAD                   = "refresh_road";
        public static final String CHANGE_ROAD                    = "change_road";
        public static final String NAVI_TRAFFIC_ON                = "navi_traffic_on";
        public static final String NAVI_TRAFFIC_OFF               = "navi_traffic_off";
        /**
         * The six NAVI_END_REPLACE values share one prefix and cover cancel, confirm, multiple,
         * single, null and ignore.
         */
        public static final String NAVI_END_REPLACE_CANCEL        = "navi_end_replace_cancel";
        public static final String NAVI_END_REPLACE_CONFIRM       = "navi_end_replace_confirm";
        public static final String NAVI_END_REPLACE_MULTIPLE      = "navi_end_replace_multiple";
        public static final String NAVI_END_REPLACE_SINGLE        = "navi_end_replace_single";
        public static final String NAVI_END_REPLACE_NULL          = "navi_end_replace_null";
        public static final String NAVI_END_REPLACE_IGNORE        = "navi_end_replace_ignore";
        public static final String NAVI_MODE_SWITCH               = "navi_mode_switch";
        public static final String NAVI_POI_FUNC_START            = "navi_poi_func_start";
        public static final String ROAD_CONDITION_BROADCAST       = "road_condition_broadcast";
        public static final String TURN_ON_VOICE_SQUARE           = "turn_on_voice_square";
    }

    /**
     * Holds a single identifier, the exit from traffic reporting.
     */
    public static class TrafficReportActions {
        public static final String EXIT = "traffic_report_exit";
    }
}
