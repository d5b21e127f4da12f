/*
 * Interface of app and device getters whose default methods combine them. getVersion cleans the
 * version name, getDeviceName joins manufacturer and model, and getUserAgent formats product,
 * version, OS version and device into one line.
 */
package com.lanvotro.instrument.internal;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public interface UserAgentProvider {

    String getPlatform();

    String getSdkVersion();

    String getBuildNumber();

    String getLocale();

    String getCarrier();

    String getBundleId();

    String getSessionId();

    String getProductName();

    String getVersionName();

    String getManufacturer();

    String getModel();

    String getAppId();

    void setAppId(String id);

    String getOsVersion();

    String getDefaultVersion();

    default String getVersion() {
        String name = null;
        // when the name does not start with a digit, keep only its numeric part
        try {
            name = getVersionName();
            if (!StringUtils.isNullOrEmpty(name) && !StringUtils.isNumeric(String.valueOf(name.charAt(0)))) {
                name = StringUtils.extractMatch(name, "[0-9.]+");
            }
        } catch (Throwable e) {
            name = null;
        }
        // Falls back to getDefaultVersion when the name is null or empty, starts with a dot, or
        // its lookup threw.
        return StringUtils.isNullOrEmpty(name) || name.startsWith(".") ? getDefaultVersion() : name;
    }

    String getAppName();

    default String getCompactAppName() {
        return getAppName().replace(" ", "");
    }

    default String getDeviceName() {
        try {
            ArrayList<String> nameParts = new ArrayList<>();
            if (!StringUtils.isNullOrEmpty(getManufacturer())) nameParts.add(getManufacturer());
            if (!StringUtils.isNullOrEmpty(getModel())) nameParts.add(getModel());
            // Empty parts are skipped, so a missing manufacturer yields the model alone, and both
            // missing yield an empty string.
            return TextUtils.join(" ", nameParts);
        } catch (Exception e) {
            return "";
        }
    }

    default String getUserAgent() {
        // Example: product App, version 1.2, OS 13 and device Maker X1 give App/1.2 OS: Android/13
        // Device: Maker X1/Android.
        return String.format("%s/%s OS: Android/%s Device: %s/Android",
            getProductName(), getVersion(), getOsVersion(), getDeviceName()
        );
    }

    JSONArray getExtras();
}
