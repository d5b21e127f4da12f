package app.secure;

// Logging is disabled: the calls only build the prefixed tag and write nothing.
public class SecLog {
  private static final String PREFIX = "SecurityComp10200303: ";

  public static void verbose(String TAG, String msg) {
  }

  public static void debug(String TAG, String msg) {
    withPrefix(TAG);
  }

  public static void info(String TAG, String msg) {
    withPrefix(TAG);
  }

  public static void warn(String TAG, String msg) {
    withPrefix(TAG);
  }

  public static void error(String TAG, String msg, Throwable tr) {
    withPrefix(TAG);
  }

  /**
   * Returns the prefixed string, but every caller above discards the result.
   */
  public static String withPrefix(String msg) {
    return PREFIX + msg;
  }
}
