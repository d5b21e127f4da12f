/*
 * Persists a pong token, the time of its last refresh and a device id in one shared-preferences
 * file through SharedPrefsHelper. savePongToken writes the token and its timestamp together, so
 * getPongRefreshTs reflects the last saved token. The device id is generated on the first request
 * and read back afterwards.
 */
package com.teltatec.signalssdk;

import android.content.Context;

import androidx.annotation.NonNull;

public class PreferenceStore {
    @NonNull
    private final Context context;

    public PreferenceStore(@NonNull Context context) {
        if (context == null) {
            throw new NullPointerException("context is marked non-null but is null");
        } else {
            this.context = context;
        }
    }
    /**
     * Name of the preferences file; the three keys below are entries inside it.
     */
    private static final String SHARED_PREF_KEY = "com.teltatec.signalssdk.sharedpreference";
    private static final String PREF_PONG_TOKEN_KEY = "shared_pref_pong_token_key";
    private static final String PREF_PONG_REFRESH_TS = "shared_pref_pong_refresh_ts";
    private static final String PREF_PONT_DEVICE_ID_KEY = "shared_pref_device_id_key";

    /**
     * Returns defaultVal until savePongToken has stored a timestamp.
     */
    public long getPongRefreshTs(long defaultVal) {
        return SharedPrefsHelper.getLong(context, SHARED_PREF_KEY, PREF_PONG_REFRESH_TS, defaultVal);
    }
    @NonNull
    public String getOrCreateDeviceId() {
        String deviceId = SharedPrefsHelper.getString(context, SHARED_PREF_KEY, PREF_PONT_DEVICE_ID_KEY, null);
        if (deviceId == null) { // if the current device id doesn't exist create one and save it
            // The generated id is saved before it is returned, so later calls read it back instead
            // of generating another.
            deviceId = SignalsUtils.newRandomId();
            SharedPrefsHelper.putString(context, SHARED_PREF_KEY, PREF_PONT_DEVICE_ID_KEY, deviceId);
        }
        return deviceId;
    }

    public void savePongToken(@NonNull String pongToken, long lastRefreshTs) {
        SharedPrefsHelper.putString(context, SHARED_PREF_KEY, PREF_PONG_TOKEN_KEY, pongToken);
        SharedPrefsHelper.putLong(context, SHARED_PREF_KEY, PREF_PONG_REFRESH_TS, lastRefreshTs);
    }

    /**
     * Returns null until a token has been saved.
     */
    public String getPongToken() {
        return SharedPrefsHelper.getString(context, SHARED_PREF_KEY, PREF_PONG_TOKEN_KEY, null);
    }
}
