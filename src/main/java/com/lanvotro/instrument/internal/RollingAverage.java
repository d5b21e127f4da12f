/*
 * Keeps up to the last 20 integer samples, dropping the oldest when full, and reports their
 * rounded mean.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;

import java.util.LinkedList;

public final class RollingAverage {
    private final int capacity = 20;
    private final LinkedList<Integer> samples = new LinkedList<>();

    /**
     * Example: samples 1 and 2 average 1.5, which rounds to 2. With no samples, 0/0 is NaN and
     * Math.round returns 0.
     */
    public final int average() {
        float sum = 0f;
        for (int sample : samples) sum += sample;
        return Math.round(sum / ((float) samples.size()));
    }

    public final void clear() {
        samples.clear();
    }

    @NonNull
    public final String toString() {
        return samples.toString();
    }

    public final void add(int sample) {
        if (samples.size() == capacity) samples.poll();
        samples.offer(sample);
    }
}
