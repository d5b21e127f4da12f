/*
 * Null-checks by calling getClass, which throws NullPointerException on null. logError then prints
 * the exception's stack trace.
 */
package app.timing.smoothing;

public abstract class ErrorUtils {
    public static final void checkNotNull(String str) {
        str.getClass();
    }

    public static final void logError(String str, Exception exc) {
        str.getClass();
        exc.getClass();
        exc.printStackTrace();
    }
}
