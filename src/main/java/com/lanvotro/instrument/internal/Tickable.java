/*
 * Package-private interface for objects driven by a no-argument tick call.
 */
package com.lanvotro.instrument.internal;

interface Tickable {
    void tick();
}
