/*
 * Always throws an IllegalArgumentException carrying the given message from fail.
 */
package app.security;

public final class ThrowHelper {
    public static void fail(String m){ throw new IllegalArgumentException(m); }
}
