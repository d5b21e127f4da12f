/*
 * A SessionState that is never active and reports zero sessions. Its session id is an int set at
 * construction or through setValue.
 */
package com.lanvotro.instrument.internal;

public final class FixedValueSource implements SessionState {
    private int value;

    public FixedValueSource(int value) {
        this.value = value;
    }

    public final void setValue(int value) {
        if (this.value != value) {
            this.value = value;
        }
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final int getSessionCount() {
        return 0;
    }

    @Override
    public final int getSessionId() {
        return value;
    }
}
