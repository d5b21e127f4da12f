package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public final class RegexTransform implements TextTransform {
    private String regex;
    private String replacement;

    public RegexTransform(JSONObject transform) {
        regex = transform.optString("regex");
        replacement = transform.optString("replacement");
    }

    @Override
    public String transform(String str) {
        // Replaces every match; a missing replacement key yields an empty string, so matches are
        // deleted.
        return str.replaceAll(regex, replacement);
    }
}
