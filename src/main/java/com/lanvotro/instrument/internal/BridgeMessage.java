package com.lanvotro.instrument.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message between the app and the capture script of a web view: a request (method, url,
 * body) or the response to one, with the message id that pairs them, the namespace and frame
 * scope it belongs to, and the error of a failed response.
 */
public final class BridgeMessage {
    private final String id;
    private final String method;
    private final String url;
    private final String body;
    private final String namespace;
    private final String scope;
    private final Boolean response;
    private final String error;
    private boolean handled;

    public BridgeMessage(String id, String method, String url, String body, String namespace, String scope,
                         Boolean response, String error) {
        this.id = id;
        this.method = method;
        this.url = url;
        this.body = body;
        this.namespace = namespace;
        this.scope = scope;
        this.response = response;
        this.error = error;
    }

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getScope() {
        return scope;
    }

    public String getError() {
        return error;
    }

    /** Whether this message answers an earlier request. */
    public boolean isResponse() {
        return Boolean.TRUE.equals(response);
    }

    public void markHandled() {
        handled = true;
    }

    public boolean isHandled() {
        return handled;
    }

    /** The message as the JSON text the web view side reads, with the keys it was parsed from. */
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("messageId", id);
            json.put("method", method);
            json.put("url", url);
            json.put("body", body);
            json.put("namespace", namespace);
            json.put("scope", scope);
            if (response != null) {
                json.put("response", response.booleanValue());
            }
            if (error != null) {
                json.put("error", error);
            }
        } catch (JSONException e) {
            // Only non-finite numbers are refused, and none are put here.
        }
        return json.toString();
    }
}
