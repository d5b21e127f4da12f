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
}
