/*
 * Gathers shared constants for the tracker: storage paths and file names, charset, preference and
 * column keys, an SDK version string, and nested interfaces of numeric codes and config keys. It
 * holds no state or logic, and the nested interfaces only group related values. Several groups
 * reuse the same small integers, so a code means something only together with the group it comes
 * from.
 */
package com.didichuxing.tracklib.constants;

public class TrackerConstants {
    public static final String SECURITY_TRACKER_PATH = "/security_tracker/";
    public static final String DEVICE_ID_FILE = "device_id.txt";

    public static final String CHARSET_UTF8 = "UTF-8";

    /**
     * A string, not an int, so compare it with equals against stored text values.
     */
    public static final String NOT_SET = "-1";
    public static final String DEVICE_ID_KEY = "device_id";
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";


    /**
     * Numeric outcome codes; UNKNOWN is 9, leaving 5 to 8 unassigned.
     */
    public interface ResultCodes {
        int OK = 0;
        int ERROR = 1;
        int TIMEOUT = 2;
        int CANCELLED = 3;
        int DENIED = 4;
        int UNKNOWN = 9;
    }

    public interface EventCodes {
        int EVENT_ZERO = 0;
        int EVENT_ONE = 1;
        int EVENT_TWO = 2;
        int EVENT_THREE = 3;
        int EVENT_FOUR = 4;
        int EVENT_FIVE = 5;
    }

    /**
     * STATE and ACTION codes share the values 1 for start and 2 for stop, but sit in separate
     * interfaces.
     */
    public interface StateCodes {
        int STATE_START = 1;
        int STATE_STOP = 2;
    }

    public interface ActionCodes {
        int ACTION_START = 1;
        int ACTION_STOP = 2;
    }

    /**
     * Warning levels are symmetric around WARN_NONE: the positive and negative sides each have a
     * low of magnitude 100 and a high of 200.
     */
    public interface WarnLevels {
        int WARN_NEG_LOW = -100;
        int WARN_NEG_HIGH = -200;
        int WARN_NONE = 0;
        int WARN_POS_LOW = 100;
        int WARN_POS_HIGH = 200;
    }

    public interface CacheLimits {
        int MAX_CACHE_SIZE = 5000;
        int MAX_BATCH_SIZE = 10;
        int MAX_RETRY = 3;
    }

    // local store name
    public interface StorageNames {
        String DATABASE_NAME = "security_tracker_database";
        String REQUESTS_STORE = "security_tracker_requests";
    }

    public interface MmkvStore {
        // 使用MMKV的存储名
        String NAME = "security_tracker_mmkv";
    }

    /**
     * Mixes int bit flags with string config keys. FLAG_DEFAULT, FLAG_ACTIVE, FLAG_ENABLED and
     * FLAG_BIT_1 all equal 0x01, and FLAG_MASK_32 equals FLAG_BIT_32 (0x20), so a test like (value
     * & FLAG) cannot tell these aliases apart.
     */
    public interface FeatureFlags {
        int FLAG_DEFAULT = 0x01;
        int FLAG_ACTIVE = 0x01;
        String KEY_OMEGA_LIMIT_HEART_BEAT = "omega_limit_heart_beat";
        String KEY_OMEGA_LIMIT_COMMON = "omega_limit_common";
        String KEY_ENABLE_LOG = "enable_log";
        int FLAG_ENABLED = 0x01;
        int FLAG_MASK_32 = 0x20;  // 32
        String KEY_CONFIG_LIMIT_MAP = "tracks_config_limit_map";
        String KEY_OPEN_EXEMPT_DISTRACTION = "tracks_open_exempt_distraction";
        String KEY_OPEN_CONFIG_MAP = "tracks_open_config_map_android";
        String KEY_BIZ_CONFIG = "tracks_biz_config_android";
        String KEY_NETWORK_CACHE = "enable_network_cache";
        String KEY_SENSOR_MODEL_CONFIG = "tracks_sensor_model_config";
        /**
         * Each FLAG_BIT_n is a single bit worth n, so flags combine with | and are tested with &;
         * for example FLAG_BIT_2 | FLAG_BIT_8 is 0x0A, which is 10.
         */
        int FLAG_BIT_2 = 0x02;
        int FLAG_BIT_4 = 0x04;
        int FLAG_BIT_8 = 0x08;
        int FLAG_BIT_16 = 0x10;
        int FLAG_BIT_32 = 0x20;
        int FLAG_BIT_64 = 0x40;
        int FLAG_BIT_128 = 0x80;
        int FLAG_BIT_256 = 0x100;
        int FLAG_BIT_512 = 0x200;
        int FLAG_BIT_1 = 0x01;
        int FLAG_BIT_1024 = 0x400;  // 1024
    }

    public interface ErrorCodes {
        int UNKNOWN_ERROR = 0x103;
    }

    /**
     * Covers -2 through 4, so zero and negatives are ordinary values in this group.
     */
    public interface StatusCodes {
        int STATUS_ZERO = 0;
        int STATUS_ONE = 1;
        int STATUS_TWO = 2;
        int STATUS_THREE = 3;
        int STATUS_FOUR = 4;
        int STATUS_NEG_ONE = -1;
        int STATUS_NEG_TWO = -2;
    }

    public interface SensorCodes {
        int SENSOR_NEG_ONE = -1;
        int SENSOR_ONE = 1;
        int SENSOR_TWO = 2;
        int SENSOR_THREE = 3;
        int SENSOR_FOUR = 4;
    }

    public interface LevelCodes {
        int LEVEL_ONE = 1;
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
    }

    /**
     * SDK version held as text with a prefix, so compare it as a string.
     */
    public static final String SDK_VERSION = "CJ-1.0.0";

    public static final String PREF_DRIVER_INFO = "SP_DRIVER_INFO";
    public static final String PREF_KEY_DRIVER_NAME = "SP_DRIVER_NAME";
    public static final String PREF_KEY_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";
    public static final String PREF_KEY_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";
    public static final String PREF_KEY_LAST_WARN_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String PREF_KEY_WARN_DATA = "SP_KEY_WARN_DATA";
    public static final String PREF_KEY_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";
    public static final String PREF_EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";
    public static final String PREF_EVENT_PHONE = "SP_EVENT_PHONE";
    public static final String PREF_CALL_RECORD = "SP_CALL_RECORD";

    public static final String COLUMN_DEVICE_ID = "COLUMN_DEVICE_ID";
}
