package com.huawei.agconnect.crash.internal.json;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Hand-built JSON writer that works on reflection and type checks, the counterpart of
 * JsonConverter.
 */
public final class JsonSerializer2 {
    private static final ThreadLocal<Set<Object>> VISITING = new ThreadLocal<Set<Object>>() {
        @Override
        protected Set<Object> initialValue() {
            return Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        }
    };

    private static String fieldValueToJson(Object owner, Object value) {
        Set<Object> visiting = VISITING.get();
        boolean added = visiting.add(owner);
        try {
            return valueToJson(value);
        } finally {
            if (added) {
                visiting.remove(owner);
            }
        }
    }

    public static String booleanToJson(Boolean i) {
        return i.toString();
    }

    public static String numberToJson(Number i) {
        return i.toString();
    }

    /**
     * Converts a value to a json string
     *
     * @param object object
     * @return String
     */
    public static String valueToJson(Object object) {
        String result = null;
        if (object == null) {
            result = "null";
        } else if (object instanceof String) {
            result = quoteString((String) object);
        } else if (object instanceof Boolean) {
            result = booleanToJson((Boolean) object);
        } else if (object instanceof Number) {
            result = numberToJson((Number) object);
        } else if (object instanceof Map) {
            // Assumes String keys; keys are escaped the same way as string values.
            result = mapToJson((Map<String, Object>) object);
        } else if (object instanceof Collection) {
            // Collections go through toArray and so share the object-array path and its element
            // order.
            result = collectionToJson((Collection<Object>) object);
        } else if (object instanceof Object[]) {
            result = objectArrayToJson((Object[]) object);
        } else {
            // Returns null for anything that is not a primitive array, which then falls through to
            // reflective field output.
            result = primitiveArrayToJson(object);
            if (null == result) {
                result = reflectToJson(object);
            }
        }
        return result;
    }

    /**
     * Handle strings and escape characters
     *
     * @param value String
     * @return json String
     */
    public static String quoteString(String value) {
        // Reserves 20 extra characters for quotes and escapes; the builder still grows if more are
        // needed.
        StringBuilder sb = new StringBuilder(value.length() + 20);
        sb.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                // Escaping the slash is optional in JSON but still valid, and parsers read "\/" as
                // "/".
                case '/':
                    sb.append("\\/");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                // Other control characters below 0x20 are written as unicode escapes.
                default:
                    if (c < 0x20) {
                        sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
        return sb.toString();
    }

    /**
     * Closes the array, replacing the trailing "," with "]"
     *
     * @param indexArray Array index
     * @return Array description "]"
     */
    public static String closeArray(StringBuilder indexArray) {
        // A length of 1 means only "[" was written, so the array was empty and "]" is appended
        // instead of replacing a comma.
        if (indexArray.length() == 1) {
            indexArray.append(']');
        } else {
            // Overwrites the trailing comma left by the element loop, e.g. "[1,2," becomes
            // "[1,2]".
            indexArray.setCharAt(indexArray.length() - 1, ']');
        }
        return indexArray.toString();
    }

    /**
     * Returns the field name, or an empty string for synthetic fields
     *
     * @param fieldSrcInfo fieldSrcInfo
     * @return field Name
     */
    public static String getFieldName(Field fieldSrcInfo) {
        if (!fieldSrcInfo.isSynthetic()) {
            return fieldSrcInfo.getName();
        }
        // An empty name makes reflectToJson skip the field, which keeps compiler-added members
        // such as outer-instance references out of the output.
        return "";
    }

    public static String collectionToJson(Collection<Object> c) {
        return valueToJson(c.toArray());
    }

    /**
     * Convert Map objects to json strings
     *
     * @param map map
     * @return Format as json string
     */
    public static String mapToJson(Map<String, Object> map) {
        if (map.isEmpty()) {
            return "{}";
        }
        // The shift reserves 16 characters per entry as a size hint, e.g. 3 entries reserve 48.
        StringBuilder indexMapList = new StringBuilder(map.size() << 4);
        indexMapList.append('{');
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
            Object value = entry.getValue();

            // key value
            indexMapList.append(quoteString(entry.getKey()));
            indexMapList.append(':');
            indexMapList.append(valueToJson(value));
            indexMapList.append(',');
        }
        // Safe only because the empty case returned earlier, so at least one trailing comma exists
        // to replace.
        indexMapList.setCharAt(indexMapList.length() - 1, '}');
        return indexMapList.toString();
    }

    /**
     * Convert one-dimensional array string
     *
     * @param array bytes array
     * @return Format as json string
     */
    public static String byteArrayToJson(byte[] array) {
        StringBuilder builder = new StringBuilder(array.length << 4);
        builder.append('[');
        for (byte element : array) {
            // Bytes are written as signed numbers from -128 to 127.
            builder.append(Byte.toString(element)).append(',');
        }
        return closeArray(builder);
    }

    /**
     * Convert one-dimensional array string
     *
     * @param array double array
     * @return Format as json string
     */
    public static String doubleArrayToJson(double[] array) {
        StringBuilder builder = new StringBuilder(array.length << 4);
        builder.append('[');
        for (double element : array) {
            // Non-finite values have no JSON number form and are written as null.
            if (Double.isNaN(element) || Double.isInfinite(element)) {
                builder.append("null").append(',');
            } else {
                builder.append(element).append(',');
            }
        }
        return closeArray(builder);
    }

    /**
     * Convert one-dimensional array string
     *
     * @param array float array
     * @return Format as json string
     */
    public static String floatArrayToJson(float[] array) {
        StringBuilder builder = new StringBuilder(array.length << 4);
        builder.append('[');
        for (float element : array) {
            // Non-finite values have no JSON number form and are written as null.
            if (Float.isNaN(element) || Float.isInfinite(element)) {
                builder.append("null").append(',');
            } else {
                builder.append(element).append(',');
            }
        }
        return closeArray(builder);
    }

    /**
     * Convert one-dimensional array string
     *
     * @param array int[] array
     * @return Format as json string
     */
    public static String intArrayToJson(int[] array) {
        StringBuilder builder = new StringBuilder(array.length << 4);
        builder.append('[');
        for (int element : array) {
            builder.append(element).append(',');
        }
        return closeArray(builder);
    }

    /**
     * Convert one-Dimensional array string
     *
     * @param array long[]  array
     * @return Format to json string
     */
    public static String longArrayToJson(long[] array) {
        StringBuilder builder = new StringBuilder(array.length << 4);
        builder.append('[');
        for (long element : array) {
            builder.append(element).append(',');
        }
        return closeArray(builder);
    }

    public static String objectArrayToJson(Object[] array) {
        StringBuilder builder = new StringBuilder(array.length << 4);
        builder.append('[');
        for (Object element : array) {
            builder.append(valueToJson(element)).append(',');
        }
        return closeArray(builder);
    }

    /**
     * Convert one-dimensional array string
     *
     * @param array short[]
     * @return Format to json string
     */
    public static String shortArrayToJson(short[] array) {
        StringBuilder builder = new StringBuilder(array.length << 4);
        builder.append('[');
        for (short element : array) {
            builder.append(element).append(',');
        }
        return closeArray(builder);
    }

    /**
     * Convert one-dimensional array string
     *
     * @param array boolean[]
     * @return Format to json string
     */
    public static String booleanArrayToJson(boolean[] array) {
        StringBuilder builder = new StringBuilder(array.length << 4);
        builder.append('[');
        for (boolean element : array) {
            builder.append(element).append(',');
        }
        return closeArray(builder);
    }

    public static String primitiveArrayToJson(Object object) {
        if (object instanceof int[]) {
            return intArrayToJson((int[]) object);
        } else if (object instanceof boolean[]) {
            return booleanArrayToJson((boolean[]) object);
        } else if (object instanceof long[]) {
            return longArrayToJson((long[]) object);
        } else if (object instanceof float[]) {
            return floatArrayToJson((float[]) object);
        } else if (object instanceof double[]) {
            return doubleArrayToJson((double[]) object);
        } else if (object instanceof short[]) {
            return shortArrayToJson((short[]) object);
        } else if (object instanceof byte[]) {
            return byteArrayToJson((byte[]) object);
        }
        return null;
    }

    /**
     * Serializes the declared fields of an object via reflection.
     *
     * @param object Build key value objects
     * @return Json string
     */
    public static String reflectToJson(final Object object) {
        if (null == object) {
            return "{}";
        }
        if (VISITING.get().contains(object)) {
            return "null";
        }
        // Only fields declared on the runtime class are written; inherited fields are not
        // included.
        Field[] fields = object.getClass().getDeclaredFields();
        StringBuilder builder = new StringBuilder(fields.length << 4);
        Object value = null;
        String name = null;
        builder.append('{');
        for (final Field field : fields) {
            // skip fields whose type is the object's own class
            if (field.getType() != object.getClass()) {
                name = getFieldName(field);
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                if (!field.isAccessible()) {
                    AccessController.doPrivileged(new PrivilegedAction() {
                        @Override
                        public Object run() {
                            field.setAccessible(true);
                            return null;
                        }
                    });
                }
                builder.append(quoteString(name)).append(':');
                try {
                    // Static fields are included as well, because nothing here filters them out.
                    value = field.get(object);
                    builder.append(fieldValueToJson(object, value));
                } catch (IllegalAccessException e) {
                    builder.append("null");
                }
                builder.append(',');
            }
        }
        // When no field was written the result is the object's toString() as a quoted string, so
        // values such as enums come out as JSON strings.
        if (builder.length() == 1) {
            return quoteString(object.toString());
        }
        builder.setCharAt(builder.length() - 1, '}');
        return builder.toString();
    }
}
