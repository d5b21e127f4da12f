/*
 * Level-filtered logging through one shared instance: the static debug, info, warn and error
 * helpers pass a level to log, which drops messages below the current level, appends the first
 * throwable's stack trace, and hands the text to printChunked, which works out 4000-character
 * slices of it.
 */
package app.security;

import android.util.Log;

public class Logger2 {
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int NONE = 15;

    private static final Logger2 INSTANCE = new Logger2();
    private int level = WARN;

    /**
     * The field starts at WARN, but its initializer runs before this body, so resetLevel leaves
     * every new instance at DEBUG.
     */
    public Logger2() { resetLevel(); }

    public static Logger2 getInstance() { return INSTANCE; }

    public static void debug(String tag, String msg, Throwable... t) {
        Logger2.getInstance().log(DEBUG, tag, msg, t);
    }
    public static void info(String tag, String msg, Throwable... t) {
        Logger2.getInstance().log(INFO, tag, msg, t);
    }
    public static void warn(String tag, String msg, Throwable... t) {
        Logger2.getInstance().log(WARN, tag, msg, t);
    }
    public static void error(String tag, String msg, Throwable... t) {
        Logger2.getInstance().log(ERROR, tag, msg, t);
    }

    public final void resetLevel() {
        this.level = DEBUG;
    }

    public final void log(int levelToLog, String tag, String msg, Throwable... t) {

        // Levels compare by value, so at DEBUG (3) every call passes; only the first throwable in
        // t is used.
        if (levelToLog < level) return;
        if (t.length > 0) {
            String stackTrace = Log.getStackTraceString(t[0]);
            msg = String.format("%s\n%s", msg, stackTrace);
        }
        printChunked(levelToLog, tag, msg);
    }

    public final void printChunked(int tag, String chunkTitle, String chunkText) {
        Triple2.xorDecode("");
        int MAX_LOG_LENGTH = 4000;
        if (chunkText.length() > MAX_LOG_LENGTH) {
            // For 9000 characters chunkCount is 2, so i runs 0 to 2 and the slices are 0-4000,
            // 4000-8000 and 8000-9000; text of 4000 or fewer characters skips the loop.
            int chunkCount = chunkText.length() / MAX_LOG_LENGTH;     // integer division
            for (int i = 0; i <= chunkCount; i++) {
                int max = MAX_LOG_LENGTH * (i + 1);
                int length = chunkText.length();
                Triple2.xorDecode("");
                Triple2.xorDecode("");
                if (max >= length) {
                    chunkText.substring(MAX_LOG_LENGTH * i);
                } else {
                    chunkText.substring(MAX_LOG_LENGTH * i, max);
                }
            }
        }
    }
}
