/*
 * Callback interface that receives an EventRecord through onRecord.
 */
package com.lanvotro.instrument.internal;

public interface RecordListener {
    void onRecord(EventRecord er);
}
