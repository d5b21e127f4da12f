/*
 * Sends PongData to the pong endpoint in one GET request and turns the JSON reply into a
 * PongResponse2. fetchPong serializes the data to JSON, gzips it, Base64- and URL-encodes it into
 * the body query parameter, and marks the encoding in the e parameter. The reply's value is paired
 * with its Cache-Control header, which getHeaderValue reads, and Endpoint supplies the last path
 * segment.
 */
package com.teltatec.signalssdk;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.pong.PongData;
import com.teltatec.signalssdk.model.pong.PongResponse;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class PongClient {

    @NonNull
    public PongResponse2 fetchPong(@NonNull String baseUrl, @NonNull PongData pongData) throws Exception {
        byte[] compressed = null;
        String jsonData = null;

        jsonData = JsonSerializer2.toJsonString(pongData);
        compressed = CompressionUtils.compress(jsonData.getBytes(), CompressionType.GZIP);

        // When compression yields null, the raw JSON bytes are encoded instead and e becomes 0
        // rather than 2, so the receiver can tell which form it got; NO_WRAP keeps the Base64 text
        // free of line breaks.
        String encodeBody = Base64.encodeToString(compressed != null ? compressed : jsonData.getBytes(), Base64.NO_WRAP);
        String encoded = URLEncoder.encode(encodeBody);


        // ensureHttps is applied to the base URL before the fixed segments are appended, giving
        // base/signals/sdk/pong?body=...&e=2 for a compressed body.
        Uri uri = Uri.parse(SignalsUtils.ensureHttps(baseUrl))
                .buildUpon()
                .appendPath("signals")
                .appendPath("sdk")
                .appendPath(Endpoint.getPath(Endpoint.PONG))
                .appendQueryParameter("body", encoded)
                .appendQueryParameter("e", compressed != null ? "2" : "0")
                .build();

        HttpResponse httpResponse = HttpUtils.request(uri.toString(), HttpMethod.GET);
        String body = httpResponse.getBody();
        Map<String, List<String>> headers = httpResponse.getHeaders();

        PongResponse pongResponse = JsonSerializer2.fromJson(body, PongResponse.class);
        PongResponse2 pongResponse2 = null;
        // A reply that does not parse to a PongResponse raises IllegalStateException rather than
        // returning null, which keeps the @NonNull result.
        if (pongResponse != null) {
            String pongValue = pongResponse.getValue();
            String cacheControl = getHeaderValue(headers, "Cache-Control");

            // Map.get is case-sensitive, so the header is tried in its canonical casing and then
            // all lowercase; any other casing yields a null cacheControl.
            if (TextUtils.isEmpty(cacheControl)) {
                cacheControl = getHeaderValue(headers, "cache-control");
            }

            pongResponse2 = PongResponse2.create(pongValue, cacheControl);
        } else {
            throw new IllegalStateException("Failed to read pong json response");
        }

        return pongResponse2;
    }

    /**
     * Returns the first value for the exact key, or null when the key is absent or its list is
     * empty.
     */
    public final String getHeaderValue(@NonNull Map<String, List<String>> headers, @NonNull String key) {
        List<String> value;
        value = headers.get(key);

        if (value != null && value.size() > 0) {
            return value.get(0);
        }

        return null;
    }

    public enum Endpoint {
        PONG("pong");

        private final String path;

        Endpoint(String path) {
            this.path = path;
        }

        public static String getPath(Endpoint endpoint) {
            return endpoint.path;
        }
    }
}
