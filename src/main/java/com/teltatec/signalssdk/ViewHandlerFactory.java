package com.teltatec.signalssdk;

import android.text.InputType;
import android.util.SparseArray;

/**
 * Maps an input type to a key-position layout. The cache is an unsynchronized static, so calls are
 * expected on one thread.
 */
public abstract class ViewHandlerFactory {
    private static SparseArray<KeyPositionMapper> cache = new SparseArray<>();

    // Picks the keyboard layout for an input type; one instance is cached per type.
    public static KeyPositionMapper create(int inputType) {
        // The cache key is the exact inputType value. Combined flags, e.g. class plus a variation,
        // fall to the default case unless they equal one of the listed constants.
        KeyPositionMapper cached = cache.get(inputType);
        if (cached != null) {
            return cached;
        }

        // TYPE_NULL is also 0, so input with no type gets the numeric keypad.
        switch (inputType) {
            case InputType.TYPE_NULL:
            case InputType.TYPE_NUMBER_VARIATION_PASSWORD:
            case InputType.TYPE_NUMBER_FLAG_SIGNED:
            case InputType.TYPE_NUMBER_FLAG_DECIMAL:
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_PHONE:
                NumericKeypadLayout numericKeypadLayout = new NumericKeypadLayout();
                cache.put(inputType, numericKeypadLayout);
                return numericKeypadLayout;

            case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
            case InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
                Awaitable awaitableLayout = new Awaitable();
                cache.put(inputType, awaitableLayout);
                return awaitableLayout;

            default:
                ConsentTypeResolver resolver = new ConsentTypeResolver();
                cache.put(inputType, resolver);
                return resolver;
        }
    }

}
