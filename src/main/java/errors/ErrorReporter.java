package errors;

/**
 * The throw helpers the compiled code calls where the source threw: each one throws and never
 * returns normally, so the statement after the call is never reached.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** An internal check failed (e.g. a native proxy built with a zero handle). */
    public static void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    /** A state the code does not handle, described by the message. */
    public static void report(Object message) {
        throw new RuntimeException(String.valueOf(message));
    }

    /** A value no branch handles. */
    public static void report() {
        throw new IllegalStateException("Unexpected value");
    }

    /** A state the code does not handle, described by the message. */
    public static void reportError(Object message) {
        throw new RuntimeException(String.valueOf(message));
    }

    /** A value outside the ones the code expects. */
    public static void reportUnexpectedValue() {
        throw new IllegalStateException("Unexpected value");
    }

    /** No branch of an exhaustive when matched. */
    public static void noBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
