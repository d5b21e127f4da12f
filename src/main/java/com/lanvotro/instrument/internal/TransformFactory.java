package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public final class TransformFactory {
    /**
     * regex wins over case when both keys exist; null config or neither key gives null.
     */
    public static TextTransform create(JSONObject config) {
        if (config == null) {
            return null;
        }

        if (config.has("regex")) {
            return new RegexTransform(config);
        } else if (config.has("case")) {
            return new CaseTransform(config);
        }

        return null;
    }
}
