/*
 * Reads values out of JSON text by dot-separated paths, with either an exact walk or a recursive
 * key search for the first segment. It also converts org.json trees into plain maps and lists. It
 * hashes and compares trees so that object key order does not matter and numbers compare by
 * numeric value. getByPath is the public entry and swallows every failure into null. extractPath,
 * findKey and searchArray recurse into each other to resolve segments.
 */
package com.lanvotro.instrument.internal;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * For string input, current starts as "" and is replaced by a parsed tree on the first
     * segment. A segment that finds no object or array to step into leaves current unchanged. The
     * method returns the final value's toString, or null if a lookup gave nothing.
     */
    private static String extractPath(String[] path, Object json, boolean exact) throws JSONException {
        boolean isString = json instanceof String;
        Object current = isString ? "" : json;

        for (int i = 0; i < path.length; i++) {
            // A numeric segment indexes an array; when current is not an array, the segment falls
            // through and is treated as an object key. An out-of-range index throws, which
            // getByPath turns into null.
            if (StringUtils.isNumeric(path[i])) {
                int index = Integer.parseInt(path[i]);
                if (i == 0 && isString) {
                    current = new JSONArray((String) json);
                }
                if (current instanceof JSONArray) {
                    current = ((JSONArray) current).get(index);
                    continue;
                }
            }

            // In non-exact mode the first segment is searched anywhere in the document, so "a.b"
            // finds the first nested "a" and then reads "b" from it.
            if (i == 0 && isString) {
                String jsonStr = (String) json;
                if (!exact) {
                    current = findInJsonString(path[i], jsonStr);
                    continue;
                }
                current = new JSONObject(jsonStr);
            }

            // A "*" segment consumes the rest of the path: searchArray tries it on each element,
            // and the loop stops here even when current is not an array.
            if (path[i].equals("*")) {
                if (current instanceof JSONArray) {
                    current = searchArray(path, (JSONArray) current, i);
                }
                break;
            }

            if (current instanceof JSONObject) {
                current = ((JSONObject) current).opt(path[i]);
            }
        }
        return current != null ? current.toString() : null;
    }

    public static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> result = new HashMap<>();
        if (jsonObject != null) {
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                result.put(key, unwrap(jsonObject.opt(key)));
            }
        }
        return result;
    }

    /**
     * JSONObject.NULL becomes null, BigDecimal becomes double, and nested objects and arrays are
     * converted recursively.
     */
    private static Object unwrap(Object value) {
        if (value == null || value == JSONObject.NULL) return null;
        if (value instanceof BigDecimal) return ((BigDecimal) value).doubleValue();
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) return toList((JSONArray) value);
        return value;
    }
    private static int hashJsonValue(Object value) {
        if (value instanceof JSONObject) {
            return hashJsonObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return hashJsonArray((JSONArray) value);
        }
        return value.hashCode();
    }
    /**
     * The array hash multiplies by 31 per element, so element order matters here, unlike object
     * key order.
     */
    private static int hashJsonArray(JSONArray array) {
        int result = 1;
        for (int i = 0; i < array.length(); i++) {
            Object value = array.opt(i);
            result = 31 * result + hashJsonValue(value);
        }
        return result;
    }

    /**
     * Summing key.hashCode() ^ valueHash gives the same result for {"a":1,"b":2} and
     * {"b":2,"a":1}, which matches objectEquals.
     */
    public static int hashJsonObject(JSONObject jsonObject) {
        int result = 0;
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.opt(key);
            int valueHash = hashJsonValue(value);
            // Order-independent combination of key-value pairs
            result += key.hashCode() ^ valueHash;
        }
        return result;
    }

    /**
     * Searches depth-first: a direct key at the current object wins, then children are searched in
     * iteration order. The first result that is not null and not an empty string is returned;
     * otherwise the result is "".
     */
    private static Object findKey(String key, Object json) throws JSONException {
        Object value = "";

        if (json instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) json;

            if (jsonObject.has(key)) return jsonObject.get(key);

            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                value = findKey(key, jsonObject.get(keys.next()));
                if (value instanceof String) {
                    if (!StringUtils.isEmpty((String) value)) return value;
                } else if (value != null) {
                    return value;
                }
            }
        } else if (json instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) json;
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                Object item = jsonArray.get(i);
                value = findKey(key, item);

                if (value instanceof String) {
                    if (!StringUtils.isEmpty((String) value)) return value;
                } else if (value != null) {
                    return value;
                }
            }
        }
        return value;
    }

    /**
     * Applies the path after the "*" to each element with an exact walk and returns the first
     * result that StringUtils.isEmpty rejects. Elements that throw are skipped. If "*" is the last
     * segment, the result is "".
     */
    private static String searchArray(String[] path, JSONArray json, int index) {
        String value = "";

        if (index < path.length - 1) {
            String[] subPath = new String[path.length - index - 1];
            System.arraycopy(path, index + 1, subPath, 0, subPath.length);

            for (int i = 0; i < json.length(); i++) {
                try {
                    value = extractPath(subPath, json.get(i), true);
                    if (!StringUtils.isEmpty(value)) {
                        return value;
                    }
                } catch (Throwable ignored) {
                }
            }
        }

        return value;
    }

    private static Object findInJsonString(String key, String jsonStr) {
        Object value = "";

        // The substring check avoids parsing when the key text cannot occur at all.
        if (!StringUtils.isEmpty(key) && jsonStr.contains(key)) {
            try {
                return findKey(key, new JSONObject(jsonStr));
            } catch (Throwable ignored) {
            }
        }

        return value;
    }

    public static List<Object> toList(JSONArray array) {
        if (array == null) return new ArrayList<>();
        List<Object> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(unwrap(array.opt(i)));
        }
        return list;
    }

    /**
     * Example: "items.0.id" on {"items":[{"id":7}]} with exact=true walks items, then element 0,
     * then id, and returns "7".
     */
    public static String getByPath(String path, String json, boolean exact) {
        try {
            if (!StringUtils.isEmpty(path)) {
                String[] pathElements = path.split(Pattern.quote("."));
                // Returns null without parsing when the last segment's text does not appear in the
                // JSON.
                if (json.contains(pathElements[pathElements.length - 1])) {
                    return extractPath(pathElements, json, exact);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
    /**
     * Numbers compare through BigDecimal of their text, so 1 and 1.0 are equal, while 1 and "1"
     * fall to Objects.equals and differ.
     */
    private static boolean jsonEquals(Object a, Object b) {
        if (a instanceof JSONObject && b instanceof JSONObject) {
            return objectEquals((JSONObject) a, (JSONObject) b);
        } else if (a instanceof JSONArray && b instanceof JSONArray) {
            return arrayEquals((JSONArray) a, (JSONArray) b);
        } else if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
        } else {
            return Objects.equals(a, b);
        }
    }

    private static boolean arrayEquals(JSONArray a, JSONArray b) {
        if (a == null || b == null) return a == null && b == null;
        if (a.length() != b.length()) return false;
        for (int i = 0; i < a.length(); i++) {
            if (!jsonEquals(a.opt(i), b.opt(i))) return false;
        }
        return true;
    }

    /**
     * Equal lengths plus every key of a being present in b mean the two key sets are identical.
     */
    public static boolean objectEquals(JSONObject a, JSONObject b) {
        if (a == null || b == null) return a == null && b == null;
        if (a.length() != b.length()) return false;
        Iterator<String> keys = a.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!b.has(key)) return false;
            if (!jsonEquals(a.opt(key), b.opt(key))) return false;
        }
        return true;
    }
}
