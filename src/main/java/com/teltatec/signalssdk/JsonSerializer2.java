/*
 * Converts objects to org.json structures by reflection and reads JSON text back into objects
 * through JsonReader2. toJsonObject walks the class and its superclasses and skips static,
 * transient and null fields. For each remaining field, JsonFieldRules picks the JSON name and
 * whether it becomes a nested object, an array for lists and sets, an object for maps, or a plain
 * value. Collection elements and map values go through toJsonValue, which recurses into
 * toJsonObject for anything JsonFieldRules does not accept directly.
 */
package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSerializer2 {

    /**
     * Returns the value as is if it is supported directly, otherwise serializes it to a JSON object.
     *
     * @param valueToConvert input obj to be converted
     * @return converted value
     */
    public static Object toJsonValue(Object valueToConvert) {
        if (JsonFieldRules.isSupportedValue(valueToConvert)) {
            return valueToConvert;
        }
        return toJsonObject(valueToConvert);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        JsonReader2 reader = null;
        try {
            reader = new JsonReader2(json);
            // The cast is unchecked, so a type mismatch surfaces only where the caller uses the
            // result; the reader is always closed and a failing close is ignored, while exceptions
            // from reading propagate.
            return (T) reader.readObject(clazz, null);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignored exception
                }
            }
        }
    }

    public static Map<String, Object> jsonToMap(@NonNull JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        try {
            // Only top-level keys are copied; nested JSONObject and JSONArray values are stored as
            // they are.
            for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                String k = iter.next();
                map.put(k, json.get(k));
            }
        } catch (Exception ex) {
            // On failure the map keeps the entries copied before the exception.
            Logger2.debug("Failed to convert json object to map");
        }

        return map;
    }

    public static String toJsonString(Object objectToConvert) {
        // A null argument throws NullPointerException at getClass in toJsonObject.
        return toJsonObject(objectToConvert).toString();
    }

    /**
     * Take an Object; Use reflection to put each field name and value into a JSON object
     */
    public static JSONObject toJsonObject(Object objectToConvert) {
        Class clazz = objectToConvert.getClass();
        List<Field> fields = new ArrayList<>();

        // Subclass fields are collected before superclass ones, and JSONObject.put replaces by
        // key, so if a superclass field maps to the same JSON name as a subclass field, the
        // superclass value ends up in the output.
        while (clazz != null && !Object.class.equals(clazz)) {
            fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
            clazz = clazz.getSuperclass();
        }

        JSONObject jsonObject = new JSONObject();
        for (Field field : fields) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                continue;
            }
            try {
                field.setAccessible(true);
                // Null fields are omitted instead of being written as JSON null.
                if (field.get(objectToConvert) == null) {
                    continue;
                }
                String fieldName = JsonFieldRules.getFieldName(field);
                // Nested objects recurse through toJsonObject directly, not through toJsonValue.
                if (JsonFieldRules.isNestedObject(field)) {
                    // recursive call and add as object
                    jsonObject.put(fieldName, toJsonObject(field.get(objectToConvert)));
                } else if (JsonFieldRules.isList(field)) {
                    List list = (List) field.get(objectToConvert);
                    JSONArray jsonArray = new JSONArray();
                    for (Object obj : list) {
                        jsonArray.put(toJsonValue(obj));
                    }
                    jsonObject.put(fieldName, jsonArray);
                } else if (JsonFieldRules.isSet(field)) {
                    Set set = (Set) field.get(objectToConvert);
                    JSONArray jsonArray = new JSONArray();
                    for (Object obj : set) {
                        jsonArray.put(toJsonValue(obj));
                    }
                    jsonObject.put(fieldName, jsonArray);
                } else if (JsonFieldRules.isMap(field)) {
                    Map map = (Map) field.get(objectToConvert);
                    Set<Map.Entry> entrySet = map.entrySet();
                    JSONObject output = new JSONObject();
                    for (Map.Entry entry : entrySet) {
                        // Keys become their toString; two keys with the same string collapse into
                        // the one iterated last.
                        output.put(entry.getKey().toString(), toJsonValue(entry.getValue()));
                    }
                    jsonObject.put(fieldName, output);
                } else {
                    jsonObject.put(fieldName, field.get(objectToConvert));
                }
            } catch (IllegalArgumentException | JSONException | IllegalAccessException ex) {
                // fields that cannot be read or serialized are skipped
            }
        }
        return jsonObject;
    }
}
