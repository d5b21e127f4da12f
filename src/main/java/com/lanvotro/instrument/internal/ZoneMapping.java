/*
 * Holds the tracking interval in ms and the visibility threshold read from "zone_mapping".
 * ImpressionTracker passes 0 and 0.0 when the section is absent and range-checks both values.
 */
package com.lanvotro.instrument.internal;

public final class ZoneMapping {
    private final int trackingInterval;
    private final double visibilityThreshold;

    public ZoneMapping(int i, double d) {
        this.trackingInterval = i;
        this.visibilityThreshold = d;
    }

    public final int getTrackingInterval() {
        return this.trackingInterval;
    }

    public final double getVisibilityThreshold() {
        return this.visibilityThreshold;
    }
}
