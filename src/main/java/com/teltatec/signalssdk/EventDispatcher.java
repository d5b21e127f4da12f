package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Fans interactions out to every registered buffer. The map is not synchronized, so register and
 * dispatch must run on the same thread.
 */
public class EventDispatcher {
    @NonNull
    private final Map<String, EventBuffer> listeners = new HashMap<>();

    public EventDispatcher() {
    }

    private static final class Holder {
        static final EventDispatcher INSTANCE = new EventDispatcher();
    }

    @NonNull
    public static EventDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Each buffer gets a zero-length interaction whose start and end are both the given time.
     */
    public void dispatchTime(long datum) {
        for (Map.Entry<String, EventBuffer> entry : listeners.entrySet()) {
            entry.getValue().addInteraction(new Interaction(datum, datum));
        }
    }

    /**
     * A repeated key replaces the earlier buffer.
     */
    public void register(String key, EventBuffer eventBuffer) {
        this.listeners.put(key, eventBuffer);
    }

    public void dispatch(ArrayList<Interaction> interactions) {
        // Null or empty batches are dropped, so buffers never receive an empty list.
        if (interactions == null || interactions.size() == 0) {
            return;
        }

        for (Map.Entry<String, EventBuffer> entry : listeners.entrySet()) {
            entry.getValue().addInteractions(interactions);
        }
    }
}
