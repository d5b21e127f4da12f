/*
 * Supplier interface that yields an EventRecord from getRecord.
 */
package com.lanvotro.instrument.internal;

public interface RecordSupplier {

    EventRecord getRecord();
}
