package com.lanvotro.instrument.internal;

/**
 * The capture SDK's log: a level (1 to 3), info, warning and debug messages, and a switch that
 * turns it off for good.
 */
public interface Logger2 {
    void setLevel(int level);

    void info(String message);

    void warn(String message);

    void disable();

    void debug(String message);

    void debug(String message, Throwable t);

    void debug(String message, Object... args);
}
