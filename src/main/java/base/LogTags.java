package base;

/**
 * Base of the error handlers: the tag their log lines are written under (ServiceErrorHandler logs
 * with Logger.t(TAG)).
 */
public class LogTags {
    public static final String TAG = "ServiceErrorHandler";
}
