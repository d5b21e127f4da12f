package com.jallenex.mobile.olss.utils;

/**
 * Checks of the values the manage-booking and check-in screens log and show.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    /** True for a null or empty text. */
    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }
}
