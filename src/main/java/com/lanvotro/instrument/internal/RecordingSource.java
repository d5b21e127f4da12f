/*
 * Reports whether recording is active and gives access to an Aggregator.
 */
package com.lanvotro.instrument.internal;

public interface RecordingSource {
    boolean isRecording();
    Aggregator getAggregator();
}
