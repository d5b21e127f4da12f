/*
 * Clock that returns wall-clock milliseconds from System.currentTimeMillis.
 */
package com.lanvotro.instrument.internal;

public final class SystemClock2 implements Clock {

    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
