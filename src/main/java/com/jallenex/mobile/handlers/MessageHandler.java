/*
 * Looks up localized strings and selector entries, mostly by delegating to LocalizedStrings, and
 * offers the same few lookups under many alias names. Two helpers do more: resolveLocationName
 * turns a code into a city or airport name from cached maps, and buildPlaceholderMessage fills a
 * leg's placeholder template through Mustache. getMessages reads section items from the
 * MessageDataSource instance. No mutable state is held here; results come from the delegated
 * sources.
 */
package com.jallenex.mobile.handlers;

import android.text.TextUtils;

import com.jallenex.mobile.dataModel.common.LegModel;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localization.LocalizedStrings;
import locale.MessageDataSource;
import app.travel.model.SelectorModel;
import routing.CommonRoutingDataModel;

public class MessageHandler {
    public static final String TAG = "q";

    /**
     * The empty Mustache part has to display as empty string.
     */
    private final static String DEFAULT_MUSTACHE_EMPTY_VALUE = "";

    /**
     * The code is resolved only when the flight, schedule and airport caches are all non-null. A
     * schedule entry gives its city name, otherwise an airport entry gives its name; in every
     * other case the input is returned unchanged.
     */
    public static String resolveLocationName(String applicableLocation) {
        if (AppCacheUtils.getCachedFlightMap() != null && AppCacheUtils.getCachedScheduleMap() != null && AppCacheUtils.getCachedAirportMap() != null) {

            if (AppCacheUtils.getCachedScheduleMap().get(applicableLocation) != null)
                applicableLocation = AppCacheUtils.getCachedScheduleMap().get(applicableLocation).getCity().getName();
            else if (AppCacheUtils.getCachedAirportMap().get(applicableLocation) != null)
                applicableLocation = AppCacheUtils.getCachedAirportMap().get(applicableLocation).getName();
        }
        return applicableLocation;
    }

    public static List<CommonRoutingDataModel> getMessages(String origin){
        // Delegates to the instance held by MessageDataSource's companion for the items under
        // origin.
        return MessageDataSource.Companion.getGetInstance().getSectionItems(origin);
    }

    // Build Placeholders
    public static String buildPlaceholderMessage(LegModel legModel, String delayTime, String aircraftType, String aircraftRegNum) {
        // getDescriptionMsg must be non-null. A null or empty placeholder string returns "" before
        // any template is compiled.
        String placeholders = legModel.getDescriptionMsg().getPlaceholders();

        if (TextUtils.isEmpty(placeholders))
            return "";

        // HTML escaping is off, so values are inserted verbatim, and missing keys render as the
        // empty default. ATA, ETA and ETD all receive delayTime; airlineUrl receives
        // aircraftRegNum and airlineName receives aircraftType.
        Template template = Mustache.compiler().defaultValue(DEFAULT_MUSTACHE_EMPTY_VALUE).escapeHTML(false).compile(placeholders);
        Map<String, String> params = new HashMap<>();
        params.put("ATA", delayTime);
        params.put("ETA", delayTime);
        params.put("ETD", delayTime);
        params.put("airlineUrl", aircraftRegNum);
        params.put("airlineName", aircraftType);

        return template.execute(params);
    }

    /**
     * getLocalizedString, getMessage(key) and every one-argument alias below make the same
     * LocalizedStrings.getLocalizedString call, so they always return the same text for a key.
     */
    public static String getLocalizedString(String key) {
        return LocalizedStrings.getLocalizedString(key);
    }

    public static String getMessage(String key) {
        return LocalizedStrings.getLocalizedString(key);
    }

    /**
     * Display label of the entry of selector key whose value is value.
     */
    public static String getMessage(String key, String value) {
        return LocalizedStrings.findValueMatching(key, value);
    }

    /**
     * Display label of the entry of selector key whose value is value, or value itself when the
     * selector has no such entry.
     */
    public static String getMessageOrDefault(String key, String value) {
        // A null or empty label falls back to value, so the caller gets value back rather than
        // blank text.
        String label = LocalizedStrings.findValueMatching(key, value);
        return TextUtils.isEmpty(label) ? value : label;
    }

    /**
     * Display labels of the selector key's entries.
     */
    public static String[] getMessageArray(String key) {
        // Same call as getEntryValues and getStringArray.
        return LocalizedStrings.getEntryValues(key);
    }

    /**
     * Values of the selector key's entries, in the order of getMessageArray.
     */
    public static ArrayList<String> getMessageKeys(String key) {
        // Same call as getEntryLabels and getValueList; getMessageList and getLabelList call
        // getEntryValueList instead.
        return LocalizedStrings.getEntryLabels(key);
    }

    /*
     * The same lookups under the other names the screens call them by.
     */

    // The label of key.
    public static String getString(String key) { return LocalizedStrings.getLocalizedString(key); }

    public static String getText(String key) { return LocalizedStrings.getLocalizedString(key); }

    public static String getLocalizedText(String key) { return LocalizedStrings.getLocalizedString(key); }

    public static String getLabel(String key) { return LocalizedStrings.getLocalizedString(key); }

    public static String getValue(String key) { return LocalizedStrings.getLocalizedString(key); }

    public static String getConfigValue(String key) { return LocalizedStrings.getLocalizedString(key); }

    public static String getStringByLocal(String key) { return LocalizedStrings.getLocalizedString(key); }

    public static String localize(String key) { return LocalizedStrings.getLocalizedString(key); }

    public static String localized(String key) { return LocalizedStrings.getLocalizedString(key); }

    public static String translate(String key) { return LocalizedStrings.getLocalizedString(key); }

    public static String d(String key) { return LocalizedStrings.getLocalizedString(key); }

    public static String getStaticValue(String key) { return LocalizedStrings.getLocalizedString(key); }

    // The entries of selector key.
    public static List<SelectorModel> getSelectors(String key) { return LocalizedStrings.getEntries(key); }

    /**
     * getSelectors, getSelectorList, getErrorCodes and getEntries all return the same
     * LocalizedStrings.getEntries(key) result.
     */
    public static List<SelectorModel> getSelectorList(String key) { return LocalizedStrings.getEntries(key); }

    public static List<SelectorModel> getErrorCodes(String key) { return LocalizedStrings.getEntries(key); }

    // The display labels, or the values, of selector key's entries.
    public static String[] getStringArray(String key) { return LocalizedStrings.getEntryValues(key); }

    /**
     * getMessageList and getLabelList make the same getEntryValueList call as getEntryValueList,
     * typed as ArrayList and List respectively.
     */
    public static ArrayList<String> getMessageList(String key) { return LocalizedStrings.getEntryValueList(key); }

    public static List<String> getLabelList(String key) { return LocalizedStrings.getEntryValueList(key); }

    /**
     * Unlike the two methods above, this delegates to getEntryLabels.
     */
    public static List<String> getValueList(String key) { return LocalizedStrings.getEntryLabels(key); }

    // The display label at index of selector key.
    public static String getMessageAt(String key, int index) { return LocalizedStrings.getEntryValueAt(key, index); }

    /**
     * Same call as getMessageAt and getEntryValueAt; handling of an out-of-range index is left to
     * LocalizedStrings.
     */
    public static String getStringAt(String key, int index) { return LocalizedStrings.getEntryValueAt(key, index); }

    // The display label of the entry of selector key whose value is value.
    public static String getSelectorString(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    /**
     * Each of these two-argument aliases, like getMessage(key, value) and findValue, passes its
     * arguments unchanged to LocalizedStrings.findValueMatching.
     */
    public static String getSelectorValue(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    public static String getSelectorOption(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    public static String getSelector(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    public static String getPicklistValue(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    public static String getStringWithArg(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    public static String getLabelByValue(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    public static String getMessageForValue(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    public static String getMessageForCode(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    public static String getStringForCode(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    public static String translateValue(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    public static String getMessageWithArgument(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    public static String getDynamicMessage(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    public static String getFormattedMessage(String key, String value) { return LocalizedStrings.findValueMatching(key, value); }

    // The value of the entry of selector key whose display label is label.
    public static String translateLabel(String key, String label) { return LocalizedStrings.findLabelByValue(key, label); }

    /**
     * DateFormatHandler uses this and getLocalizedString for its selector and message lookups.
     */
    public static List<SelectorModel> getEntries(String key) {
        return LocalizedStrings.getEntries(key);
    }

    public static String[] getEntryValues(String key) {
        return LocalizedStrings.getEntryValues(key);
    }

    public static ArrayList<String> getEntryValueList(String key) {
        return LocalizedStrings.getEntryValueList(key);
    }

    /**
     * The parameter named label is passed as the value argument of findValueMatching, the same
     * call that getMessage(key, value) makes.
     */
    public static String findValue(String key, String label) {
        return LocalizedStrings.findValueMatching(key, label);
    }

    public static String getEntryValueAt(String key, int position) {
        return LocalizedStrings.getEntryValueAt(key, position);
    }

    public static ArrayList<String> getEntryLabels(String key) {
        return LocalizedStrings.getEntryLabels(key);
    }

    /**
     * Same call as translateLabel.
     */
    public static String findLabelByValue(String key, String selectedValue) {
        return LocalizedStrings.findLabelByValue(key, selectedValue);
    }
}
