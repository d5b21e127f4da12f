/*
 * Buffer that keeps sensor snapshots in timestamp order up to a configured maximum and queues
 * incoming interactions in a pending list. Every mutation locks on the instance.
 */
package com.teltatec.signalssdk;

import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

public class EventBuffer {

    private final String name;
    private final BlackListValidator pointerManager;
    /**
     * A TreeMap keyed by timestamp, so snapshots stay in time order and a sample with an existing
     * timestamp replaces the earlier one.
     */
    private NavigableMap<Long, SensorSnapshot> samples;
    private List<Interaction> interactions;
    private List<Interaction> pendingInteractions;

    public EventBuffer(String name, BlackListValidator pointerManager) {
        this.name = name;
        this.pointerManager = pointerManager;
        this.samples = new TreeMap<Long, SensorSnapshot>();
        this.interactions = new ArrayList<Interaction>();
        this.pendingInteractions = new ArrayList<Interaction>();
    }

    public void addSample(long timestamp, SensorSnapshot sample) {
        synchronized(this) {
            // The cap is read from the current configuration on every call. Once the map holds
            // that many entries, new samples are dropped: with a maximum of 3 and 3 stored, a
            // fourth is ignored even if its timestamp matches a stored key.
            if (this.samples.size() < this.pointerManager.getConfiguration().getMaxSnapshotsCount()) {
                this.samples.put(timestamp, sample);
            }

        }
    }

    public synchronized void addInteraction(Interaction interaction) {
        this.pendingInteractions.add(interaction);
    }

    public synchronized void addInteractions(ArrayList<Interaction> interactions) {
        this.pendingInteractions.addAll(interactions);
    }
}
