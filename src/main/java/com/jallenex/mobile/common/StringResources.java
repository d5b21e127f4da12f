package com.jallenex.mobile.common;

import java.util.List;

import app.travel.model.SelectorModel;
import localization.LocalizedStrings;

/**
 * Localized labels for the Java screens: a label by key, and the message that an error selector
 * holds for an error code.
 */
public class StringResources {

    protected StringResources() {
    }

    public static String get(String key) {
        return LocalizedStrings.getLocalizedString(key);
    }

    public static String getString(String key) {
        return LocalizedStrings.getLocalizedString(key);
    }

    /**
     * Display label of the entry of selector key whose value is value; "" when there is none.
     */
    public static String getOptionString(String key, String value) {
        return LocalizedStrings.findValueMatching(key, value);
    }

    public static List<SelectorModel> getSelectors(String key) {
        return LocalizedStrings.getEntries(key);
    }

    /**
     * Display label of the entry of selector key whose value is errorCode; "" when there is none.
     */
    public static String getError(String key, String errorCode) {
        return LocalizedStrings.findValueMatching(key, errorCode);
    }
}
