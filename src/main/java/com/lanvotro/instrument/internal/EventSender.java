/*
 * Builds URL-encoded query strings for beacons and posts their bodies over HTTP, or hands them to
 * the shared beacon queue when Config.queueBeacons is set. configure must run first, because it
 * fills the static base URL, fallback URL and request headers that the post helpers read. Single
 * beacons and callback replays go to the base URL with the configured headers and a result
 * callback. Batches and raw replays without a callback go to the fallback URL with no headers.
 * Session, user and username parameters are added only when beacons are posted directly.
 */
package com.lanvotro.instrument.internal;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender {

    /**
     * Build the query for a beacon and post it directly or hand it to the beacon queue.
     */
    public static void sendBeacon(Beacon source, Payload2 payload, boolean immediate, boolean isStarter, ResultCallback<String> callback) {
        // Keys are single letters: u is the beacon key, t its own timestamp and v the clock at the
        // moment this query is built.
        final JsonMap params = new JsonMap();
        params.put("T", "B");
        params.put("u", source.getKey());
        params.put("t", source.getTimestamp());
        params.put("v", System.currentTimeMillis());
        params.put("z", 1);

        // Starter beacons are marked with Q=2, while sendBatch marks batches with Q=1.
        if (isStarter) {
            params.put("Q", 2);
        }
        putContext(params, source.sessionId, source.userId, source.getUsername());

        final byte[] data = payload.getBody();
        // The body is read once; its length goes into the beacon's own parameters, and the same
        // bytes are then posted or queued.
        source.addParams(params, payload, isStarter, data.length);
        final String url = MapUtils.toUrlEncodedString(params);
        final StringBuilder sb = new StringBuilder(baseUrl);
        sb.append('?');
        sb.append(url);
        final BeaconQueue queue = SdkContext.getInstance().getBeaconQueue();

        // Only the queued path uses immediate, and the queue receives just the query string, not
        // the base URL joined above.
        if (!Config.queueBeacons) {
            postWithCallback(sb.toString(), data, callback);
        } else {
            queue.enqueue(data, url, source.getTimestamp(), immediate, callback);
        }

        // Recording runs after either path and is keyed by the payload's key.
        if (queue.isRecording()) {
            queue.record(payload.getKey());
        }


    }

    /**
     * Adds s, H and U only for non-empty values and only when beacons are posted directly; with
     * queueing on it adds nothing, so buildUrl then returns its input unchanged.
     */
    private static void putContext(JsonMap params, String sessionId, String userId, String username) {
        if (!Config.queueBeacons) {
            if (!StringUtils.isEmpty(sessionId)) {
                params.put("s", sessionId);
            }
            if (!StringUtils.isEmpty(username)) {
                params.put("H", username);
            }
            if (!StringUtils.isEmpty(userId)) {
                params.put("U", userId);
            }
        }
    }

    /**
     * Unlike sendBeacon, v here is the beacon's stored timestamp, X carries its sequence, and the
     * string body is converted to bytes.
     */
    public static void sendBatch(Beacon beacon) {
        final String key = beacon.getKey();
        final String beaconBody = beacon.getBody();
        final long timestamp = beacon.getTimestamp();
        final JsonMap params = new JsonMap();
        params.put("Q", 1);
        params.put("Y", 1);
        params.put("X", beacon.getSequence());
        params.put("z", 1);
        params.put("v", timestamp);
        params.put("T", "B");
        params.put("u", key);
        putContext(params, beacon.sessionId, beacon.userId, beacon.getUsername());
        final String url = MapUtils.toUrlEncodedString(params);
        final byte[] data = StringUtils.toBytes(beaconBody);
        final BeaconQueue queue = SdkContext.getInstance().getBeaconQueue();

        if (!Config.queueBeacons) {
            // Direct batch posts go to the fallback URL without headers or a callback.
            postBeacon(url, data);
        } else {
            queue.enqueueBatch(data, url, timestamp);
        }

        if (queue.isRecording()) {
            queue.record(beaconBody);
        }
    }

    /**
     * Appends the context parameters with '&', which assumes rawUrl already holds a query; for
     * example, a non-empty session id with empty user id and username adds only the encoded s
     * parameter.
     */
    private static String buildUrl(String rawUrl, String sessionId, String userId, String username) {
        final JsonMap params = new JsonMap();
        putContext(params, sessionId, userId, username);
        if (!params.isEmpty()) {
            final StringBuilder sb = new StringBuilder(rawUrl);
            sb.append('&');
            sb.append(MapUtils.toUrlEncodedString(params));
            return sb.toString();
        }
        return rawUrl;
    }

    /**
     * Set by configure to the configured endpoint when it is non-empty, otherwise to a default
     * built from the tenant key.
     */
    private static String baseUrl;
    /**
     * Equals baseUrl when no failover URL is configured.
     */
    private static String fallbackUrl;


    /**
     * Sent only by postWithCallback; they declare deflate content encoding for the posted bytes.
     */
    private static JsonMap requestHeaders;

    /**
     * Only the response body reaches the callback, and a null callback is skipped.
     */
    private static void notifyComplete(ResultCallback<String> callback, HttpRequest.HttpResponse response) {
        if (callback != null) {
            callback.onComplete(response.body);
        }
    }

    /**
     * Reads the config and the user agent provider from SdkContext, so both must exist before this
     * runs.
     */
    public static void configure(String tenantKey) {
        final String defaultUrl = String.format("https://%1$s-app.metrics.example/", tenantKey);
        final EventRecord app = SdkContext.getInstance().getConfig();
        final String userUrl = app.getEndpointUrl();
        final String failoverUrl = app.getFailoverUrl();
        baseUrl = (!StringUtils.isEmpty(userUrl)) ? userUrl : defaultUrl;
        fallbackUrl = (!StringUtils.isEmpty(failoverUrl)) ? failoverUrl : baseUrl;
        final UserAgentProvider uas = SdkContext.getInstance().getUserAgentProvider();
        final JsonMap headers = new JsonMap();
        headers.put("browser", uas.getProductName());
        headers.put("browserMajorVersion", uas.getVersion());
        headers.put("deviceName",  uas.getDeviceName());
        headers.put("deviceType",  "Android");

        headers.put("os", uas.getOsVersion());
        headers.put("osType", "Android");
        headers.put("qmnative", uas.getAppId());
        headers.put("Content-Encoding", "deflate");
        requestHeaders = headers;
    }

    private static void postBeacon(String url, byte[] data) {
        // url is only the query string here, and the fallback URL is put in front of it.
        final String base3 = fallbackUrl + "?" + url;
        new HttpRequest(base3, null)
                .setMethod("POST")
                .setBody(data)
                .send();
    }

    /**
     * url must already be complete, since nothing is prefixed here, unlike in postBeacon.
     */
    private static void postWithCallback(String url, byte[] data, ResultCallback<String> callback) {
        new HttpRequest(url, new HttpRequest.CompletionCallback() {
            @Override
            public final void onComplete(HttpRequest.HttpResponse response) {
                notifyComplete(callback, response);
            }
        })
                .setMethod("POST")
                .setHeaders(requestHeaders)
                .setBody(data)
                .send();
    }

    /**
     * Expects q as the query and p as the Base64 body; JSONObject.getString throws JSONException
     * when either key is missing, and nothing is sent when either value is empty.
     */
    public static void sendRaw(JSONObject batch, String sessionId, String userId, String username) throws JSONException {
        final String baseUrl = buildUrl(batch.getString("q"), sessionId, userId, username);
        final String base64 = batch.getString("p");
        if (!StringUtils.anyEmpty(new String[]{base64, baseUrl})) {
            final byte[] data = Base64.decode(base64, Base64.DEFAULT);
            postBeacon(baseUrl, data);
        }
    }

    /**
     * Reads the body from e rather than p and posts to the base URL; the local baseUrl holds the
     * query, so the field is reached through the class name.
     */
    public static void sendRawWithCallback(JSONObject jsonObj, String sessionId, String userId, String username, ResultCallback<String> callback) throws JSONException {
        final String body = jsonObj.getString("e");
        final String baseUrl = buildUrl(jsonObj.getString("q"), sessionId, userId, username);

        // Unlike sendRaw, there is no empty check here, so an empty body is still posted.
        final byte[] data = Base64.decode(body, Base64.DEFAULT);
        postWithCallback(EventSender.baseUrl + "?" + baseUrl, data, callback);
    }
}
