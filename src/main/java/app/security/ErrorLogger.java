/*
 * Appends URL-encoded, length-limited stack traces of caught exceptions to the shared
 * SolleBexDetailViewModel.errorLog string. Appending stops once that string reaches MAX_LOG_LENGTH
 * characters.
 */
package app.security;

import android.util.Log;

import com.cyberfend.cyfsecurity.CircleProgressBar;

public class ErrorLogger {
   static String errorTag;
   static String logPrefix;
   private static final int MAX_TRACE_LENGTH = 500;
   private static final int MAX_LOG_LENGTH = 10000;
   public static int sentinel = 4493;

    static {
        initialize(false);
    }

    public static void initialize(boolean cond){
        if (cond)
        {
            initialize(false);
        }

        errorTag = CircleProgressBar.h("");
        logPrefix = CircleProgressBar.h("");

    }

    /**
     * Returns at most the first 500 characters of the trace; a null trace is returned as is.
     */
    public static String truncatedTrace(Exception exception) {
        String stackTrace = Log.getStackTraceString(exception);
        if (stackTrace == null) {
            return stackTrace;
        }
        if (stackTrace.length() > MAX_TRACE_LENGTH) {
            return stackTrace.substring(0, MAX_TRACE_LENGTH);
        }
        return stackTrace;
    }

    public static void appendErrorLog(Exception exception) {
        try {
            // The limit is checked before appending, so the log can end up longer than 10000 by up
            // to one entry; for example, at 9990 characters a full entry is still added.
            // Exceptions here are swallowed and do not reach the caller.
            if (SolleBexDetailViewModel.errorLog.length() < MAX_LOG_LENGTH) {
                SolleBexDetailViewModel.errorLog = SolleBexDetailViewModel.errorLog + "" + TextUtil.urlEncode(truncatedTrace(exception));
            }
        } catch (Exception ignore) {
        }
    }

}
