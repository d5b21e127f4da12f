/*
 * Sends booking-hub analytics events through TaggingManager, each as an OTHER_CLICK event on the
 * app path built from "MMB" and "Hub" under "FLIGHTS". The same attribute map is also written to
 * OlssHelper's event log under TAG. Each method builds a fresh attribute map per call and catches
 * any exception from tagging or logging, so a tracking failure is logged through AppUtils and
 * never reaches the caller.
 */
package com.jallenex.mobile.shareUtils.hvDependence.helpers;

import android.util.Log;

import app.analytics.TaggingEvent;
import app.analytics.TaggingManager;
import app.booking3.AppUtils;

import com.jallenex.mobile.olss.helper.TealiumHelper;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.travelCore.dataModel.ProductsTrackingData;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * This helper is used to track different OLSS tagging event
 */
public class TrackingHelper {

    public static final String TAG = "c";
    public static final String LOG_TRACK_CLICK_EVENT = "trackClickEvent";
    public static final String LOG_TRACK_CLICK_EVENT_FAIL = "failed to trackClickEvent";

    private static ProductsTrackingData productsTrackingData;
    private static String jsonPathSeparator = ".";
    public static final HashMap<String, Object> CABIN_FULL_NAME = new HashMap<>();

    private static final HashMap<String, Object> TRACKING_FUNCTIONS = new HashMap<>();

    /**
     * Track click event
     * 
     * @param eventAction eventAction
     */
    public static void trackClickEvent(String eventAction) {
        try {

            HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("event_action", eventAction);

            TaggingManager.INSTANCE.trackEvent(
                    TaggingEvent.OTHER_CLICK,
                    attributes,
                    TealiumHelper.buildAppPath("MMB", "Hub"),
                    "FLIGHTS");

            // Logging runs after trackEvent, so if tagging throws, this log entry is skipped and
            // only the failure is recorded.
            OlssHelper.INSTANCE.logEvent(TAG, LOG_TRACK_CLICK_EVENT, attributes);
        } catch (Exception e) {
            AppUtils.logException(LOG_TRACK_CLICK_EVENT_FAIL, e);
        }
    }

    /**
     * This method is used to send tagging once receiving error api call from check in and get
     * boarding pass
     *
     * @param eventActionTagValue function name of error api call
     * @param errorName error category return from api call
     * @param errorMessage api error message
     */
    @Deprecated(since = "Please use CommonTaggingHelper instead")
    public static void trackViewBookingCTAError(String eventActionTagValue, String errorName, String errorMessage) {
        try {
            HashMap<String, Object> attributes = new HashMap<>();

            // event_id holds only the action value, while event_action appends the error name. For
            // "CHECK-IN" and "TIMEOUT", the id is MMB::ACTION-BUTTON::CHECK-IN and the action is
            // MMB::ACTION-BUTTON::CHECK-IN::TIMEOUT.
            attributes.put("event_id", "MMB::ACTION-BUTTON::" + eventActionTagValue);
            attributes.put("event_category", "TRACKERS::APP");
            // Category and value are fixed for every error event; only the three arguments vary.
            attributes.put("event_value", "1");
            attributes.put(
                    "event_action",
                    "MMB::ACTION-BUTTON::" + eventActionTagValue + "::" + errorName);
            // A null errorMessage is stored as a null label, since HashMap accepts null values.
            attributes.put("event_label", errorMessage);

            TaggingManager.INSTANCE.trackEvent(
                    TaggingEvent.OTHER_CLICK,
                    attributes,
                    TealiumHelper.buildAppPath("MMB", "Hub"),
                    "FLIGHTS");
            OlssHelper.INSTANCE.logEvent(TAG, "trackViewBookingCTAError", attributes);
        } catch (Exception e) {
            // Failures are written twice here, as a debug log with the stack trace and through
            // AppUtils.logException; trackClickEvent uses only the latter.
            Logger.t(TAG).d("failed to trackViewBookingCTAError: " + Log.getStackTraceString(e));
            AppUtils.logException("failed to trackViewBookingCTAError", e);
        }
    }

    /**
     * This method is used to send tagging once receiving success api call from check in and get
     * boarding pass
     *
     * @param eventActionTagValue function name of api method
     */
    @Deprecated(since = "Please use CommonTaggingHelper instead")
    public static void trackViewBookingCTASuccess(String eventActionTagValue) {
        try {
            HashMap<String, Object> attributes = new HashMap<>();
            String taggingData;

            // A boarding pass success is reported as the check-in action with no SUCCESS suffix;
            // any other value, for example "SEAT", becomes MMB::ACTION-BUTTON::SEAT::SUCCESS.
            if ("GET-BOARDING-PASS".equals(eventActionTagValue)) {
                taggingData = "MMB::ACTION-BUTTON::CHECK-IN";
            } else {
                taggingData = "MMB::ACTION-BUTTON::" + eventActionTagValue + "::SUCCESS";
            }

            // event_id keeps the value passed in even when event_action was remapped, so
            // GET-BOARDING-PASS yields an id naming it and an action naming CHECK-IN.
            attributes.put("event_id", "MMB::ACTION-BUTTON::" + eventActionTagValue);
            attributes.put("event_action", taggingData);

            TaggingManager.INSTANCE.trackEvent(
                    TaggingEvent.OTHER_CLICK,
                    attributes,
                    TealiumHelper.buildAppPath("MMB", "Hub"),
                    "FLIGHTS");
            OlssHelper.INSTANCE.logEvent(TAG, "trackViewBookingCTASuccess", attributes);
        } catch (Exception e) {
            Logger.t(TAG).d("failed to trackViewBookingCTASuccess: " + Log.getStackTraceString(e));
            AppUtils.logException("failed to trackViewBookingCTASuccess", e);
        }
    }
}
