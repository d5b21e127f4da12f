/*
 * Creates and checks quantum-namespace messages for one frame id. Created requests get a fresh id,
 * and responses reuse the request's id, method and url.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageFactory {
    private final String frameId;

    public MessageFactory(String frameId) {
        this.frameId = frameId;
    }

    public final boolean isValid(BridgeMessage msg) {
        // To pass, a message needs the quantum namespace, non-null id, method and url, and either
        // a url containing connect or a scope equal to frameId. For example, /v1/connect passes
        // whatever its scope is.
        boolean isWebSDKMessage = (msg.getUrl() != null && msg.getUrl().contains("connect")) || frameId.equals(msg.getScope());
        boolean isValid = "quantum".equals(msg.getNamespace())
                && isWebSDKMessage
                && msg.getId() != null
                && msg.getMethod() != null
                && msg.getUrl() != null;
        return isValid;
    }

    public final BridgeMessage createRequest(String method, String url, String body) {
        return new BridgeMessage(StringUtils.newId(), method, url, body, "quantum", frameId, false, null);
    }

    public final BridgeMessage createResponse(BridgeMessage request, String json, String error) {
        return new BridgeMessage(request.getId(), request.getMethod(), request.getUrl(), buildAck(json), "quantum", frameId, true, error);
    }

    public final String getFrameId() {
        return frameId;
    }

    private static String buildAck(String json) {
        // Blank input yields only the ack object. Valid JSON keeps its fields and gains ack true,
        // e.g. {"a":1} becomes {"a":1,"ack":true}. Text that cannot be parsed yields the
        // malformed-response object.
        String ack = "{\"ack\": true}";
        if (!StringUtils.isBlank(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                jsonObject.put("ack", true);
                ack = jsonObject.toString();
            } catch (JSONException e) {
                ack = "{\"malformed-response\": true, \"ack\": true}";
            }
        }
        return ack;
    }
}
