package com.jallenex.mobile.utils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * Debug log of the data layer each tracking call sends: the event name, then the data as JSON.
 */
public final class TrackingLogger {

    private TrackingLogger() {
    }

    public static void logDataLayer(String tag, String eventName, Map<String, ?> dataLayer) {
        Logger.t(tag).d(eventName + " " + new Gson().toJson(dataLayer));
    }
}
