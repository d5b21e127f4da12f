/*
 * Wraps the app's default SharedPreferences with static setters and getters, each tied to one key
 * constant, and passes some reads and writes on to provider classes and the session store. Most
 * setters open an editor, put one value and call apply, which updates memory at once and writes to
 * disk in the background. Getters return a fixed default when the key is absent. Maps and lists
 * are stored as JSON strings through Gson and parsed back on read. Recent searches go under a key
 * that getRecentSearchKey picks on each call, so the same getter and setter reach either the guest
 * list or one member's list, depending on the session.
 */
package com.jallenex.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses.RedemptionGroupNomineesResponseDataModel;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.CustomerRecord;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.TravelProfile;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.RedemptionGroupNomineesProvider;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.TravelProfileDataProvider;
import com.jallenex.mobile.dataModel.olci.common.PassengerIndexModel;
import com.jallenex.mobile.module.home.viewModel.RecentSearchItem;
import app.login.LoginDataModel;
import app.login.SessionStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class SharedPreferenceHelper {
    public static final String MEMBER_ACCOUNT_DETAILS = "MEMBER_ACCOUNT_DETAILS";
    public static final String TRAVEL_PROFILE = "TRAVEL_PROFILE";
    public static final String LOCAL_MODEL = "LOCAL_MODEL";
    public static final String AUTH_STATE = "AUTH_STATE";
    public static final String IS_LOGGED_IN = "IS_LOGGED_IN";
    public static final String IS_MEMBER = "IS_MEMBER";
    public static final String MEMBER_ID = "MEMBER_ID";
    public static final String TAG_KR_CONSENT = "KrConsent";
    public static final String TAG_MMB_KR_CONSENT = "MmbKrConsent";
    private static final String CURRENT_UAT_ENV = "CURRENT_UAT_ENV";
    private static final String TAG_AKAMAI_SALT = "TAG_AKAMAI_SALT";

    /**
     * Appended to a stored key to name the companion entry that removeEncryptedEntry deletes along
     * with it.
     */
    private static final String SHARED_AES_KEY_SUFFIX = "_AES_KEY";

    public static final String IS_STAY_SIGNIN = "IS_STAY_SIGNIN";
    public static final String PAYMENT_SESSION_TIMEOUT_START = "paymentSessionTimeoutStart";
    private static final String NEED_CHECK_AUTH_STATE_LOGIN = "NEED_CHECK_AUTH_STATE_LOGIN";

    public static final String TAG_JOURNEY_ID = "TAG_JOURNEY_ID";
    private static final String MEAL_BOOKING_AND_PASSENGER_INFO = "MEAL_BOOKING_AND_PASSENGER_INFO";

    public static final String DEFAULT_INVALID_VERSION_CODE = "default_invalid_version_code";
    public static final String KEY_STORED_APPVERSION = "KEY_STORED_APPVERSION";
    public static final String KEY_CACHED_APP_VERSION = "KEY_CACHED_APP_VERSION";
    public static final String KEY_CACHED_TRANSLATION_VERSION = "KEY_CACHED_TRANSLATION_VERSION";
    private static final String KEY_FORCE_LOGOUT = "key_force_logout";

    private static final String MMB_MEMBER_SUMMARY_EXPIRY_TIME= "MMB_MEMBER_SUMMARY_EXPIRY_TIME";
    private static final String MMB_MEMBER_SUMMARY_LAST_UPDATE_TIME_STAMP= "MMB_MEMBER_SUMMARY_LAST_UPDATE_TIME_STAMP";
    //CacheTags
    public static final String TAG_FIRST_INSTALLATION = "First_installation";
    public static final String TAG_TA_LAUNCHED = "DrataDexLaunched";


    private static final String TAG_POP_UP_IN_SEARCH_FLIGHT = "TAG_POP_UP_IN_SEARCH_FLIGHT";

    private static final String TAG_LAST_VIEWED_NEW_FEATURE_VERSION = "TAG_LAST_VIEWED_NEW_FEATURE_VERSION";
    //OLCI
    public static final String KEY_DEFAULT_PORT_LOCALE = "KEY_DEFAULT_PORT_LOCALE";
    public static final String KEY_DEFAULT_PORT_CODE = "KEY_DEFAULT_PORT_CODE";
    public static final String TAG_OLCI_PASSENGER_INDEX_MAP = "TAG_OLCI_PASSENGER_INDEX_MAP";
    public static final String TAG_OLCI_FLIGHT_SEGMENT = "TAG_OLCI_FLIGHT_SEGMENT";
    public static final String TAG_OLCI_CANCEL_CHECK_IN_INDEX_MAP = "TAG_OLCI_CANCEL_CHECK_IN_INDEX_MAP";
    /**
     * Recent-search key for guests; signed-in members with a member number use a hashed key
     * instead, as chosen in getRecentSearchKey.
     */
    public static final String KEY_GUEST_HSR_RECENT_SEARCH_RECORDS = "key_guest_hsr_recent_search_records";
    public static final String TAG_RECENT_SEARCH = "RecentSearch";
    public static final String CACHE_ETICKET_NO = "CACHE_ETICKET_NO";
    public static final String CACHE_MEMBER_ID = "CACHE_MEMBER_ID";
    public static final String CACHE_MEMBER_NAME = "CACHE_MEMBER_NAME";
    public static final String CACHE_PNR = "CACHE_PNR";

    public static final String TAG_OLCI_COOKIE = "TAG_OLCI_COOKIE";


    public static final String KEY_VERA_SESSION_ID = "key_vera_session_id";
    public static final String KEY_RATING_LAST_DISPLAY_DATE = "key_rating_last_display_date";
    public static final String KEY_RATING_CLOSE_COUNT = "key_rating_close_count";
    public static final String KEY_RATING_FLOW_FINISH_COUNT = "key_rating_flow_finish_count";

    public static final String KEY_INTRODUCTION_LAST_VERSION_NAME = "key_introduction_last_version_name";
    private static final String KEY_NOTIFICATIONS_SUBSCRIPTION_STATUS = "key_notifications_subscription_status";
    private static final String KEY_FEEDBACK_CROWD_SOURCING = "key_feedback_crowd_sourcing";

    public static final String SP_FLIGHT_SUMMARY_RESPONSE = "sp_flight_summary_response";



    /**
     * Does not touch SharedPreferences directly: the provider, built from the context, caches the
     * response itself, and getMemberAccountDetail reads it back through the same provider class.
     */
    public static void saveMemberAccountDetail(Context context, LrpMemberAccountDetailResponseDataModel dataModel) {
        LrpMemberAccountDetailProvider provider = new LrpMemberAccountDetailProvider(context);
        provider.cacheResponse(dataModel);
    }


    public static void setKrConsent(Context context, boolean isSigned) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(TAG_KR_CONSENT, isSigned);
        editor.apply();
    }

    /**
     * Cached app and translation versions are plain strings; their getters return the empty string
     * when nothing is stored.
     */
    public static void setCachedAppVersion(Context context, String appVersion) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_CACHED_APP_VERSION, appVersion);
        editor.apply();
    }

    public static void setCachedTranslationVersion(Context context, String translationVersion) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_CACHED_TRANSLATION_VERSION, translationVersion);
        editor.apply();
    }


    /**
     * Saves the port code and the current locale code in one editor, so both entries change in the
     * same apply; getDefaultPortLocale then reports which locale was active when the port was
     * chosen.
     */
    public static void setDefaultPort(Context context, String defaultPortCode) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_DEFAULT_PORT_CODE, defaultPortCode);
        editor.putString(KEY_DEFAULT_PORT_LOCALE, AppUtils.getLocaleCode());
        editor.apply();
    }

    /**
     * Same effect as setDefaultPort, including the locale entry.
     */
    public static void saveDefaultPortCode(Context context, String defaultPortCode) {
        setDefaultPort(context, defaultPortCode);
    }

    /**
     * Paired with isFirstInstallation, which reads true until this stores false.
     */
    public static void setFirstInstallation(Context context, boolean isFirstInstallation) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(TAG_FIRST_INSTALLATION, isFirstInstallation);
        editor.apply();
    }


    /**
     * Stores a version string; getForceLogout returns 0.0.0 when none has been saved.
     */
    public static void setForceLogout(Context context, String version) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_FORCE_LOGOUT, version);
        editor.apply();
        editor.commit();
    }

    public static void setPopUpInSearchFlight(Context context, boolean isFirst) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(TAG_POP_UP_IN_SEARCH_FLIGHT, isFirst);
        editor.apply();
    }

    public static void setLastViewedNewFeatureVersion(Context context, String newVersionName) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TAG_LAST_VIEWED_NEW_FEATURE_VERSION, newVersionName);
        editor.apply();
    }

    public static void setMealBookingAndPassengerInfo(Context context, String mealBookingAndPassengerInfo) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MEAL_BOOKING_AND_PASSENGER_INFO, mealBookingAndPassengerInfo);
        editor.apply();
    }

    public static void setMmbKrConsent(Context context, boolean isSigned) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(TAG_MMB_KR_CONSENT, isSigned);
        editor.apply();
    }

    public static void setNeedCheckAuthStateLogin(Context context, boolean mNeedCheckAuthStateLogin) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(NEED_CHECK_AUTH_STATE_LOGIN, mNeedCheckAuthStateLogin);
        editor.apply();
    }

    /**
     * Serializes the map to JSON, e.g. {"news":true} for a single entry;
     * getNotificationsSubscriptionStatus parses it back into a raw map.
     */
    public static void setNotificationsSubscriptionStatus(Context context, Map<String, Boolean> notificationsSubscriptionStatus) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        String serializedMap = new Gson().toJson(notificationsSubscriptionStatus);
        editor.putString(KEY_NOTIFICATIONS_SUBSCRIPTION_STATUS, serializedMap);
        editor.apply();
    }

    /**
     * The whole map is written as one JSON string under one key, so each call replaces the earlier
     * map entirely rather than merging entries.
     */
    public static void setPassengerIndexMap(Context context, Map<String, PassengerIndexModel> mPassengerIndexMap) {

        String mObjectString = new Gson().toJson(mPassengerIndexMap);
        Logger.t("mObjectString").d(mObjectString);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TAG_OLCI_PASSENGER_INDEX_MAP, mObjectString);
        editor.apply();

    }

    /**
     * getPaymentSessionTimeoutStart returns -1 when no start time has been saved, which lets
     * callers tell an unset start from a real time.
     */
    public static void setPaymentSessionTimeoutStart(Context context, long currentSystemTime) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PAYMENT_SESSION_TIMEOUT_START, currentSystemTime);
        editor.apply();
    }

    public static void setStoredAppVersion(Context context, String newAppVersion) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_STORED_APPVERSION, newAppVersion);
        editor.apply();
    }

    public static void setDrataDexLaunched(Context context, boolean isLaunched) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(TAG_TA_LAUNCHED, isLaunched);
        editor.apply();
    }


    /**
     * Stored as a native string set; the read side returns a one-element set, not an empty one,
     * when nothing was saved.
     */
    public static void setFeedbackCrowdSourcing(Context context, Set<String> values) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(KEY_FEEDBACK_CROWD_SOURCING, values);
        editor.apply();
    }

    /**
     * The key is computed at call time, so the text goes to the guest list or the current member's
     * list. It must be JSON that getRecentSearches can parse as a list of RecentSearchItem, and a
     * write made under one session is not seen after the session changes.
     */
    public static void setRecentSearches(Context context, String recentSearch) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getRecentSearchKey(context), recentSearch);
        editor.apply();
        editor.commit();
    }


    public static void setVeraSessionId(Context context, String sessionId) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_VERA_SESSION_ID, sessionId);
        editor.apply();
    }



    /**
     * Deletes the entry and its companion, in two separate apply calls; for key TOKEN, both TOKEN
     * and TOKEN_AES_KEY are removed.
     */
    public static void removeEncryptedEntry(Context context, String key) {
        removePreference(context, key);

        removePreference(context, key + SHARED_AES_KEY_SUFFIX);
    }

    /**
     * Checks contains first, so no editor is opened when the response was never stored.
     */
    public static void removeFlightSummaryResponse(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences.contains(SP_FLIGHT_SUMMARY_RESPONSE)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(SP_FLIGHT_SUMMARY_RESPONSE);
            editor.apply();
        }
    }


    /**
     * Removing a key that is not present leaves the preferences unchanged.
     */
    public static void removePreference(Context context, String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().remove(key).apply();
    }




    /**
     * putString with a null value removes the entry, so getVeraSessionId then falls back to its
     * null default.
     */
    public static void clearVeraSessionId(Context context) {
        setVeraSessionId(context, null);
    }


    public static String getRecentSearchKey(Context context) {
        if (AppUtils.isSessionActive()) {
            // Each map step yields empty when the cached detail, its profile, the customer record
            // or the member number is null, so any gap ends in the empty string and the guest key.
            String memberId = Optional.ofNullable(LrpMemberAccountDetailProvider.getMemberAccountDetail(context))
                    .map(LrpMemberAccountDetailResponseDataModel::getProfile)
                    .map(Profile::getCustomerRecord)
                    .map(CustomerRecord::getMemberNumber)
                    .orElse("");
            if (!TextUtils.isEmpty(memberId)) {
                // Hash the memberId as key used to build recent search SharedPreferences.
                return HashUtils.sha256Hex(memberId);
            }
        }
       // Guests, and sessions with no cached member number, share one fixed recent-search key. A
       // signed-in member gets the SHA-256 hex of the member number as the key, so each member
       // keeps a separate list on the same device.
       return KEY_GUEST_HSR_RECENT_SEARCH_RECORDS;
    }

    public static String getCachedAppVersion(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(KEY_CACHED_APP_VERSION, "");
    }

    public static String getCachedTranslationVersion(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(KEY_CACHED_TRANSLATION_VERSION, "");
    }

    public static String getDefaultPortCode(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(KEY_DEFAULT_PORT_CODE, "");
    }

    public static String getDefaultPortLocale(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(KEY_DEFAULT_PORT_LOCALE, "");
    }
    public static String getForceLogout(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(KEY_FORCE_LOGOUT, "0.0.0");
    }


    public static String getLastViewedNewFeatureVersion(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(TAG_LAST_VIEWED_NEW_FEATURE_VERSION, "");
    }

    /**
     * Returns the stored login model, or creates a new one and saves it first, so later calls find
     * a stored model instead of null.
     */
    public static LoginDataModel getOrCreateSettings(Context context) {
        LoginDataModel settings = SessionStore.getLoginDataModel(context);
        if (settings == null) {
            settings = new LoginDataModel();
            saveSettings(context, settings);
        }
        return settings;
    }

    public static void saveSettings(Context context, LoginDataModel settings) {
        SessionStore.setLoginDataModel(context, settings);
    }

    public static LrpMemberAccountDetailResponseDataModel getMemberAccountDetail(Context context) {
        return LrpMemberAccountDetailProvider.getMemberAccountDetail(context);
    }


    /**
     * Returns a new empty HashMap when nothing is stored. Otherwise Gson parses the JSON into a
     * raw Map with string keys, and JSON true/false values come back as Boolean.
     */
    public static Map getNotificationsSubscriptionStatus(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String serializedMap = preferences.getString(KEY_NOTIFICATIONS_SUBSCRIPTION_STATUS, "");
        if (!AppUtils.isEmptyText(serializedMap)) {
            return new Gson().fromJson(serializedMap, Map.class);
        }
        return new HashMap();
    }

    /**
     * Unlike the notifications map, this returns null rather than an empty map when no JSON is
     * stored, so callers must check for null. The TypeToken keeps the generic type, so the values
     * come back as PassengerIndexModel objects instead of generic maps.
     */
    public static Map<String, PassengerIndexModel> getPassengerIndexMap(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String json = preferences.getString(TAG_OLCI_PASSENGER_INDEX_MAP, "");
        if (!AppUtils.isEmptyText(json)) {
            Type type = new TypeToken<Map<String, PassengerIndexModel>>(){}.getType();
            return new Gson().fromJson(json, type);
        }
        return null;
    }

    public static long getPaymentSessionTimeoutStart(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getLong(PAYMENT_SESSION_TIMEOUT_START, -1l);
    }


    /**
     * The travel profile and the redemption group nominees are read through their provider
     * classes, not through keys defined here.
     */
    public static TravelProfile getTravelProfile(Context context) {
        return TravelProfileDataProvider.getProfile(context);
    }


    public static RedemptionGroupNomineesResponseDataModel getRedemptionGroupNominees(Context context) {
        return RedemptionGroupNomineesProvider.getData(context);
    }

    public static String getStoredAppVersion(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(KEY_STORED_APPVERSION, "");
    }

    public static String getVeraSessionId(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Null is the default, so a missing or cleared session id reads as null.
        return preferences.getString(KEY_VERA_SESSION_ID, null);
    }

    /**
     * When nothing was saved, the default is a one-element set, so an isEmpty check is false even
     * then; the returned set should not be changed in place.
     */
    public static Set<String> getFeedbackCrowdSourcing(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getStringSet(KEY_FEEDBACK_CROWD_SOURCING, Collections.singleton(""));
    }


    /**
     * Defaults to true, so a fresh install reads as a first installation until
     * setFirstInstallation stores false.
     */
    public static boolean isFirstInstallation(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(TAG_FIRST_INSTALLATION, true);
    }


    public static boolean isMmbKrConsent(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(TAG_MMB_KR_CONSENT, false);
    }

    /**
     * Defaults to false, so no check is needed until setNeedCheckAuthStateLogin stores true.
     */
    public static boolean isNeedCheckAuthStateLogin(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(NEED_CHECK_AUTH_STATE_LOGIN, false);
    }

    /**
     * Reads under the same session-dependent key as setRecentSearches. Gson returns null for empty
     * text, and the Optional turns that into a new empty list, so a missing record gives an empty
     * list instead of null. Malformed JSON still throws from fromJson.
     */
    public static ArrayList<RecentSearchItem> getRecentSearches(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String recentSearchText = preferences.getString(getRecentSearchKey(context), "");
        ArrayList<RecentSearchItem> recentSearch = new Gson().fromJson(recentSearchText, new TypeToken<List<RecentSearchItem>>(){}.getType());
        return Optional.ofNullable(recentSearch).orElseGet(ArrayList::new);

    }



}
