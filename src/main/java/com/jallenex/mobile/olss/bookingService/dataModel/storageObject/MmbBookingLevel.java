/*
 * Ranks booking detail levels SUMMARY < LIGHT < FULL by an explicit rank, parses them leniently
 * from text and compares them.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import androidx.annotation.NonNull;

public enum MmbBookingLevel {

    SUMMARY("SUMMARY", 0),
    LIGHT("LIGHT", 1),
    FULL("FULL", 2);

    private static final String TAG = MmbBookingLevel.class.getSimpleName();

    private final String rawValue;
    private final int rank;

    MmbBookingLevel(String rawValue, int rank) {
        this.rawValue = rawValue;
        this.rank = rank;
    }

    @NonNull
    public static MmbBookingLevel fromRawValue(String rawValue) {
        if (rawValue == null || rawValue.isEmpty()) {
            return MmbBookingLevel.SUMMARY;
        } else {
            for (MmbBookingLevel mmbBookingLevel : values()) {
                if (mmbBookingLevel.rawValue.equalsIgnoreCase(rawValue.trim())) {
                    return mmbBookingLevel;
                }
            }
            return MmbBookingLevel.SUMMARY;
        }
    }

    public int getRank() {
        return rank;
    }

    @NonNull
    public String getRawValue() {
        return rawValue;
    }

    /**
     * Compares the explicit rank, not the declaration order: FULL.isAtLeast(LIGHT) is 2 >= 1, so
     * true. A level is always at least itself.
     */
    public boolean isAtLeast(@NonNull MmbBookingLevel bookingLevel) {
        return this.rank >= bookingLevel.rank;
    }
}
