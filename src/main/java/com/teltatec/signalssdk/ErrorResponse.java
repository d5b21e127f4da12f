/*
 * Describes a failed request by code, error and message, with getters that fall back to defaults
 * when a field is null. parse reads a JSON error body into this class through JsonSerializer2 and
 * merges it with a caller-supplied message. The body's code and error are used as they are, and
 * the body's message replaces the caller's only when it is non-empty.
 */
package com.teltatec.signalssdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class ErrorResponse {
    private String code;
    private String error;
    private String message;

    public ErrorResponse() {
    }

    public ErrorResponse(@NonNull String error, @NonNull String message) {
        this.code = "";
        this.error = error;
        this.message = message;
    }

    public ErrorResponse(String code, String error, @NonNull String message) {
        this.code = code == null ? "" : code;
        // A null code becomes "" and a null error becomes "UNEXPECTED_ERROR", so values built this
        // way never need the getter fallbacks for those two fields.
        this.error = error == null ? "UNEXPECTED_ERROR" : error;
        this.message = message;
    }

    public static ErrorResponse parse(String errorResponse, @NonNull String message) {
        ErrorResponse serverResponse = null;
        if(errorResponse != null) {
            try {
                // Parse failures are logged and treated like a missing body.
                serverResponse = JsonSerializer2.fromJson(errorResponse, ErrorResponse.class);
            } catch (Exception e) {
                Logger2.error(e, "failed to parse error response");
            }
        }
        String code = null;
        String error = null;
        String msg = message;
        if(serverResponse != null) {
            code = serverResponse.getCode();
            error = serverResponse.getError();
            // Reads the field rather than the getter, so a body without a message keeps the
            // caller's text instead of the getter's "Something went wrong".
            if(!TextUtils.isEmpty(serverResponse.message)) {
                msg = serverResponse.getMessage();
            }
        }
        // A null or unparseable body yields code "", error "UNEXPECTED_ERROR" and the caller's
        // message.
        return new ErrorResponse(code, error, msg);
    }

    @NonNull
    public String getError() {
        return error != null ? error : "UNEXPECTED_ERROR";
    }

    @NonNull
    public String getCode() {
        return code != null ? code: "";
    }

    @NonNull
    public String getMessage() {
        return message != null ? message : "Something went wrong";
    }
}
