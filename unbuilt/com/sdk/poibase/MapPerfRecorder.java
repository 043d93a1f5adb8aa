/*
 * Collects one-time startup and map performance measurements into one shared map and reports them
 * as a single analytics event. Each record method stores its values only while its guard key is
 * still absent, so the first call wins. flushAndReport fills missing time fields with -1 and sends
 * the event at most once; recordAnnotationUpdate triggers it. reset clears both the data and the
 * sent flag so another round can be reported. All instance methods synchronize on the singleton.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapPerfRecorder {

    /**
     * Created lazily by getInstance; the class lock guards its creation.
     */
    private static MapPerfRecorder instance;

    public static final String SPLASH_START_TIME = "splash_start_time";
    public static final String MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";

    // app启动类型
    public static final String APP_LAUNCH_TYPE = "app_launch_type";
    public static final String COLD = "cold";
    public static final String HOT = "hot";
    public static final String MAP_CREATE_TIME = "map_create_time";
    public static final String MAP_INITIALIZE_TIME = "map_initialize_time";
    public static final String LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    public static final String MAP_SHOW_TIME = "map_show_time";

    // pin接口参数/返回值以及调用时间
    public static final String PIN_REQUEST_LNG = "pin_request_lng";
    public static final String PIN_REQUEST_LAT = "pin_request_lat";
    public static final String PIN_REQUEST_TIME = "pin_request_time";
    public static final String PIN_RESPONSE_LNG = "pin_response_lng";
    public static final String PIN_RESPONSE_LAT = "pin_response_lat";
    public static final String PIN_RESPONSE_STATE = "pin_response_state";
    public static final String PIN_RESPONSE_TIME = "pin_response_time";
    public static final String ANNOTATION_UPDATE_LNG = "annotation_update_lng";
    public static final String ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    public static final String ANNOTATION_UPDATE_TIME = "annotation_update_time";


    public static final String PRODUCTID = "productid";
    public static final String ADD_PRODUCTID_TIME = "add_productid_time";

    public static final String LOC_FIRST_ERR_CODE = "loc_first_err_code";
    public static final String LOC_FIRST_ERR_TIME = "loc_first_err_time";

    public static final String LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";
    public static final String LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";
    public static final String LOCATIONPOI_RESPONSE_TIME = "locationpoi_response_time";


    public static final String MAINACTIVITY_CREATE_TIME = "mainactivity_create_time";
    public static final String MAINACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";

    public static final String BUBBLE_SHOW_TIME  = "bubble_show_time";
    public static final String BUBBLE_ETA_SHOW_TIME  = "bubble_eta_show_time";
    public static final String BUBBLE_ETA_SHOW_CONTENT  = "bubble_eta_show_content";

    public static final String APP_LAUNCH_TIME = "app_launch_time";
    public static final String MAP_VENDOR = "map_vendor";
    public static final String LOC_START_TIME = "loc_start_time";
    public static final String LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";

    public static final String LOC_FIRST_SHOW_LNG = "loc_first_show_lng";
    public static final String LOC_FIRST_SHOW_LAT = "loc_first_show_lat";

    public static final String MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";
    public static final String MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";

    public static final String PIN_RESULT_LNG1 = "pin_result_lng1";
    public static final String PIN_RESULT_LAT1 = "pin_result_lat1";
    public static final String PIN_RESULT_LNG2 = "pin_result_lng2";
    public static final String PIN_RESULT_LAT2 = "pin_result_lat2";
    public static final String PIN_RESULT_LNG3 = "pin_result_lng3";
    public static final String PIN_RESULT_LAT3 = "pin_result_lat3";

    public static final String INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";

    /**
     * Set to true once the event has been sent; it blocks further reports until reset.
     */
    private boolean reported = false;

    /**
     * Keyed by the constants above. Values are Long timestamps, Integer codes and -1 placeholders,
     * Double coordinates, and the launch-type String.
     */
    private Map<String, Object> values = new HashMap<>();

    private MapPerfRecorder() {
    }

    public static synchronized MapPerfRecorder getInstance() {
        if (instance == null) {
            instance = new MapPerfRecorder();
        }
        return instance;
    }

    /**
     * Logs every call but stores only the first timestamp per key. Because the check uses
     * containsKey, a key already filled with -1 by flushAndReport, such as
     * INTERNAL_MAP_INITIALIZED_TIME, is not replaced before reset.
     */
    public synchronized void recordTimestamp(String key) {
        long timestamp = System.currentTimeMillis();
        TrackLogger.log("Track", "%s=%s", key, timestamp);
        if (!values.containsKey(key)) {
            values.put(key, timestamp);
        }
    }

    /**
     * 仅检查存储是否存在，不做其他操作
     */
    public synchronized void ensureStorage() {
        if (values == null) {
            return;
        }
    }

    /**
     * 记录启动类型及启动时间（仅首次）
     *
     * @param launchType 启动类型
     */
    public synchronized void recordAppLaunch(String launchType) {
        // The guard uses get rather than containsKey, so a null launchType leaves the slot empty
        // and a later call still records both the type and the time.
        if (values.get(APP_LAUNCH_TYPE) == null) {
            values.put(APP_LAUNCH_TYPE, launchType);
            values.put(APP_LAUNCH_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 记录Map创建时间（仅首次）
     */
    public synchronized void recordMapCreate() {
        // Example: a first call at 1000 ms stores 1000 and later calls are ignored; once
        // flushAndReport has stored -1 here, this method no longer records anything.
        if (values.get(MAP_CREATE_TIME) == null) {
            values.put(MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 记录Map初始化完成时间（仅首次）
     */
    public synchronized void recordMapInitialize() {
        if (values.get(MAP_INITIALIZE_TIME) == null) {
            values.put(MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 记录Map展示时间（仅首次）
     */
    public synchronized void recordMapShow() {
        if (values.get(MAP_SHOW_TIME) == null) {
            values.put(MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 记录地图厂商（仅首次）
     */
    public synchronized void recordMapVendor(int vendor) {
        if (values.get(MAP_VENDOR) == null) {
            values.put(MAP_VENDOR, vendor);
        }
    }

    /**
     * The guard checks the longitude key while flushAndReport fills only the time key, so a call
     * after a flush still writes all three values and replaces the -1 time.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (values.get(LOC_FIRST_SHOW_LNG) == null) {
            values.put(LOC_FIRST_SHOW_LNG, lng);
            values.put(LOC_FIRST_SHOW_LAT, lat);
            values.put(LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Takes the time from the caller instead of the clock; the guard is again on longitude, so a
     * flushed -1 PIN_REQUEST_TIME can still be overwritten.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (values.get(PIN_REQUEST_LNG) == null) {
            values.put(PIN_REQUEST_LNG, lng);
            values.put(PIN_REQUEST_LAT, lat);
            values.put(PIN_REQUEST_TIME, time);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (values.get(PIN_RESPONSE_LNG) == null) {
            values.put(PIN_RESPONSE_LNG, lng);
            values.put(PIN_RESPONSE_LAT, lat);
            values.put(PIN_RESPONSE_STATE, state);
            values.put(PIN_RESPONSE_TIME, time);
        }
    }

    /**
     * The three pin-result slots are independent: each guards on its latitude key, and
     * flushAndReport adds no placeholder for them, so an absent result is simply missing from the
     * map when it is reported.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (values.get(PIN_RESULT_LAT1) == null) {
            values.put(PIN_RESULT_LAT1, lat);
            values.put(PIN_RESULT_LNG1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (values.get(PIN_RESULT_LAT2) == null) {
            values.put(PIN_RESULT_LAT2, lat);
            values.put(PIN_RESULT_LNG2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (values.get(PIN_RESULT_LAT3) == null) {
            values.put(PIN_RESULT_LAT3, lat);
            values.put(PIN_RESULT_LNG3, lng);
        }
    }


    /**
     * Records the first annotation update and then always calls flushAndReport, so the first
     * update after a reset triggers the report; later calls refill placeholders but send nothing.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (values.get(ANNOTATION_UPDATE_LNG) == null) {
            values.put(ANNOTATION_UPDATE_LNG, lng);
            values.put(ANNOTATION_UPDATE_LAT, lat);
            values.put(ANNOTATION_UPDATE_TIME, time);
        }
        flushAndReport();
    }

    /**
     * The guard is on PRODUCTID, so an ADD_PRODUCTID_TIME of -1 set by a flush is replaced when
     * the product id arrives later.
     */
    public synchronized void recordProductId(int productId) {
        if (values.get(PRODUCTID) == null) {
            values.put(PRODUCTID, productId);
            values.put(ADD_PRODUCTID_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Same pattern: the guard is on the code, so a flushed -1 error time can still be replaced.
     */
    public synchronized void recordLocFirstError(int code) {
        if (values.get(LOC_FIRST_ERR_CODE) == null) {
            values.put(LOC_FIRST_ERR_CODE, code);
            values.put(LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }

    /**
     * No placeholder is filled for the poi response time, so it stays absent until this method
     * runs.
     */
    public synchronized void recordLocationPoiResponse(int code) {
        if (values.get(LOCATIONPOI_RESPONSE_CODE) == null) {
            values.put(LOCATIONPOI_RESPONSE_CODE, code);
            values.put(LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Starts a new measuring round: clearing values lets every first-call guard record again, and
     * clearing reported allows another event.
     */
    public synchronized void reset() {
        values.clear();
        reported = false;
    }

    /**
     * 缺失的时间字段补-1，并只上报一次埋点数据
     */
    public synchronized void flushAndReport() {
        // The -1 fill runs on every call, even after the event was sent, so it also freezes keys
        // guarded on themselves, such as MAP_CREATE_TIME, until reset.
        if (values.get(MAP_CREATE_TIME) == null) {
            values.put(MAP_CREATE_TIME, -1);
        }
        if (values.get(MAP_INITIALIZE_TIME) == null) {
            values.put(MAP_INITIALIZE_TIME, -1);
        }
        if (values.get(LOC_FIRST_SHOW_TIME) == null) {
            values.put(LOC_FIRST_SHOW_TIME, -1);
        }
        if (values.get(MAP_SHOW_TIME) == null) {
            values.put(MAP_SHOW_TIME, -1);
        }
        if (values.get(PIN_REQUEST_TIME) == null) {
            values.put(PIN_REQUEST_TIME, -1);
        }
        if (values.get(PIN_RESPONSE_TIME) == null) {
            values.put(PIN_RESPONSE_TIME, -1);
        }
        if (values.get(ANNOTATION_UPDATE_TIME) == null) {
            values.put(ANNOTATION_UPDATE_TIME, -1);
        }
        if (values.get(ADD_PRODUCTID_TIME) == null) {
            values.put(ADD_PRODUCTID_TIME, -1);
        }
        if (values.get(LOC_FIRST_ERR_TIME) == null) {
            values.put(LOC_FIRST_ERR_TIME, -1);
        }

        if (values.get(INTERNAL_MAP_INITIALIZED_TIME) == null) {
            values.put(INTERNAL_MAP_INITIALIZED_TIME, -1);
        }

        // The event is built from whatever the map holds now, including the -1 placeholders, plus
        // the network type.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(values);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }

}
