package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import java.util.Map;

/**
 * Reads a JSON text into objects by reflection, the reverse of JsonSerializer2: each non-static,
 * non-transient field (the class's and its superclasses') takes the value under its name. Nested
 * objects ({@link FieldMeta#complex()}) are read into their field's class, lists, sets and maps
 * into ArrayList, HashSet and HashMap with their elements converted to the declared element type.
 * Keys the object has no field for are skipped; fields the JSON leaves out keep their default.
 */
public class JsonReader2 implements Closeable {

    @NonNull
    private final String json;

    public JsonReader2(@NonNull String json) {
        this.json = json;
    }

    /**
     * Reads an instance of the class from the given JSON object, or from the whole text when it is
     * null. Returns null when the text is not a JSON object or the class cannot be built.
     */
    public Object readObject(@NonNull Class<?> clazz, JSONObject source) {
        try {
            JSONObject node = source != null ? source : new JSONObject(json);
            Object target = newInstance(clazz);
            for (Class<?> c = clazz; c != null && !Object.class.equals(c); c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                        continue;
                    }
                    String name = JsonFieldRules.getFieldName(field);
                    if (!node.has(name) || node.isNull(name)) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(target, convert(node.get(name), field.getType(), field.getGenericType()));
                }
            }
            return target;
        } catch (Exception e) {
            Logger2.error(e, "Failed to read json into " + clazz.getSimpleName());
            return null;
        }
    }

    private static Object newInstance(Class<?> clazz) throws Exception {
        Constructor<?> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object convert(Object value, Class<?> type, Type genericType) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONArray && Collection.class.isAssignableFrom(type)) {
            JSONArray array = (JSONArray) value;
            Collection<Object> collection = java.util.Set.class.isAssignableFrom(type)
                    ? new HashSet<Object>() : new ArrayList<Object>();
            Type elementType = typeArgument(genericType, 0);
            for (int i = 0; i < array.length(); i++) {
                collection.add(convert(array.get(i), rawClass(elementType), elementType));
            }
            return collection;
        }
        if (value instanceof JSONObject && Map.class.isAssignableFrom(type)) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<String, Object>();
            Type valueType = typeArgument(genericType, 1);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(object.get(key), rawClass(valueType), valueType));
            }
            return map;
        }
        if (value instanceof JSONObject && !type.isAssignableFrom(JSONObject.class)) {
            return readObject(type, (JSONObject) value);
        }
        if (type.isEnum()) {
            return Enum.valueOf((Class<? extends Enum>) type, value.toString());
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == long.class || type == Long.class) return number.longValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == short.class || type == Short.class) return number.shortValue();
            if (type == byte.class || type == Byte.class) return number.byteValue();
        }
        if ((type == boolean.class || type == Boolean.class) && !(value instanceof Boolean)) {
            return Boolean.parseBoolean(value.toString());
        }
        if ((type == char.class || type == Character.class) && value instanceof String
                && ((String) value).length() == 1) {
            return ((String) value).charAt(0);
        }
        if (type == String.class && !(value instanceof String)) {
            return value.toString();
        }
        return value;
    }

    private static Type typeArgument(Type genericType, int index) {
        if (genericType instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) genericType).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        return Object.class;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        return Object.class;
    }

    @Override
    public void close() throws IOException {
    }
}
