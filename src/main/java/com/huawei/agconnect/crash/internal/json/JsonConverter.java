package com.huawei.agconnect.crash.internal.json;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;



import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Reflection-based JSON reader that fills an object's declared fields, including those inherited
 * from superclasses, from a JSON string whose keys match the field names.
 */
public class JsonConverter {

    /**
     * Return the {@code Class<?>} of {@code type} as a {@code Class<?>}
     *
     * @param type Input type
     * @return The {@code Class<?>}
     */
    public static Class<?> getRawClass(Type type) {
        // Maps any reflective Type to its raw Class so the caller can decide between collection,
        // map, array and scalar handling.
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            if (rawType instanceof Class<?>) {
                return (Class<?>) rawType;
            } else {
                throw new IllegalArgumentException();
            }
        } else if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // Builds a zero-length array of the component's raw class only to obtain the matching
            // array Class, e.g. List<String>[] resolves to List[].
            return Array.newInstance(getRawClass(componentType), 0).getClass();
        } else if (type instanceof TypeVariable) {
            // Type variables carry no concrete class at runtime, so they fall back to Object.
            return Object.class;
        } else if (type instanceof WildcardType) {
            // A wildcard resolves to its first upper bound; "? super X" has Object as its upper
            // bound, so it becomes Object.
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        } else {
            throw new IllegalArgumentException(new StringBuilder("Expected a Class, ParameterizedType, or "
                    + "GenericArrayType, but <").append(type).append("> is of type ")
                .append(type.getClass().getName()).toString());
        }
    }

    /**
     * Convert json-format strings to java objects
     *
     * @param itemJson   json string
     * @param itemsClass The java object to be converted
     * @param <T>        Java object type
     * @return The java object to be converted
     * @throws IllegalAccessException throws IllegalAccessException
     * @throws InstantiationException throws InstantiationException
     * @throws JSONException          throws JSONException
     */
    public static <T> T parseObject(String itemJson, Class<T> itemsClass)
        throws IllegalAccessException, InstantiationException, JSONException {

        // Requires an accessible no-argument constructor; without one, newInstance throws before
        // any JSON is read.
        T itemObject = itemsClass.newInstance();
        JSONObject jsonObject = new JSONObject(itemJson);
        // Walks up the class hierarchy so inherited fields are filled too; the loop stops once the
        // superclass is Object, so Object's own fields are never visited.
        do {
            Field[] fields = itemsClass.getDeclaredFields();
            if (fields.length > 0) {
                for (Field field : fields) {
                    String fieldName = field.getName();
                    Object fieldValue = null;
                    // Fields with no matching JSON key keep the value the constructor gave them.
                    if (jsonObject.has(fieldName)) {
                        if (!field.isAccessible()) {
                            AccessController.doPrivileged(new PrivilegedAction() {
                                @Override
                                public Object run() {
                                    field.setAccessible(true);
                                    return null;
                                }
                            });
                        }

                        // Every value is taken as its string form and reparsed by type, so nested
                        // objects and arrays pass through their JSON text.
                        String itemValue = jsonObject.optString(fieldName);
                        fieldValue = parseValue(itemValue, field.getGenericType());
                        // A null result, from an empty string, leaves the field untouched instead
                        // of overwriting it with null.
                        if (fieldValue != null) {
                            field.set(itemObject, fieldValue);
                        }
                    }
                }
            }
            // The loop also stops on a null superclass, so Object itself can be passed in.
            itemsClass = (Class<T>) itemsClass.getSuperclass();
        } while (itemsClass != null && itemsClass != Object.class);

        return itemObject;
    }

    /**
     * Handling Collection objects, Object[], Map<?, ?>.
     *
     * @param itemValue     is json format string
     * @param valueTypeType The current type of the object
     * @return Converted objects
     * @throws IllegalAccessException throws IllegalAccessException
     * @throws InstantiationException throws InstantiationException
     * @throws JSONException          throws JSONException
     */
    public static Object parseValue(String itemValue, Type valueTypeType)
        throws IllegalAccessException, InstantiationException, JSONException {

        // Empty input yields null for every target type, including primitives, so callers must
        // handle null.
        if (TextUtils.isEmpty(itemValue)) {
            return null;
        }

        Class<?> valueTypeClass = getRawClass(valueTypeType);
        if (isCollectionClass(valueTypeClass)) {
            Object collection = instantiate(valueTypeClass);
            // The element type comes from the first generic argument, so the declared type must be
            // parameterized; a raw List fails the cast here.
            Type collectionType = ((ParameterizedType) valueTypeType).getActualTypeArguments()[0];

            // Each element is reparsed from its string form, so a JSON null element becomes the
            // text "null" and is handled by the scalar rules.
            JSONArray jsonArray = new JSONArray(itemValue);
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                String item = jsonArray.optString(i);
                Object addItem = parseValue(item, collectionType);
                ((Collection<Object>) collection).add(addItem);
            }
            return collection;
        } else if (isMapClass(valueTypeClass)) {
            Object map = instantiate(valueTypeClass);
            // Index 1 is the map's value type; keys are always stored as Strings whatever the
            // declared key type.
            Type mapType = ((ParameterizedType) valueTypeType).getActualTypeArguments()[1];

            JSONObject jsonObject = new JSONObject(itemValue);
            Iterator<?> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String item = jsonObject.optString(key);
                Object value = parseValue(item, mapType);
                ((Map<Object, Object>) map).put(key, value);
            }
            return map;
        } else if (valueTypeClass.isArray()) {
            // item of an object array
            Class<?> arrayType = valueTypeClass.getComponentType();

            JSONArray jsonArray = new JSONArray(itemValue);
            int len = jsonArray.length();
            // Arrays are sized from the JSON length; a primitive component type relies on
            // Array.set unboxing the parsed value.
            Object array = Array.newInstance(arrayType, len);
            for (int i = 0; i < len; i++) {
                String jsonValue = jsonArray.optString(i);
                Object addItem = parseValue(jsonValue, arrayType);
                Array.set(array, i, addItem);
            }
            return array;
        } else {
            return parseScalar(itemValue, valueTypeClass);
        }
    }

    /**
     * Verification is a String type
     *
     * @param clazz value of field
     * @return Result
     */
    public static boolean isStringClass(Class<?> clazz) {
        return clazz == String.class;
    }

    /**
     * Checks whether the value is empty or the literal "null"
     *
     * @param value value of field
     * @return Result
     */
    public static boolean isNullString(String value) {
        // The literal "null" is what optString produces for a JSON null, so it is treated the same
        // as an empty value.
        return "null".equals(value) || TextUtils.isEmpty(value);
    }

    /**
     * Handling basic type of objects
     *
     * @param itemValue is json format string
     * @param itemType  Basic type of object
     * @return Converted objects default=0
     */
    public static Object parseScalar(String itemValue, Type itemType)
        throws IllegalAccessException, InstantiationException, JSONException {

        // Checks run in a fixed order; any class not matched by a numeric, boolean or String check
        // is parsed as a nested object.
        Class<?> clazz = getRawClass(itemType);

        // int
        if (isIntegerClass(clazz)) {
            try {
                return Integer.parseInt(itemValue);
            } catch (NumberFormatException e) {
                // Unparsable or out-of-range text becomes 0, e.g. "3.5" or "abc" for an int field
                // gives 0, not an error.
                return 0;
            }
        }

        // float/double
        if (isFloatingPointClass(clazz)) {
            // float targets need a Float value to be assignable
            boolean isFloat = clazz == float.class || clazz == Float.class;
            try {
                double parsed = Double.parseDouble(itemValue);
                if (isFloat) {
                    // Narrowing to float may lose precision, e.g. "0.1" stored as a double becomes
                    // 0.1f.
                    return (float) parsed;
                }
                return parsed;
            } catch (NumberFormatException e) {
                if (isFloat) {
                    return 0.0f;
                }
                return 0.0;
            }
        }

        // boolean
        if (isBooleanClass(clazz)) {
            // Any text other than "true", ignoring case, gives false, so malformed input silently
            // reads as false.
            return Boolean.parseBoolean(itemValue);
        }

        // long
        if (isLongClass(clazz)) {
            try {
                // Values beyond the long range, such as "9223372036854775808", fall back to 0L.
                return Long.parseLong(itemValue);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        // String
        if (isStringClass(clazz)) {
            if (isNullString(itemValue)) {
                // A JSON null or empty String field becomes the empty string rather than null.
                return "";
            }
            return String.valueOf(itemValue);
        }

        // short
        if (clazz == short.class || clazz == Short.class) {
            try {
                return Short.parseShort(itemValue);
            } catch (NumberFormatException e) {
                return (short) 0;
            }
        }

        // byte
        if (clazz == byte.class || clazz == Byte.class) {
            try {
                return Byte.parseByte(itemValue);
            } catch (NumberFormatException e) {
                return (byte) 0;
            }
        }

        // char
        if (clazz == char.class || clazz == Character.class) {
            return itemValue.charAt(0);
        }

        // nested object
        return parseObject(itemValue, clazz);
    }

    /**
     * Verification is a long type
     *
     * @param clazz value of field
     * @return Result
     */
    public static boolean isLongClass(Class<?> clazz) {
        return clazz == long.class || clazz == Long.class;
    }

    /**
     * Verification is a boolean type
     *
     * @param clazz Type of class
     * @return The result is true for a boolean type
     */
    public static boolean isBooleanClass(Class<?> clazz) {
        return clazz == boolean.class || clazz == Boolean.class;
    }

    public static boolean isFloatingPointClass(Class<?> clazz) {
        return clazz == double.class || clazz == Double.class || clazz == float.class
            || clazz == Float.class;
    }

    public static boolean isIntegerClass(Class<?> clazz) {
        return clazz == int.class || clazz == Integer.class;
    }

    public static boolean isCollectionClass(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

    public static boolean isMapClass(Class<?> clazz) {
        return Map.class.isAssignableFrom(clazz);
    }

    public static Object instantiate(Class<?> clazz)
        throws IllegalAccessException, InstantiationException, JSONException {

        // Interfaces cannot be instantiated, so only List, Set and Map have defaults; any other
        // interface yields null.
        if (clazz.isInterface()) {
            if (clazz.equals(List.class)) {
                return ArrayList.class.newInstance();
            }
            if (clazz.equals(Set.class)) {
                return HashSet.class.newInstance();
            }
            if (clazz.equals(Map.class)) {
                return HashMap.class.newInstance();
            }
            throw new JSONException("the type of " + clazz + "cannot be interface");
        }
        // Concrete collection and map classes need a public no-argument constructor.
        return clazz.newInstance();
    }
}
