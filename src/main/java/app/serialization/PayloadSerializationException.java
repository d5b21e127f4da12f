package app.serialization;

public class PayloadSerializationException extends com.optimizely.ab.d_2 {
    public PayloadSerializationException(String message, Throwable cause) {
        // The underlying failure is kept as the cause.
        super(message, cause);
    }
}
