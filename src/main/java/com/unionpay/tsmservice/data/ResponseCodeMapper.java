/*
 * Turns raw result codes from a third-party SDK and from the server into one code space, and names
 * many known codes as string constants. mapThirdPartyCode maps empty input to "20000", the success
 * code "000000" to an empty string, three named SDK codes to fixed values and anything else to the
 * code with a leading "2". mapServerCode looks server codes up in a fixed table, returns an empty
 * string for "0000", "00000" for empty input and otherwise the code with a leading "1". Both
 * methods are static and share no state, so they may be called in any order.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ResponseCodeMapper {
    /**
     * Single-digit codes, kept apart from the zero-padded four-digit ones below: "0" does not
     * equal "0000".
     */
    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    /**
     * Four-digit codes; the run jumps from 0036 to 0040, so 0037 to 0039 have no constants.
     */
    public static final String CODE_0000 = "0000";
    public static final String CODE_0001 = "0001";
    public static final String CODE_0002 = "0002";
    public static final String CODE_0003 = "0003";
    public static final String CODE_0004 = "0004";
    public static final String CODE_0005 = "0005";
    public static final String CODE_0006 = "0006";
    public static final String CODE_0007 = "0007";
    public static final String CODE_0008 = "0008";
    public static final String CODE_0009 = "0009";
    public static final String CODE_0010 = "0010";
    public static final String CODE_0011 = "0011";
    public static final String CODE_0012 = "0012";
    public static final String CODE_0013 = "0013";
    public static final String CODE_0014 = "0014";
    public static final String CODE_0015 = "0015";
    public static final String CODE_0016 = "0016";
    public static final String CODE_0017 = "0017";
    public static final String CODE_0018 = "0018";
    public static final String CODE_0019 = "0019";
    public static final String CODE_0020 = "0020";
    public static final String CODE_0021 = "0021";
    public static final String CODE_0022 = "0022";
    public static final String CODE_0023 = "0023";
    public static final String CODE_0024 = "0024";
    public static final String CODE_0025 = "0025";
    public static final String CODE_0026 = "0026";
    public static final String CODE_0027 = "0027";
    public static final String CODE_0028 = "0028";
    public static final String CODE_0029 = "0029";
    public static final String CODE_0030 = "0030";
    public static final String CODE_0031 = "0031";
    public static final String CODE_0032 = "0032";
    public static final String CODE_0033 = "0033";
    public static final String CODE_0034 = "0034";
    public static final String CODE_0035 = "0035";
    public static final String CODE_0036 = "0036";
    public static final String CODE_0040 = "0040";
    public static final String CODE_0041 = "0041";
    public static final String CODE_0042 = "0042";
    public static final String CODE_0043 = "0043";
    public static final String CODE_0044 = "0044";
    public static final String CODE_0045 = "0045";
    public static final String CODE_0046 = "0046";
    public static final String CODE_0047 = "0047";
    public static final String CODE_0048 = "0048";
    public static final String CODE_0049 = "0049";
    public static final String CODE_0050 = "0050";
    public static final String CODE_0051 = "0051";
    public static final String CODE_0052 = "0052";
    public static final String CODE_0053 = "0053";
    public static final String CODE_0054 = "0054";
    public static final String CODE_0055 = "0055";
    public static final String CODE_0056 = "0056";
    /**
     * 1003 is the only four-digit constant outside the 00xx run.
     */
    public static final String CODE_1003 = "1003";
    /**
     * These five hold the same strings as CODE_10000 to CODE_10004, so a value equals either name.
     */
    public static final String STATUS_CODE_10000 = "10000";
    public static final String STATUS_CODE_10001 = "10001";
    public static final String STATUS_CODE_10002 = "10002";
    public static final String STATUS_CODE_10003 = "10003";
    public static final String STATUS_CODE_10004 = "10004";
    /**
     * Five-digit codes; 10045, 10046 and 10051 have no constants here even though mapServerCode
     * maps them.
     */
    public static final String CODE_10000 = "10000";
    public static final String CODE_10001 = "10001";
    public static final String CODE_10002 = "10002";
    public static final String CODE_10003 = "10003";
    public static final String CODE_10004 = "10004";
    public static final String CODE_10005 = "10005";
    public static final String CODE_10006 = "10006";
    public static final String CODE_10007 = "10007";
    public static final String CODE_10008 = "10008";
    public static final String CODE_10009 = "10009";
    public static final String CODE_10010 = "10010";
    public static final String CODE_10011 = "10011";
    public static final String CODE_10012 = "10012";
    public static final String CODE_10013 = "10013";
    public static final String CODE_10014 = "10014";
    public static final String CODE_10015 = "10015";
    public static final String CODE_10016 = "10016";
    public static final String CODE_10017 = "10017";
    public static final String CODE_10018 = "10018";
    public static final String CODE_10019 = "10019";
    public static final String CODE_10020 = "10020";
    public static final String CODE_10021 = "10021";
    public static final String CODE_10022 = "10022";
    public static final String CODE_10023 = "10023";
    public static final String CODE_10024 = "10024";
    public static final String CODE_10025 = "10025";
    public static final String CODE_10026 = "10026";
    public static final String CODE_10027 = "10027";
    public static final String CODE_10028 = "10028";
    public static final String CODE_10029 = "10029";
    public static final String CODE_10030 = "10030";
    public static final String CODE_10031 = "10031";
    public static final String CODE_10032 = "10032";
    public static final String CODE_10033 = "10033";
    public static final String CODE_10034 = "10034";
    public static final String CODE_10035 = "10035";
    public static final String CODE_10036 = "10036";
    public static final String CODE_10037 = "10037";
    public static final String CODE_10038 = "10038";
    public static final String CODE_10039 = "10039";
    public static final String CODE_10040 = "10040";
    public static final String CODE_10041 = "10041";
    public static final String CODE_10042 = "10042";
    public static final String CODE_10043 = "10043";
    public static final String CODE_10044 = "10044";
    public static final String CODE_10047 = "10047";
    public static final String CODE_10048 = "10048";
    public static final String CODE_10049 = "10049";
    public static final String CODE_10050 = "10050";
    public static final String CODE_10052 = "10052";
    public static final String CODE_10053 = "10053";
    public static final String CODE_10054 = "10054";
    public static final String CODE_10055 = "10055";
    public static final String CODE_10056 = "10056";
    public static final String CODE_10057 = "10057";
    public static final String CODE_10058 = "10058";
    public static final String CODE_10059 = "10059";
    public static final String CODE_10060 = "10060";
    public static final String CODE_10061 = "10061";

    /**
     * Unlike mapServerCode, every comparison here ignores letter case, so "third_party_sdk_0002"
     * also yields "20044". An empty result means success.
     */
    public static String mapThirdPartyCode(String thirdCode) {
        // TextUtils.isEmpty is true for both null and "", so neither throws; both yield "20000".
        if (TextUtils.isEmpty(thirdCode)) return "20000";

        // Success in any letter case, such as "000000", maps to an empty string, which a caller
        // can test with isEmpty.
        if ("000000".equalsIgnoreCase(thirdCode)) return "";

        // The three named SDK codes map to fixed values and skip the "2" prefix, so
        // "THIRD_PARTY_SDK_0002" gives "20044", not "2THIRD_PARTY_SDK_0002".
        if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(thirdCode)) return "20001";

        if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(thirdCode)) return "20044";

        if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(thirdCode)) return "20045";

        // Any other code keeps its text behind a "2": "ABC" becomes "2ABC" and "0042" becomes
        // "20042".
        return "2" + thirdCode;
    }

    /**
     * Matches use equals, so they are exact and case-sensitive. Only "0000" maps to an empty
     * result.
     */
    public static String mapServerCode(String serverCode) {
        if (!TextUtils.isEmpty(serverCode)) {
            // Each test compares against a different literal, so reordering the checks changes no
            // result.
            if ("0000".equals(serverCode)) return "";

            // The table is many-to-one: 10001, 10004, 10010 and 10016 all give "00001", so the
            // server code cannot be recovered from the result.
            if ("10001".equals(serverCode)) return "00001";

            if ("10017".equals(serverCode)) return "00004";

            if ("10019".equals(serverCode)) return "00005";

            if ("10022".equals(serverCode)) return "00006";

            if ("10023".equals(serverCode)) return "00007";

            if ("10018".equals(serverCode)) return "00008";

            if ("10024".equals(serverCode)) return "00009";

            if ("10021".equals(serverCode)) return "00010";

            if ("10020".equals(serverCode)) return "00011";

            if ("10028".equals(serverCode)) return "00012";

            if ("10004".equals(serverCode)) return "00001";

            if ("10010".equals(serverCode)) return "00001";

            if ("10016".equals(serverCode)) return "00001";

            // Results do not follow input order: 10027 gives "00033" while 10029 gives "00023".
            if ("10027".equals(serverCode)) return "00033";

            if ("10029".equals(serverCode)) return "00023";

            if ("10030".equals(serverCode)) return "00024";

            if ("10031".equals(serverCode)) return "00035";

            if ("10032".equals(serverCode)) return "00025";

            if ("10033".equals(serverCode)) return "00034";

            if ("10034".equals(serverCode)) return "00029";

            if ("10035".equals(serverCode)) return "00030";

            if ("10036".equals(serverCode)) return "00032";

            if ("10037".equals(serverCode)) return "00026";

            if ("10038".equals(serverCode)) return "00027";

            if ("10039".equals(serverCode)) return "00028";

            if ("10040".equals(serverCode)) return "00036";

            // 10042 maps to "00054", the highest value this table returns.
            if ("10042".equals(serverCode)) return "00054";

            // 10045 and 10046, and 10051 further down, have no named constants above but are still
            // mapped.
            if ("10045".equals(serverCode)) return "00046";

            if ("10052".equals(serverCode)) return "00053";

            if ("10048".equals(serverCode)) return "00048";

            if ("10046".equals(serverCode)) return "00049";

            if ("10047".equals(serverCode)) return "00047";

            if ("10049".equals(serverCode)) return "00051";

            if ("10050".equals(serverCode)) return "00052";

            if ("10051".equals(serverCode)) return "00050";

            // Unlisted codes get a leading "1": "10002" becomes "110002". Table hits and the
            // empty-input value start with "0", so the first character separates them from
            // fallbacks, while "0000" itself yields "".
            return "1" + serverCode;
        } else {
            // Null or empty input gives "00000", which differs from the "" returned for "0000".
            return "00000";
        }
    }
}
