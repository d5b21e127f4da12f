package com.jallenex.mobile.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to load typefaces and store it in a static variable.
 */
public class TypefaceCache {

    /**
     * This static map is unsynchronized, so concurrent first loads of the same path may create the
     * typeface twice.
     */
    private static Map<String, Typeface> fontMap = new HashMap<>();

    /**
     * Load a typeface from a path is a static manner such that it is cached for further usage.
     * @param context Context that is going to use the typeface.
     * @param filePath Path to typeface.
     * @return Typeface.
     */
    public static Typeface loadTypeface(final Context context, final String filePath) {
        Typeface returnTypeface;

        // A cached path skips the asset read, so each asset is read only once per process.
        if (fontMap.containsKey(filePath)) {
            returnTypeface = fontMap.get(filePath);
        } else {
            Typeface typeface =
                Typeface.createFromAsset(context.getAssets(), filePath);
            fontMap.put(filePath, typeface);
            returnTypeface = typeface;
        }

        return returnTypeface;
    }
}
