/*
 * A listener that reports whether it should be removed after handling an event.
 */
package com.lanvotro.instrument.internal;

public interface df_2 {
    boolean a(co_2 event);
}
