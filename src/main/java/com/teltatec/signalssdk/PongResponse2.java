package com.teltatec.signalssdk;

import android.text.TextUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A pong token with how long it may be kept, in milliseconds, taken from the max-age of the
 * answer's Cache-Control header (0 when the header gives none).
 */
public class PongResponse2 {
    private final String token;
    private final long expiresIn;

    public PongResponse2(String token, long expiresIn) {
        this.token = token;
        this.expiresIn = expiresIn;
    }

    public static PongResponse2 create(String token, String cacheControl) {
        long maxAgeSeconds = 0;
        if (!TextUtils.isEmpty(cacheControl)) {
            for (String directive : cacheControl.split(",")) {
                String d = directive.trim().toLowerCase(Locale.ROOT);
                if (d.startsWith("max-age=")) {
                    try {
                        maxAgeSeconds = Long.parseLong(d.substring("max-age=".length()).trim());
                    } catch (NumberFormatException e) {
                        Logger2.warn("Invalid max-age in Cache-Control: " + cacheControl);
                    }
                }
            }
        }
        return new PongResponse2(token, TimeUnit.SECONDS.toMillis(maxAgeSeconds));
    }

    public String getToken() {
        return token;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
