/*
 * Static facade over one shared DefaultLogger for level control and console-style messages. It
 * also sends error and info reports as JsonMap entries to the SdkContext log events, but only
 * while the context is enabled. Loading the class creates a LogInitializer.
 */
package com.lanvotro.instrument.internal;

/**
 * Use this class to log system messages
 */
public final class Log2  {
    private static final DefaultLogger logger = new DefaultLogger();
    static {
        new LogInitializer();
    }

    public static void disable() {
        logger.disable();
    }

    /**
     * Keeps at most the first five stack frames, each followed by a newline, so a two-frame trace
     * gives two lines. "tr" stores the builder itself, not its string.
     */
    public static void reportError(String msg, Throwable t) {
        JsonMap logMessage = new JsonMap();
        logMessage.put("sdk_err", msg);
        if (t != null) {
            final StringBuilder sb = new StringBuilder();
            final StackTraceElement[] trace = t.getStackTrace();
            int maxLength = Math.min(5, trace.length);
            for (int i = 0, j = maxLength; i < j; i++) {
                sb.append(trace[i]).append("\n");
            }
            logMessage.put("mes", t.getMessage());
            logMessage.put("tr", sb);
        }

        SdkContext context = SdkContext.getInstance();
        if (context.isEnabled()) {
            context.getLogEvents().log(logMessage);
        }
    }

    public static void reportInfo(String msg) {
        JsonMap logMessage = new JsonMap();
        logMessage.put("sdk_inf", msg);

        SdkContext context = SdkContext.getInstance();
        if (context.isEnabled()) {
            context.getLogEvents().log(logMessage);
        }
    }

    public static void setLevel(int level) {
        logger.setLevel(level);
    }

    public static void debug(String message) {
        logger.debug(message);
    }

    public static void debug(String message, Throwable t) {
        logger.debug(message, t);
    }

    public static void debug(String message, Object... args) {
        logger.debug(message, args);
    }

    public static void info(String message) {
        logger.info(message);
    }

    public static void warn(String message) {
        logger.warn(message);
    }
}
