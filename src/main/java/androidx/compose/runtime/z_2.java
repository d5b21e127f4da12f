/*
 * Always throws IllegalStateException whose message is the given text followed by the key.
 */
package androidx.compose.runtime;

public final class z_2 {
    public static void a(String message, Object key) {
        throw new IllegalStateException(new StringBuilder(message).append(key).toString());
    }
}
