package com.belritra.datacapture.core.internal.sdk.common;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * Status record the native data capture context reports: a code and a message describing it.
 */
@DjinniGenerated
public final class NativeContextStatus {

    /*package*/ final int code;

    /*package*/ final String message;

    public NativeContextStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "NativeContextStatus{" + "code=" + code + "," + "message=" + message + "}";
    }
}
