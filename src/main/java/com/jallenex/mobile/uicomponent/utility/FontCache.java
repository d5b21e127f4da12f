package com.jallenex.mobile.uicomponent.utility;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A utility class to cache loaded Typeface objects. This class holds a static Map that stores
 * the loaded fonts to avoid loading the same font more than once.
 */
public class FontCache {
    /**
     * A concurrent map allows lookups from several threads without external locking.
     */
    private static final Map<String, Typeface> fontMap = new ConcurrentHashMap<>();

    /**
     * This method first checks if the font is already in the cache. If it is, it returns
     * the cached instance. If not, it loads the font from either the assets folder or the
     * font resources, stores it in the map, and then returns it.
     */
    public static Typeface getFont(Context context, String fontFileName) {
        // Two threads can both miss and load the same font; the later put simply replaces the
        // earlier one.
        Typeface tf = fontMap.get(fontFileName);
        if (tf == null) {
            // Names starting with "fonts/" are asset paths; any other name is looked up as a font
            // resource in the app package.
            if (fontFileName.startsWith("fonts/")) {
                tf = Typeface.createFromAsset(context.getAssets(), fontFileName);
            } else {
                tf = ResourcesCompat.getFont(context, context.getResources().getIdentifier(fontFileName, "font",
                        context.getPackageName()));
            }
            // A null result from a failed lookup cannot be stored, since ConcurrentHashMap rejects
            // null values.
            if (tf != null) {
                fontMap.put(fontFileName, tf);
            }
        }
        return tf;
    }
}
