/*
 * Wraps a serialization failure's message and cause in Optimizely's runtime exception type.
 */
package app.serialization;

public class PayloadSerializationException extends com.optimizely.ab.OptimizelyRuntimeException {
    public PayloadSerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
