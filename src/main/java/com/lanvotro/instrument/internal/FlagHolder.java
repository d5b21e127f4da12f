/*
 * Holds one int flag fixed at construction and exposes it.
 */
package com.lanvotro.instrument.internal;

public class FlagHolder {
    protected final int flag;

    public FlagHolder(int flags) {
        flag = flags;
    }

    public int getFlag() {
        return flag;
    }
}
