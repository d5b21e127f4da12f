package com.teltatec.signalssdk;

import java.util.List;
import java.util.Map;

/**
 * The body and header fields of an HTTP answer.
 */
public class HttpResponse {
    private final String body;
    private final Map<String, List<String>> headers;

    public HttpResponse(String body, Map<String, List<String>> headers) {
        this.body = body;
        this.headers = headers;
    }

    public String getBody() {
        return body;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
