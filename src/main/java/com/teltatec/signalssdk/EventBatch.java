/*
 * Pairs a set of events with the wall-clock time, in milliseconds since the epoch, at which the
 * batch was created.
 */
package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

import java.util.HashSet;

public class EventBatch {

    private final long timestamp;
    @NonNull
    private final HashSet<Event> events;

    /**
     * The set is stored as given, so later changes to it show through getEvents.
     */
    public EventBatch(@NonNull HashSet<Event> events) {
        this.events = events;
        this.timestamp = System.currentTimeMillis();
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @NonNull
    public HashSet<Event> getEvents() {
        return events;
    }
}
