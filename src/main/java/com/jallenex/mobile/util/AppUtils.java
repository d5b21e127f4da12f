package com.jallenex.mobile.util;

import android.text.TextUtils;

import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the booking data models (view booking, meals, boarding pass); names and dates go
 * through app.booking3.AppUtils, so they read the same as everywhere else.
 */
public class AppUtils {

    private static final String OWN_CARRIER = "CX";
    private static final String REGIONAL_CARRIER = "KA";

    private AppUtils() {
    }

    /** A name part as shown: title case; null stays null. */
    public static String toDisplayText(String text) {
        return text == null ? null : app.booking3.AppUtils.toTitleCase(text);
    }

    /** A full name from its parts in the order the localized name format gives. */
    public static String buildFullName(String title, String givenName, String familyName) {
        return app.booking3.AppUtils.formatName(title, givenName, familyName);
    }

    /** Joins the title (may be empty), given name and family name into one name. */
    public static String joinNames(String title, String givenName, String familyName) {
        return app.booking3.AppUtils.formatName(title, givenName, familyName);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static Date parseDate(String date, String format) {
        return app.booking3.AppUtils.parseDate(date, format);
    }

    public static Date parseDate(String date, String format, Locale locale) {
        return app.booking3.AppUtils.parseDate(date, format, locale);
    }

    /** True when [to] is at or after [from] and less than [hours] hours later; false for a null date. */
    public static boolean isWithinHours(Date from, Date to, int hours) {
        if (from == null || to == null) {
            return false;
        }
        long diff = to.getTime() - from.getTime();
        return diff >= 0 && diff < hours * 60L * 60L * 1000L;
    }

    /** True when the carrier is CX or KA (any case); false for a null or empty code. */
    public static boolean isCxOrKa(String carrierCode) {
        return carrierCode != null && app.booking3.AppUtils.isCxOrKa(carrierCode);
    }

    /** The group's own carriers (CX, KA) operate the flight. */
    public static boolean isOwnCarrier(String carrierCode) {
        return isCxOrKa(carrierCode);
    }

    /**
     * CX always counts as the own operating carrier; KA only when the flight is not marketed by CX
     * and operated by KA, which is shown as "operated by" instead.
     */
    public static boolean isOwnOperatingCarrier(String carrierCode, boolean isMarketedByCXOperatedByKA) {
        if (carrierCode == null) {
            return false;
        }
        String code = carrierCode.trim().toUpperCase(Locale.US);
        return OWN_CARRIER.equals(code) || (REGIONAL_CARRIER.equals(code) && !isMarketedByCXOperatedByKA);
    }
}
