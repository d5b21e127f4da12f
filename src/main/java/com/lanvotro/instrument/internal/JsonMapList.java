/*
 * Lets a list of JsonMap entries serve as a Payload2. getKey and getBody both build the text from
 * toJsonArray, which converts each entry with MapUtils.toJsonObject.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * A list of {@link JsonMap} entries that serializes to a JSON array.
 */
public final class JsonMapList extends ArrayList<JsonMap> implements Payload2 {

    @Override
    public final byte[] getBody() {
        return StringUtils.toBytes( //
                toJsonArray().toString() //
        );
    }

    @Override
    public final String getKey() {
        return toJsonArray().toString();
    }

    /**
     * If a conversion throws, the loop stops and the array holds only the entries converted before
     * the failure.
     */
    public final JSONArray toJsonArray() {
        JSONArray arr = new JSONArray();
        try {
            for (JsonMap o : this) {
                arr.put(MapUtils.toJsonObject(o));
            }
        } catch (Exception e) {
            // empty
        }

        return arr;
    }

}
