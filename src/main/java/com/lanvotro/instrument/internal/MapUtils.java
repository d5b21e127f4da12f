package com.lanvotro.instrument.internal;

import app.security.ThrowHelper;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MapUtils {
    /**
     * A singleton placeholder to indicate that a path element was not found in the map.
     * This is used as a distinct return value from `getNestedValue` when the
     * path does not exist, to differentiate from a key that exists but has a null value.
     */
    public static final Object MISSING = new Object();

    /**
     * Sets a nested value in a map structure, creating missing intermediate maps.
     *
     * @param root  The root map to modify.
     * @param path  The list of keys defining the path to the target value.
     * @param value The value to set at the specified path.
     */
    public static <T> void setNestedValue(Map<String, Object> root, List<String> path, T value) {
        // 1. Validate inputs and check for null or empty path
        if (path == null || path.isEmpty()) {
            ThrowHelper.fail("Path cannot be null or empty");
            return;
        }
        if (root == null) {
            ThrowHelper.fail("Root map cannot be null");
            return;
        }

        // 2. Traverse the nested structure for all segments except the last one.
        Map<String, Object> currentMap = root;
        // Every segment except the last must resolve to a Map. Missing maps are created as
        // HashMaps along the way.
        for (int i = 0; i < path.size() - 1; i++) {
            String key = path.get(i);
            if (key == null) {
                ThrowHelper.fail("Path segment cannot be null");
                return;
            }

            Object next = currentMap.get(key);
            if (next == null) {
                Map<String, Object> newMap = new HashMap<>();
                currentMap.put(key, newMap);
                currentMap = newMap;
            } else if (next instanceof Map) {
                // Cast is safe within the else-if block
                currentMap = (Map<String, Object>) next;
            } else {
                // If an intermediate value is not a map, nothing is written and the existing value
                // is left untouched. Maps created earlier in the loop stay in place.
                ThrowHelper.fail("path segment " + key + " is not a map");
                return;
            }
        }

        // 3. Set the final value using the last key in the path.
        // The previous loop ensures currentMap is valid and safe to modify.
        final String lastSegment = path.get(path.size() - 1);
        if (lastSegment == null) {
            ThrowHelper.fail("final segment cannot be null");
            return;
        }

        currentMap.put(lastSegment, value);
    }

    /**
     * Output is one "key: value" line per entry, joined with CRLF. Any exception during iteration
     * keeps the lines built so far.
     */
    public static String toDebugString(JsonMap jsonMap) {
        List<String> values = new ArrayList<>();
        try {
            for (Object key : jsonMap.keySet()) {
                values.add(key + ": " + jsonMap.get(key));
            }
        } catch (Exception e) {
            // ignore
        }
        return TextUtils.join("\r\n", values);
    }

    public static String toUrlEncodedString(JsonMap jsonMap) {
        List<String> values = new ArrayList<>();
        try {
            for (Object key : jsonMap.keySet()) {
                Object val = jsonMap.get(key);
                if (val instanceof String) {
                    try {
                        // Only String values are URL-encoded. Keys and non-string values are
                        // written unencoded.
                        val = URLEncoder.encode((String) val, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // ignore
                    }
                }
                values.add(key + "=" + val);
            }
        } catch (Exception e) {
            // ignore
        }
        return TextUtils.join("&", values);
    }

    /**
     * Converts nested JsonMap, JsonMapList, HashMap and Collection values recursively. If a put
     * fails, the method stops and returns the entries added so far.
     */
    public static JSONObject toJsonObject(Map<String, ?> jsonMap) {
        JSONObject json = new JSONObject();
        try {
            for (String key : jsonMap.keySet()) {
                Object origValue = jsonMap.get(key);
                Object value = origValue;
                if (value instanceof JsonMapList) {
                    value = ((JsonMapList) value).toJsonArray();
                } else if (value instanceof JsonMap) {
                    value = MapUtils.toJsonObject((JsonMap) value);
                } else if (value instanceof HashMap) {
                    value = MapUtils.toJsonObject(new JsonMap((HashMap) value));
                } else if (value instanceof Collection) {
                    json.put(key, new JSONArray(((Collection<?>) value)));
                    continue;
                }

                json.put(key, value);
            }
        } catch (Exception e) {
            // do nothing
        }
        return json;
    }

    /**
     * Dot-separated lookup. It returns MISSING when the path does not exist, and the stored value,
     * which may be null, when it does. Dots cannot be escaped inside a key.
     */
    public static Object getNestedValue(Map<String, Object> map, String path) {
        if (path == null) {
            return MISSING;
        }

        List<String> elements = Arrays.asList(path.split("\\."));

        if (map == null || elements == null || elements.isEmpty()) {
            return MISSING;
        }

        Object current = map;
        for (int i = 0; i < elements.size() - 1; i++) {
            String key = elements.get(i);
            if (current instanceof Map) {
                Map<String, Object> currentMap = (Map<String, Object>) current;
                if (currentMap.containsKey(key)) {
                    current = currentMap.get(key);
                } else {
                    return MISSING;
                }
            } else {
                return MISSING;
            }
        }

        // Handle the final segment
        if (current instanceof Map) {
            Map<String, Object> finalCurrent = (Map<String, Object>) current;
            String finalKey = elements.get(elements.size() - 1);
            if (finalCurrent.containsKey(finalKey)) {
                return finalCurrent.get(finalKey);
            }
        }

        return MISSING;
    }
}
