package app.util3;

import localization.LocalizedStrings;

/**
 * Shortcuts to the localized string lookups.
 */
public class StringUtils {
    /**
     * Looks up the text for the given key.
     */
    public static String getText(String key) {
        // Returns whatever the localized lookup yields for the key, with no fallback.
        return LocalizedStrings.getLocalizedString(key);
    }

    /**
     * Looks up the text for the given key, passing the fallback along.
     */
    public static String getTextOr(String key, String fallback) {
        // The second argument is the selector value whose label is looked up (e.g. "F" of classSelector).
        return LocalizedStrings.findValueMatching(key, fallback);
    }
}
