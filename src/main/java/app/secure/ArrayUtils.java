/*
 * Treats a null array and a zero-length array alike as empty.
 */
package app.secure;

public class ArrayUtils {
  public static boolean isEmpty(String[] array) {
    return (array == null || array.length == 0);
  }
}
