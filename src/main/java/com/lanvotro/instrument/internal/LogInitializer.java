package com.lanvotro.instrument.internal;

/*
 * Empty class instantiated when Log2 is loaded.
 */
public final class LogInitializer {
}
