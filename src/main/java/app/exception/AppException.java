/*
 * Checked exception base built from a message, a cause, or both; DataException and
 * NetworkException extend it.
 */
package app.exception;

public class AppException extends Exception {

    private static final long serialVersionUID = 1L;

    public AppException(String string) {
        super(string);
    }

    public AppException(Throwable cause) {
        super(cause);
    }

    public AppException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
