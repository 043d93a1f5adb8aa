/*
 * String constants used as map keys, a charset name, a file provider suffix and the log tag that
 * FeedbackLog writes under.
 */
package com.didichuxing.afanty;

public class FeedbackKeys {
    /**
     * Standard charset name accepted by Java charset lookups such as String.getBytes(String).
     */
    public static final String CHARSET_UTF8 = "UTF-8";
    public static final String FILE_PROVIDER_SUFFIX = ".mas.feedback.fileProvider";

    /**
     * Each constant keeps one key spelling in a single place, so editing a value changes that key
     * for every user of the constant.
     */
    public static final String KEY_F_SEQ = "f_seq";
    public static final String KEY_SEQ = "seq";
    public static final String KEY_IS_DEBUG = "isDebug";
    public static final String KEY_CITY_ID = "cityId";
    public static final String KEY_RID = "rid";
    public static final String KEY_UID = "uid";
    public static final String KEY_PT = "pt";
    public static final String KEY_BUSINESS_ID = "businessId";
    public static final String KEY_APP_VERSION = "av";
    public static final String KEY_APP_VERSION_NAME = "avn";
    public static final String KEY_OS_VERSION = "ov";
    public static final String KEY_OS_VERSION_NAME = "ovn";
    public static final String KEY_CARRIER = "carrier";
    public static final String KEY_IMSI = "imsi";
    public static final String KEY_HUI_DUID = "huiduid";
    public static final String KEY_OID = "oid";
    public static final String KEY_PCC = "pcc";
    public static final String KEY_NT = "nt";
    public static final String KEY_MSG_ID = "msgid";
    public static final String KEY_CUSTOM_INFO = "custom_info";
    public static final String KEY_SCREENSHOTS = "screenshots";
    public static final String KEY_LOGCAT = "logcat";
    public static final String KEY_NAV = "nav";
    public static final String KEY_OT = "ot";
    /**
     * Holds the same string as KEY_OID, so both constants address one entry in any map and a put
     * through either overwrites the other.
     */
    public static final String KEY_OID_2 = "oid";
    public static final String KEY_MI = "mi";
    public static final String KEY_CCC = "ccc";
    public static final String KEY_SMI = "smi";
    public static final String KEY_LANG = "lang";
    public static final String KEY_SS = "ss";
    public static final String KEY_APP = "an";
    public static final String KEY_SI = "si";
    public static final String KEY_B = "b";
    public static final String KEY_MODEL = "m";

    // general tag.
    public static final String LOG_TAG = "omegasdk";
}
