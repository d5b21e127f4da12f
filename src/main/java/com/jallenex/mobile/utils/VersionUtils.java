/*
 * Compares dotted numeric version strings and decides whether a forced logout is due, using a
 * configured message value and a stored preference. isForceLogoutRequired reads the configured
 * version, reads or writes the stored one, and relies on compareVersions for both of its checks.
 */
package com.jallenex.mobile.utils;

import android.content.Context;

import com.jallenex.mobile.handlers.MessageHandler;

public class VersionUtils {

    /**
     * Returns a fixed string rather than reading the version from package information.
     */
    public static String getCurrentVersion() {
        return "15.2.0";
    }

    /**
     * Logout is required when the current version is at least the configured version and the
     * configured version is newer than the stored one. If either value is missing, the current
     * version is stored and false is returned.
     */
    public static boolean isForceLogoutRequired(Context context) {

        String forceLogoutVersion = MessageHandler.getMessage("common.mandatoryLogoutVersionAndroid");

        if (forceLogoutVersion != null && !forceLogoutVersion.isEmpty()) {

            forceLogoutVersion = MessageHandler.getMessage("common.mandatoryLogoutVersionAndroid");
            String storedForceLogoutVersion = SharedPreferenceHelper.getForceLogout(context);

            // When both values exist, the method returns without writing the stored version, so
            // later calls give the same answer while both values stay unchanged.
            if (forceLogoutVersion != null && !forceLogoutVersion.isEmpty() && storedForceLogoutVersion != null && !storedForceLogoutVersion.isEmpty()) {
                // With current 3.2.0, configured 3.1 and stored 3.0, the current version is at
                // least the configured one and the configured one is newer than the stored one, so
                // the result is true.
                return (compareVersions(getCurrentVersion(), forceLogoutVersion) == 1 || compareVersions(getCurrentVersion(), forceLogoutVersion) == 0) &&
                        compareVersions(forceLogoutVersion, storedForceLogoutVersion) == 1;
            }

            // Reached only when a configured version exists but nothing is stored. Storing the
            // current version here sets the baseline that later configured versions are compared
            // against.
            SharedPreferenceHelper.setForceLogout(context, getCurrentVersion());
        }
        return false;
    }

    /**
     * Returns -1, 0 or 1 by comparing parts numerically, so "1.10" is greater than "1.9". When all
     * shared parts are equal the longer string is greater, so "1.2.0" is greater than "1.2". A
     * non-numeric part throws NumberFormatException.
     */
    public static int compareVersions(String version1, String version2) {
        int ret = 0;

        String[] version1Arr = version1.split("\\.");

        String[] version2Arr = version2.split("\\.");

        int minLength = Math.min(version1Arr.length, version2Arr.length);
        for (int i = 0; i < minLength; i++) {

            int _version1 = Integer.valueOf(version1Arr[i]);

            int _version2 = Integer.valueOf(version2Arr[i]);

            if (_version1 < _version2) {
                ret = -1;
                break;
            } else if (_version1 > _version2) {
                ret = 1;
                break;
            }
        }
        if (ret == 0) {
            if (version1Arr.length != version2Arr.length) {
                ret = version1Arr.length > version2Arr.length ? 1 : -1;
            }
        }
        return ret;
    }
}
