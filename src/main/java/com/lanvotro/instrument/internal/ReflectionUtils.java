package com.lanvotro.instrument.internal;

import android.graphics.Color;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads private fields and calls hidden methods of framework and Compose objects by name, for the
 * view and Compose capture. A missing field or a null object along a path yields null.
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * Follows the field names one after another from target (each name read on the value the
     * previous one gave), looking each up in the value's class and its superclasses.
     */
    public static Object getFieldValue(Object target, String... path) {
        return getFieldValue(target, null, path);
    }

    /**
     * As getFieldValue(target, path), but the first field is looked up from declaringClass (for a
     * private field of a superclass, e.g. Activity.mResumed).
     */
    public static Object getFieldValue(Object target, Class<?> declaringClass, String... path) {
        Object value = target;
        Class<?> start = declaringClass;
        for (String name : path) {
            if (value == null) {
                return null;
            }
            Field field = findField(start != null ? start : value.getClass(), name);
            if (field == null) {
                return null;
            }
            try {
                value = field.get(value);
            } catch (IllegalAccessException e) {
                return null;
            }
            start = null;
        }
        return value;
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The first declared method of cls (or a superclass) whose name matches the regular
     * expression (a plain name matches itself), made accessible; null when none matches.
     */
    public static Method findMethod(String nameRegex, Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().matches(nameRegex)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * Calls the method of that name on target (null for a static method) with the given
     * arguments; null when no such method exists or the call fails.
     */
    public static Object invokeMethod(String name, Class<?> cls, Object target, Object... args) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, args);
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /** A Compose Color's packed value (the same layout as an Android color long) as ARGB. */
    public static int argbFromLong(long colorValue) {
        return Color.toArgb(colorValue);
    }
}
