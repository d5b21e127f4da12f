/*
 * Holds string constants used to build analytics keys and product fields, plus one helper that
 * joins them into slash-separated paths.
 */
package com.jallenex.mobile.utils;

public class TrackingConstants {

    public static final String APPLICATION_NAME = "APP";
    public static final String GENERAL = "GENERAL";
    public static final String FLIGHTS = "FLIGHTS";
    public static final String ERRORS = "ERRORS";
    public static final String ERROR = "ERROR";
    public static final String SPACE = " ";
    public static final String UNDERSCORE = "_";
    public static final String DOUBLE_COLON = "::";
    public static final String SLASH = "/";
    public static final String VERTICAL_BAR = "|";
    public static final String MEMBER = "MEMBER";
    public static final String SETTING = "SETTING";
    /**
     * TrackingDataHelper joins these product constants into product IDs, names and category paths,
     * such as "TKT-REV::route::cabin::paxType".
     */
    public static final String PRODUCT_CATEGORIES = "AIR_TICKET-REVENUE";
    public static final String PRODUCT_TYPE = "AIR";
    public static final String PRODUCT_TICKET_TYPE = "TKT-REV";
    public static final String PRODUCT_TYPE_ANC = "AIR-ANCILLARY";
    public static final String TICKET_TYPE = "REV";
    public static final String CHANNEL = "APP";
    public static final String PAGE_BRAND = "CX";
    public static final String PAGE_FLOW = "page.flow";
    public static final String PAGE_STREAM = "page.stream";
    public static final String ACTION_BUTTON = "ACTION-BUTTON";
    public static final String RU = "RU";


    /**
     * Prefixes the key with the application and section names: "login" gives "APP/GENERAL/login",
     * and a null key gives "APP/GENERAL/null".
     */
    public static String buildGeneralKey(String key) {
        StringBuilder generalKey = new StringBuilder();
        generalKey.append(APPLICATION_NAME).append(SLASH).append(GENERAL).append(SLASH).append(key);
        return generalKey.toString();
    }

}
