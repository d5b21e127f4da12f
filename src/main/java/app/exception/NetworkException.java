/*
 * Checked AppException subtype; unlike DataException it also accepts a message together with a
 * cause, passing both to the superclass.
 */
package app.exception;

public class NetworkException extends AppException {

    private static final long serialVersionUID = 1L;

    public NetworkException(String string) {
        super(string);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }

    public NetworkException(String s, Throwable cause) {
        super(s, cause);
    }
}
