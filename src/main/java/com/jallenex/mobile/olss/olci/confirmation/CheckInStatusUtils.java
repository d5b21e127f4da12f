/*
 * Classifies a check-in status against the code CAC; both checks return false whenever hasCheckIn
 * is false, and a null status counts as not CAC.
 */
package com.jallenex.mobile.olss.olci.confirmation;

public final class CheckInStatusUtils {

    private static final String CHECK_IN_STATUS_CAC = "CAC";

    public static boolean isCacCheckIn(String checkInStatus, boolean hasCheckIn) {
        return hasCheckIn && CHECK_IN_STATUS_CAC.equals(checkInStatus);
    }

    public static boolean isNotCacCheckIn(String checkInStatus, boolean hasCheckIn) {
        return hasCheckIn && !CHECK_IN_STATUS_CAC.equals(checkInStatus);
    }
}
