/*
 * Throws ArithmeticException carrying the given message; the method never returns normally.
 */
package app.util.error;

public final class ArithmeticThrower {
    public static void throwArithmetic(String message) {
        throw new ArithmeticException(message);
    }

}
