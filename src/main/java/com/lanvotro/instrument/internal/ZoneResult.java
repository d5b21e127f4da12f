/*
 * Wraps the single ImpressionZoneAction chosen for a node.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;

public final class ZoneResult {

    private final ImpressionZoneAction action;

    public ZoneResult(ImpressionZoneAction action) {
        this.action = action;
    }

    @NonNull
    public final ImpressionZoneAction getAction() {
        return action;
    }
}
