/*
 * Supplies the current time as a single long value through now().
 */
package com.lanvotro.instrument.internal;

public interface Clock {
    long now();
}
