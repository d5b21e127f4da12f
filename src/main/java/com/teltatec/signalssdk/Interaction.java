/*
 * Stores a start and end value fixed at construction, exposing no accessors.
 */
package com.teltatec.signalssdk;

public class Interaction {
    private long start;
    private long end;

    public Interaction(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
