/*
 * Reduces a node's set of zone actions to a single ImpressionZoneAction.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;

import java.util.Set;

public final class ZoneResultBuilder {

    @NonNull
    public static ZoneResult buildResult(@NonNull Set<ZoneAction> rules) {
        String zoneId = "";
        double threshold = 0.0;
        for (ZoneAction action : rules) {
            if (!(action instanceof EmptyAction) && zoneId.isEmpty() && action instanceof ImpressionZoneAction) {
                ImpressionZoneAction zoneAction = (ImpressionZoneAction) action;
                zoneId = zoneAction.getZoneId();
                threshold = zoneAction.getThreshold();
            }
        }
        return new ZoneResult(new ImpressionZoneAction(zoneId, threshold));
    }
}
