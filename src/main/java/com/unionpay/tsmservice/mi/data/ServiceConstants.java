/*
 * Holds a flat set of static constants for this package: int codes, short String values and names,
 * a few version and fixed-length strings, and one UTF-8 Charset. The class has no methods and no
 * state beyond these finals, and it cannot be instantiated. Every int and String field is set from
 * a literal, which makes it a compile-time constant. The compiler copies such a value into each
 * class that reads it, so those readers see a changed value only after they are recompiled. UTF_8
 * alone is set at run time, in the static initializer, when the class is first initialized.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

public class ServiceConstants {
    /**
     * Several int names share one value: CODE_0 through CODE_0_F are all 0, and the _B, _C and
     * later suffixed names below repeat their base numbers. An == test or a switch sees only the
     * number, so code cannot tell CODE_0 from CODE_0_B at run time. Two of them also cannot both
     * be case labels in one switch, because duplicate labels do not compile.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_0_B = 0;
    public static final int CODE_0_C = 0;
    public static final int CODE_0_D = 0;
    public static final int CODE_0_E = 0;
    public static final int CODE_0_F = 0;
    /**
     * Each suffixed copy is its own constant: changing CODE_10 to 11 would leave CODE_10_B at 10,
     * and code that reads the other name would keep the old number.
     */
    public static final int CODE_10 = 10;
    public static final int CODE_10_B = 10;
    public static final int CODE_111 = 111;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_12_B = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_1 = 1;
    /**
     * 1000 to 1004 and, below, 2000 to 2002 form two consecutive runs apart from the small codes;
     * as with those, CODE_1000_B and CODE_1000_C equal CODE_1000.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_1000_B = 1000;
    public static final int CODE_1000_C = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1001_B = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_1_B = 1;
    public static final int CODE_1_C = 1;
    public static final int CODE_1_D = 1;
    public static final int CODE_1_E = 1;
    public static final int CODE_1_F = 1;
    public static final int CODE_1_G = 1;
    public static final int CODE_2000 = 2000;
    public static final int CODE_2001 = 2001;
    public static final int CODE_2002 = 2002;
    public static final int CODE_2 = 2;
    public static final int CODE_2_C = 2;
    public static final int CODE_2_D = 2;
    public static final int CODE_2_E = 2;
    public static final int CODE_2_F = 2;
    public static final int CODE_2_G = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_3_C = 3;
    public static final int CODE_3_E = 3;
    public static final int CODE_3_F = 3;
    public static final int CODE_3_G = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_47 = 47;
    public static final int CODE_4_B = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_6_B = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_20 = 20;
    public static final int CODE_245 = 245;
    /**
     * The negative codes run from -1 down to -8 without gaps, with -1 under three names; a test
     * such as code < 0 covers every one of them, along with any other negative value.
     */
    public static final int CODE_NEG_1 = -1;
    public static final int CODE_NEG_1_B = -1;
    public static final int CODE_NEG_1_C = -1;
    public static final int CODE_NEG_2 = -2;
    public static final int CODE_NEG_3 = -3;
    public static final int CODE_NEG_4 = -4;
    public static final int CODE_NEG_5 = -5;
    public static final int CODE_NEG_6 = -6;
    public static final int CODE_NEG_7 = -7;
    public static final int CODE_NEG_8 = -8;
    /**
     * VALUE_00 and VALUE_01 are two-character strings, not numbers. "01".equals("1") is false, so
     * VALUE_01 and FLAG_1 never match each other, yet Integer.parseInt turns both into 1.
     */
    public static final String VALUE_00 = "00";
    public static final String VALUE_01 = "01";
    /**
     * VALUE_01_2 has the same content as VALUE_01. Both are literals, so the JVM interns them to
     * one object, and even == between them is true.
     */
    public static final String VALUE_01_2 = "01";
    /**
     * The leading dot is part of the value, so name.endsWith(JAR_SUFFIX) accepts "lib.jar" but not
     * "lib.ajar", which only ends in "jar".
     */
    public static final String JAR_SUFFIX = ".jar";
    public static final String ACCOUNT_ABNORMAL_NEED_GUIDE = "accountAbnormalNeedGuide";
    public static final String ACCOUNT_ABNORMAL_OTHER_REASON = "accountAbnormalOtherReason";
    public static final String ACCOUNT_NORMAL = "accountNormal";
    public static final String ACCOUNT_STATUS = "accountStatus";
    public static final String ACTION_TYPE = "actionType";
    public static final String ACTIVITY_PACKAGE_NAME = "activityPackageName";
    public static final String ACTIVITY_PATH = "activityPath";
    public static final String AMOUNT = "amount";
    public static final String APK_DOWNLOAD_URL = "apkDownloadUrl";
    public static final String APP_AID = "appAid";
    public static final String APK_ICON = "apkIcon";
    public static final String APK_NAME = "apkName";
    public static final String APK_PACKAGE_NAME = "apkPackageName";
    public static final String APK_SIGN = "apkSign";
    public static final String APP_ICON = "appIcon";
    public static final String APP_NAME = "appName";
    public static final String APP_VERSION = "appVersion";
    public static final String AVAILABLE = "available";
    public static final String CALLBACK = "callback";
    public static final String CALLBACK_FLAG = "callbackFlag";
    public static final String CALL_CENTER_NUMBER = "callCenterNumber";
    /**
     * The leading underscore belongs to both values here, so any comparison must include it.
     * "_cardListStatus" is also a prefix of "_cardListStatusNew", so a startsWith test on the
     * first would match both.
     */
    public static final String CARD_LIST_STATUS = "_cardListStatus";
    public static final String CARD_LIST_STATUS_NEW = "_cardListStatusNew";
    public static final String CARD_CAPABILITY = "cardCapability";
    public static final String CARD_INFO = "cardInfo";
    public static final String CARD_NUMBER = "cardNumber";
    public static final String CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    public static final String CARD_STATUS = "cardStatus";
    public static final String CARD_TYPE = "cardType";
    public static final String CONTENT = "content";
    /**
     * CREDIT and DEBIT are upper case while the neighbouring values are camel case; String.equals
     * is case-sensitive, so "credit" matches neither.
     */
    public static final String CREDIT = "CREDIT";
    public static final String CURRENCY_CODE = "currencyCode";
    public static final String CONFIRM_BTN_HEIGHT = "confirmBtnHeight";
    public static final String CONFIRM_BTN_OUT_PADDING_RIGHT = "confirmBtnOutPaddingRight";
    public static final String CONFIRM_BTN_WIDTH = "confirmBtnWidth";
    public static final String COL = "col";
    public static final String DEBIT = "DEBIT";
    public static final String DEL_BG_BITMAP = "delBgBitmap";
    public static final String DEL_BG_COLOR = "delBgColor";
    public static final String DEL_BG_NINE_PATCH = "delBgNinePatch";
    public static final String DEL_FORE_BITMAP = "delForeBitmap";
    public static final String DEL_TEXT = "Del";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String DISABLED = "disabled";
    public static final String DISCOUNT_AMOUNT = "discountAmount";
    /**
     * DISCOUNT_VALUE and REL_VALUE further down put an underscore between words, so
     * "discountValue" does not equal "discount_value"; these strings must be matched exactly as
     * written.
     */
    public static final String DISCOUNT_VALUE = "discount_value";
    public static final String DONE_BG_BITMAP = "doneBgBitmap";
    public static final String DONE_BG_COLOR = "doneBgColor";
    public static final String DONE_BG_NINE_PATCH = "doneBgNinePatch";
    public static final String DONE_FORE_BITMAP = "doneForeBitmap";
    public static final String DONE_RIGHT = "doneRight";
    public static final String DPAN = "dpan";
    public static final String EMAIL = "email";
    public static final String ENABLED = "enabled";
    public static final String ENABLE_DISMISS_ON_CONFIRM_CLICK = "enableDismissOnConfirmClick";
    public static final String ENABLE_DISMISS_ON_OUTSIDE_TOUCH = "enableDismissOnOutsideTouch";
    public static final String ENABLE_LIGHT_STATUS_BAR = "enableLightStatusBar";
    public static final String ENABLE_OK_BTN = "enableOKBtn";
    public static final String ENCRYPT_DATA = "encryptData";
    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_DESC = "errorDesc";
    public static final String EXPIRATION_DATE = "expirationDate";
    public static final String EXTRA_INFO = "extraInfo";
    /**
     * FLAG_0, FLAG_1 and their _B copies are one-character Strings, not ints.
     * "1".equals(Integer.valueOf(CODE_1)) compares a String with an Integer and is false, so a
     * comparison must use the same type on both sides.
     */
    public static final String FLAG_0 = "0";
    public static final String FLAG_0_B = "0";
    public static final String FLAG_1 = "1";
    public static final String FLAG_1_B = "1";
    public static final String FPAN = "fpan";
    public static final String GET_CARD_INFO_CHANNELS = "getCardInfoChannels";
    public static final String GUIDE_TYPE = "guideType";
    public static final String GUIDE_TYPE_NONE = "guideTypeNone";
    public static final String GUIDE_TYPE_UNION_PAY = "guideTypeUnionPay";
    public static final String GUIDE_TYPE_VENDOR_PAY = "guideTypeVendorPay";
    public static final String HOST_HASH = "hostHash";
    public static final String HEIGHT = "height";
    public static final String HOST_PACKAGE_NAME = "hostPackageName";
    public static final String ICC_DATA = "iccData";
    public static final String INFO = "info";
    public static final String INNER_INTERFACE_FLAG = "innerInterfaceFlag";
    public static final String INNER_PADDING_BOTTOM = "innerPaddingBottom";
    public static final String INNER_PADDING_LEFT = "innerPaddingLeft";
    public static final String INNER_PADDING_RIGHT = "innerPaddingRight";
    public static final String INNER_PADDING_TOP = "innerPaadingTop";
    public static final String INTERFACE_ID = "interfaceId";
    /**
     * INTERFACE_ID_2 has the same text as INTERFACE_ID, and the same holds for MERCHANT_ID_2,
     * PHONE_NUMBER_2 and RESULT_2. Either name of each pair yields an identical string.
     */
    public static final String INTERFACE_ID_2 = "interfaceId";
    public static final String IS_AUDIO = "isAudio";
    public static final String IS_DEFAULT_POSITION = "isDefaultPosition";
    public static final String IS_QR_CARD = "isQRCard";
    public static final String IS_START_IN_FOREGROUND = "isStartInForeground";
    public static final String IS_VIBRATE = "isVibrate";
    public static final String ISSUER_ID = "issuerId";
    public static final String ISSUER_NAME = "issuerName";
    public static final String JAR_VERSION_CODE = "jarVersionCode";
    public static final String KEYBOARD_BG_BITMAP = "keyboardBgBitmap";
    public static final String KEYBOARD_BG_COLOR = "keyboardBgColor";
    public static final String KEYBOARD_BG_NINE_PATCH = "keyboardBgNinePatch";
    /**
     * KEYBOARD_KEY also begins with an underscore, like CARD_LIST_STATUS, and that underscore is
     * part of the value.
     */
    public static final String KEYBOARD_KEY = "_keyboard";
    public static final String LABEL = "label";
    public static final String LAST_DIGITS = "lastDigits";
    public static final String LOGGED_IN = "loggedIn";
    public static final String LOGIN_STATUS = "loginStatus";
    public static final String MAC = "mac";
    public static final String MAC_KEY_INDEX = "macKeyIndex";
    public static final String MERCHANT_ID = "merchantId";
    public static final String MERCHANT_ID_2 = "merchantId";
    public static final String MERCHANT_NAME = "merchantName";
    public static final String MESSAGE_DATE = "messageDate";
    public static final String MESSAGE_ID = "messageId";
    public static final String MESSAGE_PRIORITY = "messagePriority";
    /**
     * Unlike the values around it, this one is a dotted, package-style name; comparing it with
     * another name is exact and case-sensitive.
     */
    public static final String MI_TSM_CLIENT_PACKAGE = "com.miui.tsmclient";
    public static final String MPAN = "mpan";
    public static final String MPAN_ID = "mpanId";
    public static final String MPAN_STATUS = "mpanStatus";
    public static final String NFC_STATUS = "nfcStatus";
    public static final String NFC_WITHOUT_SE = "nfcWithoutSE";
    public static final String NFC_WITH_SE = "nfcWithSE";
    public static final String NO_NFC = "noNfc";
    public static final String NOT_LOGGED_IN = "notLoggedIn";
    public static final String NUMBER_KEY_COLOR = "numberKeyColor";
    public static final String NUM_BG_BITMAP = "numBgBitmap";
    public static final String NUM_BG_COLOR = "numBgColor";
    public static final String NUM_BG_NINE_PATCH = "numBgNinePatch";
    public static final String NUM_FORE_BITMAPS = "numForeBitmaps";
    public static final String NUM_SIZE = "numSize";
    public static final String OK_TEXT = "OK";
    public static final String OP_STATUS = "opStatus";
    public static final String ORDER_AMOUNT = "orderAmount";
    public static final String ORDER_NO = "orderNo";
    public static final String ORDER_NUMBER = "orderNumber";
    public static final String OTP_EXPIRATION_DATE = "otpExpirationDate";
    public static final String OUT_PADDING_BOTTOM = "outPaddingBottom";
    public static final String OUT_PADDING_LEFT = "outPaddingLeft";
    public static final String OUT_PADDING_RIGHT = "outPaddingRight";
    public static final String OUT_PADDING_TOP = "outPaddingTop";
    public static final String PACKAGE_NAME = "packageName";
    public static final String PARAMS = "params";
    public static final String PAY_AMOUNT = "payAmount";
    public static final String PAY_WITH_NFC_STATUS = "payWithNFCStatus";
    public static final String PASSWORD_FOR_PAY_STATUS = "passwordForPayStatus";
    /**
     * The trailing underscore and the capital B in "KeyBoard" are part of the value. Appending
     * text such as "1" gives "passwordKeyBoard_1" without adding a separator.
     */
    public static final String PASSWORD_KEYBOARD_PREFIX = "passwordKeyBoard_";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String PHONE_NUMBER_2 = "phoneNumber";
    public static final String PROGRESS_CALLBACK_FLAG = "progressCallbackFlag";
    public static final String PROMOTION_ID = "promotionId";
    public static final String QUERY_ID = "queryId";
    public static final String QUOTA = "quota";
    public static final String RESULT = "result";
    public static final String RESULT_2 = "result";
    public static final String REL_VALUE = "rel_value";
    public static final String ROOT_FLAG = "rootFlag";
    public static final String ROW = "row";
    public static final String RSA_ENCRYPT_SE_ID = "rsaEncryptSeId";
    public static final String SCENE = "scene";
    public static final String SECRET_KEY = "secretKey";
    public static final String SECURE_HEIGHT = "secureHeight";
    public static final String SECURE_WIDTH = "secureWidth";
    public static final String SE_ID = "seId";
    public static final String SESSION_ID = "sessionId";
    public static final String SESSION_KEY = "sessionKey";
    public static final String SETUP_COMPLETE = "setupComplete";
    public static final String SETUP_IN_COMPLETE = "setupInComplete";
    public static final String SIGNATURE = "signature";
    public static final String SIGNED_DATA = "signedData";
    public static final String SIGN_KEY_INDEX = "signKeyIndex";
    public static final String SIM_NO = "simNo";
    /**
     * SIM_NO_2 is the one _2 name whose text differs from its base: it is "simNo2", not "simNo".
     * The other _2 names repeat their base string exactly.
     */
    public static final String SIM_NO_2 = "simNo2";
    public static final String SIM_NUM = "simNum";
    public static final String SM2_ENCRYPT_SE_ID = "sm2EncryptSeId";
    public static final String SRC_PACKAGE_NAME = "srcPackageName";
    public static final String START_ACTIVITY = "startActivity";
    public static final String START_ACTIVITY_FLAG = "startActivityFlag";
    public static final String START_X = "startX";
    public static final String START_Y = "startY";
    public static final String SUPPORT_CARD_ATTR = "supportCardAttr";
    public static final String TAG = "tag";
    public static final String TITLE = "title";
    public static final String TITLE_BG_BITMAP = "titleBgBitmap";
    public static final String TITLE_ICON_BITMAP = "titleIconBitmap";
    public static final String TITLE_DRAWABLE_PADDING = "titleDrawablePadding";
    public static final String TITLE_DROP_BITMAP = "titleDropBitmap";
    public static final String TITLE_BG_COLOR = "titleBgColor";
    public static final String TITLE_BG_NINE_PATCH = "titleBgNinePatch";
    public static final String TITLE_COLOR = "titleColor";
    public static final String TITLE_FONT = "titleFont";
    public static final String TITLE_HEIGHT = "titleHeight";
    public static final String TITLE_SIZE = "titleSize";
    public static final String TOKEN = "token";
    public static final String TOKEN_ID = "tokenId";
    public static final String TRANS_DATE = "transDate";
    public static final String TRANS_ID = "transId";
    public static final String TRANS_TYPE = "transType";
    public static final String UNSUPPORTED_DESC = "unsupportedDesc";
    /**
     * UTF_8 is the only field not set from a literal. Because it is assigned in the static block
     * below, reading it triggers class initialization; reading the String and int constants does
     * not.
     */
    public static final Charset UTF_8;
    public static final String USER_ID_CARD = "userIDCard";
    public static final String USER_NAME = "userName";
    public static final String USER_REAL_NAME = "userRealName";
    public static final String VALUE = "value";
    public static final String VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String VENDOR_PAY_STATUS = "vendorPayStatus";
    public static final String VENDOR_PAY_STATUS_FOR_BANK_APP = "vendorPayStatusForBankApp";
    public static final String VENDOR_PAY_NAME = "vendorPayName";
    public static final String VERIFY_METHOD = "verifyMethod";
    public static final String VERIFY_STATUS = "verifyStatus";
    public static final String VERIFY_MSG = "verifyMsg";
    /**
     * Each version string is three zero-padded two-digit fields, so String.compareTo orders them
     * as their numbers would: "01.00.19" sorts before "01.00.31". A three-digit field would break
     * this, since "01.00.100" sorts before "01.00.19".
     */
    public static final String VERSION_01_00_02 = "01.00.02";
    public static final String VERSION_01_00_19 = "01.00.19";
    public static final String VERSION_01_00_31 = "01.00.31";
    public static final String VERSION_01_00_38 = "01.00.38";
    public static final String VERSION_01_00_40 = "01.00.40";
    public static final String WALLET_PHONE_NO = "walletPhoneNo";
    public static final String WEBSITE = "website";
    public static final String WIDTH = "width";
    public static final String WINDOW_SIZE = "windowSize";
    /**
     * A capitalised name string. Because equals is case-sensitive, an all-lower-case value would
     * not match it, though equalsIgnoreCase would.
     */
    public static final String XIAOMI = "Xiaomi";
    /**
     * Twenty-two '0' characters. A value must have exactly length 22 to equal it, so a shorter or
     * longer run of zeros does not match.
     */
    public static final String ZEROS_22 = "0000000000000000000000";

    static {
        // Charset.forName matches names case-insensitively, so "utf-8" finds the standard UTF-8
        // charset. Every Java platform must support that charset, so this lookup does not throw.
        Charset forName = Charset.forName("utf-8");
        // The blank final gets its one assignment here, and the static block runs a single time,
        // when the class is initialized.
        UTF_8 = forName;
    }

    /**
     * The private constructor keeps the class from being instantiated outside it; every member is
     * reached statically.
     */
    private ServiceConstants() {
    }
}
