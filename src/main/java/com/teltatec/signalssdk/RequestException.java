package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

/**
 * code is 0 when no HTTP status is known.
 */
public class RequestException extends Exception {
    private final int code;
    @NonNull
    private final ErrorResponse error;

    public RequestException(@NonNull ErrorResponse error, Integer statuscode) {
        super(error.getMessage());
        this.error = error;
        this.code = statuscode != null ? statuscode : 0;
    }

    /**
     * The cause's text becomes the exception message. msg goes only into the UNEXPECTED_ERROR
     * response.
     */
    public RequestException(@NonNull String msg, @NonNull Throwable cause) {
        super(cause);
        error = new ErrorResponse("UNEXPECTED_ERROR", msg);
        code = 0;
    }
}
