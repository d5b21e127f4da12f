/*
 * Implements Logger2 with a level held in the range 1 to 3 and a one-way disable switch. Calling
 * disable() pins the level at 3, and every later setLevel call returns early. Each message method
 * passes its text to LogFormatter.formatMessage. Only the varargs debug form checks the level
 * first, and it formats only when the level is 3.
 */
package com.lanvotro.instrument.internal;

public final class DefaultLogger implements Logger2 {
    /**
     * With the default of 2, the varargs debug form formats nothing until the level is raised to
     * 3.
     */
    private int level = 2;
    private boolean disabled = false;

    public DefaultLogger() {
    }

    @Override
    public final void setLevel(int level) {
        if (disabled) {
            return;
        }
        // Out-of-range levels are clamped: 5 becomes 3, 0 or -2 becomes 1, and 2 stays 2.
        if (level > 3) {
            this.level = 3;
        } else {
            this.level = Math.max(level, 1);
        }
    }

    @Override
    public final void info(String message) {
        LogFormatter.formatMessage(message);
    }

    @Override
    public final void warn(String message) {
        LogFormatter.formatMessage(message);
    }

    @Override
    public final void disable() {
        disabled = true;
        level = 3;
    }

    @Override
    public final void debug(String message) {
        LogFormatter.formatMessage(message);
    }

    @Override
    public final void debug(String message, Throwable t) {
        LogFormatter.formatMessage(message);
    }

    @Override
    public final void debug(String message, Object... args) {
        if (level >= 3) {
            LogFormatter.formatMessage(message, args);
        }
    }
}
