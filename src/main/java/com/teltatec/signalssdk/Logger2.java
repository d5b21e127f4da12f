/*
 * Static logging facade: every public method ends in print, which runs only when the global
 * enabled switch is on and the caller passed checkDebugFlag true, and swallows any exception so
 * logging never throws to the caller.
 */
package com.teltatec.signalssdk;

import android.util.Log;

public class Logger2 {

    /**
     * A single static switch shared by every caller; setEnabled changes it for all of them at
     * once.
     */
    private static boolean enabled = true;

    public static void log(int level, String message, Object... args) {
        print(true, level, null, message, args);
    }

    /**
     * debug, error and warn all resolve to this overload, even with a null Throwable, because it
     * matches their four arguments without varargs expansion; it passes checkDebugFlag false.
     */
    public static void log(int level, Throwable tr, String message, Object[] args) {
        print(false, level, tr, message, args);
    }

    public static void setEnabled(boolean enabled) {
        Logger2.enabled = enabled;
    }

    public static void print(boolean checkDebugFlag, int level, Throwable tr, String message, Object[] args) {
        try {
            if (enabled && checkDebugFlag) {
                String.format(message, args);

                if (tr != null) {
                    Log.getStackTraceString(tr);
                }

            }
        } catch (Exception ignored) {
        }
    }

    public static void debug(String msg, Object... args) {
        log(Log.DEBUG, null, msg, args);

    }

    public static void error(Throwable tr, String msg, Object... args) {
        log(Log.ERROR, tr, msg, args);
    }

    public static void error(Throwable tr) {
        log(Log.ERROR, tr, "", new Object[0]);
    }

    public static void error(String msg, Object... args) {
        log(Log.ERROR, null, msg, args);
    }

    public static void warn(Throwable tr, String msg, Object... args) {
        log(Log.WARN, tr, msg, args);
    }

    public static void warn(String msg, Object... args) {
        log(Log.WARN, null, msg, args);
    }
}
