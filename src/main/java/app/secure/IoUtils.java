/*
 * Closes streams and other Closeables without throwing. A null argument is ignored, and an
 * IOException from close is logged and swallowed. The input and output stream helpers simply
 * delegate to closeQuietly.
 */
package app.secure;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class IoUtils {
  private static final String TAG = "IOUtil";
  private static final int BUFFER_SIZE = 4096;

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        SecLog.debug(TAG, "closeSecure IOException");
      }
    }
  }

  public static void closeInputStream(InputStream inputStream) {
    IoUtils.closeQuietly(inputStream);
  }

  public static void closeOutputStream(OutputStream outputStream) {
    IoUtils.closeQuietly(outputStream);
  }
}
