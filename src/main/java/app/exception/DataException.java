/*
 * Checked AppException subtype built from either a message or a cause, never both.
 */
package app.exception;

public class DataException extends AppException {

    private static final long serialVersionUID = 1L;

    public DataException(String string) {
        super(string);
    }

    public DataException(Throwable cause) {
        super(cause);
    }
}
