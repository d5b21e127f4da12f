package com.teltatec.signalssdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * How JsonSerializer2 and JsonReader2 treat a field: its JSON key is the field name; a field
 * marked {@link FieldMeta#complex()} holds a nested object; List, Set and Map fields become JSON
 * arrays and objects. Strings, numbers, booleans, characters, enums and org.json values are
 * written as they are.
 */
final class JsonFieldRules {

    private JsonFieldRules() {
    }

    static boolean isSupportedValue(Object value) {
        return value == null
                || value instanceof String
                || value instanceof Number
                || value instanceof Boolean
                || value instanceof Character
                || value instanceof Enum
                || value instanceof JSONObject
                || value instanceof JSONArray;
    }

    static String getFieldName(Field field) {
        return field.getName();
    }

    static boolean isNestedObject(Field field) {
        FieldMeta meta = field.getAnnotation(FieldMeta.class);
        return meta != null && meta.complex();
    }

    static boolean isList(Field field) {
        return List.class.isAssignableFrom(field.getType());
    }

    static boolean isSet(Field field) {
        return Set.class.isAssignableFrom(field.getType());
    }

    static boolean isMap(Field field) {
        return Map.class.isAssignableFrom(field.getType());
    }
}
