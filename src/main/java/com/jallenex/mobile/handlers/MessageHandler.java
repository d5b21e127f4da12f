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
import messages.MessageDataSource;
import app.travel.model.SelectorModel;
import routing.CommonRoutingDataModel;

public class MessageHandler {
    public static final String TAG = "q";

    /**
     * The empty Mustache part has to display as empty string.
     */
    private final static String DEFAULT_MUSTACHE_EMPTY_VALUE = "";

    /**
     * The lookup only runs when the flight, schedule and airport caches are all loaded. Otherwise
     * the code is returned unchanged.
     */
    public static String resolveLocationName(String applicableLocation) {
        if (AppCacheUtils.getCachedFlightMap() != null && AppCacheUtils.getCachedScheduleMap() != null && AppCacheUtils.getCachedAirportMap() != null) {

            // A schedule entry's city name takes priority over the airport name. When neither
            // entry exists, the code is returned as it was.
            if (AppCacheUtils.getCachedScheduleMap().get(applicableLocation) != null)
                applicableLocation = AppCacheUtils.getCachedScheduleMap().get(applicableLocation).getCity().getName();
            else if (AppCacheUtils.getCachedAirportMap().get(applicableLocation) != null)
                applicableLocation = AppCacheUtils.getCachedAirportMap().get(applicableLocation).getName();
        }
        return applicableLocation;
    }

    public static List<CommonRoutingDataModel> getMessages(String origin){
        return MessageDataSource.Companion.getInstance().getMessages(origin);
    }

    // Build Placeholders
    public static String buildPlaceholderMessage(LegModel legModel, String delayTime, String aircraftType, String aircraftRegNum) {
        // The placeholders are compiled as a Mustache template. An empty template yields "".
        String placeholders = legModel.getDescriptionMsg().getPlaceholders();

        if (TextUtils.isEmpty(placeholders))
            return "";

        // HTML escaping is off, so values are inserted verbatim, and missing keys render as "".
        Template template = Mustache.compiler().defaultValue(DEFAULT_MUSTACHE_EMPTY_VALUE).escapeHTML(false).compile(placeholders);
        Map<String, String> params = new HashMap<>();
        // ATA, ETA and ETD all receive the same delayTime.
        params.put("ATA", delayTime);
        params.put("ETA", delayTime);
        params.put("ETD", delayTime);
        // The airline keys are filled with the aircraft registration number and the aircraft type,
        // in the order given.
        params.put("airlineUrl", aircraftRegNum);
        params.put("airlineName", aircraftType);

        return template.execute(params);
    }

    /**
     * These methods delegate to LocalizedStrings without changing the result.
     */
    public static String getLocalizedString(String key) {
        return LocalizedStrings.getLocalizedString(key);
    }

    public static List<SelectorModel> getEntries(String key) {
        return LocalizedStrings.getEntries(key);
    }

    public static String[] getEntryValues(String key) {
        return LocalizedStrings.getEntryValues(key);
    }

    public static ArrayList<String> getEntryValueList(String key) {
        return LocalizedStrings.getEntryValueList(key);
    }

    public static String findValue(String key, String label) {
        return LocalizedStrings.findValue(key, label);
    }

    public static String getEntryValueAt(String key, int position) {
        return LocalizedStrings.getEntryValueAt(key, position);
    }

    public static ArrayList<String> getEntryLabels(String key) {
        return LocalizedStrings.getEntryLabels(key);
    }

    public static String findLabelByValue(String key, String selectedValue) {
        return LocalizedStrings.findLabelByValue(key, selectedValue);
    }
}
