/*
 * Holds one set of sensor values with its timestamp; only toString reads the fields, and the array
 * is stored as passed.
 */
package com.teltatec.signalssdk;

import java.util.Arrays;

/**
 * A snapshot of the sensor data
 */
public class SensorSnapshot {
    private Double[] values;
    private long timestamp;

    public  SensorSnapshot(Double[] values, long timestamp) {
        this.values = values;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "SensorSnapshot{" +
                "values=" + Arrays.toString(values) +
                ", timestamp=" + timestamp +
                '}';
    }
}
