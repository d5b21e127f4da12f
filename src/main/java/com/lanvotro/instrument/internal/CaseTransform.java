package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public final class CaseTransform implements TextTransform {
    private String caseMode;

    public CaseTransform(JSONObject obj) {
        // A missing key yields an empty string, which leaves text unchanged.
        caseMode = obj.optString("case");
    }

    @Override
    public String transform(String input) {
        if (caseMode.equals("u")) {
            return input.toUpperCase();
        } else if (caseMode.equals("l")) {
            return input.toLowerCase();
        }
        return input;
    }
}
