package com.belritra.datacapture.core.internal.module.https;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

import java.util.HashMap;

/**
 * The response the Java HTTPS client hands back to the native side: the status code, the headers
 * and the body bytes (the error body for a non-2xx code).
 */
@DjinniGenerated()
public final class NativeHttpsResponse {
    final int statusCode;

    final HashMap<String, String> headers;

    final byte[] body;

    public NativeHttpsResponse(int statusCode, HashMap<String, String> headers, byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public HashMap<String, String> getHeaders() {
        return this.headers;
    }

    public byte[] getBody() {
        return this.body;
    }
}
