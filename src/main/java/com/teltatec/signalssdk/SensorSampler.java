/*
 * Listens to one Android sensor and, while sampling is allowed, stores each event's first three
 * values with a timestamp converted to the uptime clock. It hands a copy of those values to the
 * EventBuffer as a SensorSnapshot. Sampling requires an active SdkState, debug switched off, and a
 * positive sensor rate in the configuration from BlackListValidator. getValues and reset share
 * this object's lock with onSensorChanged.
 */
package com.teltatec.signalssdk;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * Samples the values of the sensor. It implements
 * the Android SensorEventListener to get updated value
 * of the sensor. The sampled values can be cleared with reset().
 */
public class SensorSampler implements SensorEventListener {
    public String name;
    /**
     * Latest three axis values, guarded by this object's lock; all zero until the first sampled
     * event and again after reset.
     */
    private final Double[] values = { 0D, 0D, 0D };
    private long lastTimestamp;
    private final EventBuffer sampleSink;
    @NonNull
    private final BlackListValidator sessionProvider;
    @NonNull
    private final SdkState deviceState;

    public SensorSampler(String name, EventBuffer sampleSink,
                         @NonNull BlackListValidator sessionProvider,
                         @NonNull SdkState deviceState) {
        this.name = name;
        this.sampleSink = sampleSink;
        this.sessionProvider = sessionProvider;
        this.deviceState = deviceState;
    }

    /**
     * Converts the event timestamp to the uptime clock, using whichever clock the
     * timestamp was taken from.
     */
    public final long eventTimeMillis(SensorEvent event) {

        // Each difference is the event's age under one clock base; the smaller non-negative age is
        // taken as the right one.
        long bootT = SystemClock.elapsedRealtimeNanos() - event.timestamp;
        long systemT = System.nanoTime() - event.timestamp;

        if (bootT < 0 || (systemT >= 0 && systemT < bootT)) {
            // If both ages are negative, the event is stamped with the current uptime.
            return systemT >= 0 ? SystemClock.uptimeMillis() - systemT / 1000000L : SystemClock.uptimeMillis();
        } else {
            // Example: an event 20 ms old on the elapsedRealtime clock, with systemT larger, gives
            // bootT 20,000,000 ns and a result of uptimeMillis() - 20.
            return SystemClock.uptimeMillis() - bootT / 1000000L;
        }
    }

    public void reset() {
        synchronized (this) {
            values[0] = 0D;
            values[1] = 0D;
            values[2] = 0D;
            lastTimestamp = 0L;
        }
    }

    public synchronized Double[] getValues() {
        // Returns a copy so callers cannot change the stored array.
        return values.clone();
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The checks run before the timestamp conversion and the lock, so rejected events cost no
        // locking.
        if(!canSample()) {
            return;
        }
        final long timestamp = eventTimeMillis(event);
        synchronized (this) {
            // Assumes at least three values per event; a sensor reporting fewer makes these reads
            // throw ArrayIndexOutOfBoundsException.
            values[0] = (double) event.values[0];
            values[1] = (double) event.values[1];
            values[2] = (double) event.values[2];
            lastTimestamp = timestamp;
            // The snapshot gets its own copy, so later events or reset do not alter it.
            Double[] valuesCopy = values.clone();
            final SensorSnapshot snapshot = new SensorSnapshot(valuesCopy, lastTimestamp);

            // The sink is called while the lock is held, so getValues and reset wait until it
            // returns.
            sampleSink.addSample(lastTimestamp, snapshot);

        }
    }
    public final boolean canSample() {
        if(!deviceState.isActive()) {
            return false;
        }
        if(deviceState.getDebug()) {
            return false;
        }
        // A configured rate of zero or less turns sampling off.
        return sessionProvider.getConfiguration().getSensorRate() > 0;
    }
}
