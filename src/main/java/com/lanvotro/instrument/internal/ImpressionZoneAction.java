/*
 * Holds an immutable zone assignment: a zone id, which may end in "#" to request numbered keys,
 * and a visibility threshold. ImpressionTracker treats an empty id as "no zone".
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;

public final class ImpressionZoneAction implements ZoneAction {
    private final String zoneId;
    private final double threshold;

    public ImpressionZoneAction(String zoneId, double threshold) {
        this.zoneId = zoneId;
        this.threshold = threshold;
    }

    @NonNull
    public final String getZoneId() {
        return zoneId;
    }

    public final double getThreshold() {
        return threshold;
    }

    @Override
    @NonNull
    public final String toString() {
        return "ImpressionZoneAction( " + zoneId + " )";
    }
}
