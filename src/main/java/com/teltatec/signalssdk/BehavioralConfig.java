package com.teltatec.signalssdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * What the collectors share for one SDK start: the application context, the environment id,
 * the SDK's version, the host app's version name and code, this installation's device id (a
 * random id kept in the SDK's preferences) and a session id made for this start.
 */
public class BehavioralConfig {

    private static final String PREFS = "com.teltatec.signalssdk";
    private static final String KEY_DEVICE_ID = "deviceId";

    private final Context context;
    private final String envId;
    private final String sdkVersion;
    private final String versionName;
    private final String versionCode;
    private final String sessionId = UUID.randomUUID().toString();
    private String deviceId;

    public BehavioralConfig(Context context, String envId, String sdkVersion, String versionName, String versionCode) {
        this.context = context;
        this.envId = envId;
        this.sdkVersion = sdkVersion;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public Context getContext() {
        return context;
    }

    public String getEnvId() {
        return envId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** This installation's id: made once, then read back from the SDK's preferences. */
    public synchronized String getDeviceId() {
        if (deviceId == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            deviceId = prefs.getString(KEY_DEVICE_ID, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
            }
        }
        return deviceId;
    }
}
