/*
 * Resolves reference data, transport type codes, session and profile objects, and a push token
 * through static helpers. The three metadata getters and getOdPairMap share one pattern: return
 * the in-memory map if it is present, otherwise load it from MetadataStore for the current locale
 * code, store it, and return it. A load that yields null returns a fresh empty HashMap that is not
 * stored, so the next call tries the load again. Once a map is stored, these methods never reload
 * it, even if the locale code changes.
 */
package com.jallenex.mobile.utils;

import android.content.Context;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.manager.AirportCache;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.booking3.ReferenceDataCache;
import app.login.LoginDataModel;
import app.network3.AppContext;
import app.travel.model.CityModel;
import app.travel.model.LocalizationModel;
import app.travel.model.MetadataAirlineDetailModel;
import app.travel.model.MetadataAirportDetailModel;
import app.travel.model.MetadataDestinationModel;
import app.travel.model.MetadataStore;
import app.travel.model.SelectorModel;
import booking.action.RetrieveBookingAction;

public class AppCacheUtils {


    /**
     * getTransportTypeCode returns these codes; any string that matches no bus, ferry or train
     * rule maps to the aircraft code 2.
     */
    public final static int EQUIPMENT_TYPE_BUS = 0;
    public final static int EQUIPMENT_TYPE_TRAIN = 1;
    public final static int EQUIPMENT_TYPE_AIRCRAFT = 2;
    public final static int EQUIPMENT_TYPE_FERRY = 3;

    /**
     * Sends a delete-all action through the booking hub helper; what data gets cleared is decided
     * by how that helper handles the action.
     */
    public static void resetAppData(Context context) {
        new MmbHubHelper(context).request(new RetrieveBookingAction("ACTION_DELETE_ALL_DATA"));
    }

    /**
     * Returns the airline detail map held in ReferenceDataCache, despite the flight wording in the
     * name; the null check chooses between the cached map and a metadata load.
     */
    public static Map<String, MetadataAirlineDetailModel> getCachedFlightMap() {

        if (ReferenceDataCache.getAirlineInfoMap() != null)
            return ReferenceDataCache.getAirlineInfoMap();

        Map<String, MetadataAirlineDetailModel> metadataAirlineDetailModelMap = MetadataStore.getAirlines(CXMobileApplication.getAppContext(), AppUtils.getLocaleCode());
        if (metadataAirlineDetailModelMap != null) {
            ReferenceDataCache.setAirlineInfoMap(metadataAirlineDetailModelMap);
            // Reads back through the cache getter instead of returning the local map, so callers
            // get whatever the cache holds after the set.
            return ReferenceDataCache.getAirlineInfoMap();

        } else
            return new HashMap<>();
    }

    /**
     * Follows the same load-and-cache path as getCachedFlightMap, but for the airport detail map.
     */
    public static Map<String, MetadataAirportDetailModel> getCachedScheduleMap() {

        if (ReferenceDataCache.getAirportInfoMap() != null)
            return ReferenceDataCache.getAirportInfoMap();

        Map<String, MetadataAirportDetailModel> metadataScheduleDetailModelMap = MetadataStore.getAirports(CXMobileApplication.getAppContext(), AppUtils.getLocaleCode());
        if (metadataScheduleDetailModelMap != null) {
            ReferenceDataCache.setAirportInfoMap(metadataScheduleDetailModelMap);
            return ReferenceDataCache.getAirportInfoMap();
        } else
            return new HashMap<>();
    }

    public static Map<String, CityModel> getCachedAirportMap() {
        if (ReferenceDataCache.getCityInfoMap() != null) {
            return ReferenceDataCache.getCityInfoMap();
        }
        // City models are derived from the airport metadata by AirportCache.extractAirports. On a
        // cache miss this reloads the airport metadata even if getCachedScheduleMap has already
        // cached it.
        Map<String, CityModel> airportMap = AirportCache.extractAirports(MetadataStore.getAirports(CXMobileApplication.getAppContext(), AppUtils.getLocaleCode()));
        if (airportMap != null) {
            ReferenceDataCache.setCityInfoMap(airportMap);
            return ReferenceDataCache.getCityInfoMap();
        } else
            return new HashMap<>();
    }

    /**
     * Bus and ferry are matched case-insensitively. Train matches either the literal "train" or a
     * selector value, both compared case-insensitively. Anything else counts as aircraft. A null
     * input throws.
     */
    public static int getTransportTypeCode(String transportType) {
        if (transportType.toLowerCase(Locale.getDefault()).equals("bus")) {
            return EQUIPMENT_TYPE_BUS;
        } else if (transportType.toLowerCase(Locale.getDefault()).equals("ferry")) {
            return EQUIPMENT_TYPE_FERRY;
        } else if (transportType.toLowerCase(Locale.getDefault()).equals("train")) {
            return EQUIPMENT_TYPE_TRAIN;
        } else {
            // Reached only when the value is not bus, ferry or train. The selector list is fetched
            // on every call and each entry's selected value is compared, so a train label listed
            // there, such as a localized one, returns 1.
            List<SelectorModel> localList = MessageHandler.getSelectorList("common.transportTrainSelector");
            for (SelectorModel model : localList) {
                if (model.getSelectedValue().toLowerCase(Locale.getDefault()).equals(transportType.toLowerCase(Locale.getDefault()))) {
                    return EQUIPMENT_TYPE_TRAIN;
                }
            }
        }
        return EQUIPMENT_TYPE_AIRCRAFT;
    }

    /**
     * Starts an asynchronous token request and returns the value already in
     * CXMobileApplication.firebaseToken. The success listener writes the new token to that field
     * later, so this call returns the value held before the request completes.
     */
    public static String fetchFirebaseToken() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(firebaseToken -> CXMobileApplication.firebaseToken = firebaseToken);
        return CXMobileApplication.firebaseToken;
    }

    public static LocalizationModel getSessionInfo() {
        return AppContext.Companion.getInstance().getLocalizationModel();
    }

    /**
     * Reads the profile through SharedPreferenceHelper; saveUserProfile writes it back through the
     * same helper.
     */
    public static LoginDataModel getStoredUserProfile() {
        return SharedPreferenceHelper.getOrCreateSettings(CXMobileApplication.getAppContext());
    }

    /**
     * Uses the static field CXMobileApplication.odPairMap as its cache instead of
     * ReferenceDataCache, with the same fallback of an empty map that is not stored.
     */
    public static Map<String, MetadataDestinationModel> getOdPairMap() {
        Map<String, MetadataDestinationModel> cachedOdPairMap = CXMobileApplication.odPairMap;
        if (cachedOdPairMap != null) {
            return cachedOdPairMap;
        }
        Map<String, MetadataDestinationModel> odPairMap = MetadataStore.getOdPairs(CXMobileApplication.getAppContext(), AppUtils.getLocaleCode());
        if (odPairMap != null) {
            CXMobileApplication.odPairMap = odPairMap;
            return odPairMap;
        } else
            return new HashMap<>();
    }

    public static void saveUserProfile(LoginDataModel loginDataModel){
        SharedPreferenceHelper.saveSettings(CXMobileApplication.getAppContext(),loginDataModel);
    }
}
