package app.baggage3;

/**
 * Both methods return without using their argument.
 */
public class AppLogger {

    // Log tag
    private static final String TAG = "[SDK:v3.1]";

    public static void logDebug(String paramString) {
    }

    public static void logError(String paramString) {
    }

    // The other forms the SDK's screens call: messages and debug output go where logDebug sends
    // them, errors and warnings where logError sends them.
    public static void log(String paramString) {
        logDebug(paramString);
    }

    public static void debug(String paramString) {
        logDebug(paramString);
    }

    public static void error(String paramString) {
        logError(paramString);
    }

    public static void warning(String paramString) {
        logError(paramString);
    }
}
