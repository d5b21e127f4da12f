package com.jallenex.mobile.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jallenex.mobile.handlers.MessageHandler;

/**
 * Utility class for deciding which blocking UI events may be shown.
 * <p>
 * Full blocking is used when:
 * - The app version has changed since it was last marked as updated
 * - Translations have been changed (new translations need to be loaded)
 * <p>
 * If none of these conditions are met, only critical blocking UI events should be shown.
 */
public final class VersionBlockingChecker {

    /**
     * Blocking level enum to specify which types of blocking UI events should be allowed.
     */
    public enum BlockingLevel {
        /**
         * Allow all types of blocking UI events.
         */
        FULL_BLOCKING,
        /**
         * Only allow critical blocking UI events.
         */
        CRITICAL_BLOCKING_ONLY
    }

    /**
     * Check if the app version has changed since it was last marked as updated.
     *
     * @param context The application context or activity context
     * @return true if the app version has changed
     */
    public static boolean isAppVersionChanged(Context context) {
        // This literal must match the one written in markVersionUpdated, otherwise the version
        // always counts as changed.
        String currentVersion = "15.2.0";
        String lastShownVersion = SharedPreferenceHelper.getCachedAppVersion(context);
        return TextUtils.isEmpty(lastShownVersion) || !TextUtils.equals(lastShownVersion, currentVersion);
    }

    /**
     * Check if translation configuration has been updated and requires new translations to be loaded.
     * Uses the translation version stored in app config at appConfig.translations.version.
     *
     * @param context The application context or activity context
     * @return true if translations need an update, false otherwise
     */
    public static boolean isTranslationsOutdated(Context context) {
        // Get the last cached translation version from SharedPreferences
        String lastCachedVersion = SharedPreferenceHelper.getCachedTranslationVersion(context);

        // Get current translation version from app config
        String currentConfigVersion = MessageHandler.getConfigValue("appConfig.translations.version");

        // If current config version is empty, only report an update when nothing was cached either
        if (TextUtils.isEmpty(currentConfigVersion)) {
            // With no config version, an update is reported only when nothing was ever cached, so
            // a first run still gets full blocking.
            return TextUtils.isEmpty(lastCachedVersion);
        }

        // If no version has been cached yet, consider update
        if (TextUtils.isEmpty(lastCachedVersion)) {
            return true;
        }

        // Compare versions numerically instead of string comparison
        try {
            // Numeric comparison makes "10" newer than "9", which a string comparison would get
            // wrong.
            long cachedVersionNum = Long.parseLong(lastCachedVersion);
            long configVersionNum = Long.parseLong(currentConfigVersion);
            // Only a strictly higher config version counts; an equal or lower one does not.
            return cachedVersionNum < configVersionNum;
        } catch (NumberFormatException e) {
            // If either version is not a valid number, no update is assumed
            return false;
        }
    }

    /**
     * Determines the blocking level based on current application state.
     *
     * @param context The application context or activity context
     * @return BlockingLevel indicating whether full blocking or critical-only blocking should be used
     */
    public static BlockingLevel getBlockingLevel(Context context) {
        // Short-circuit: the translation check and its config lookup run only when the app version
        // is unchanged.
        return isAppVersionChanged(context) || isTranslationsOutdated(context) ?
                BlockingLevel.FULL_BLOCKING :
                BlockingLevel.CRITICAL_BLOCKING_ONLY;
    }

    /**
     * Run once translations are loaded: when the app version or the translations were new, marks
     * them as configured, so later launches show only critical blocking events for them.
     *
     * @param context The application context or activity context
     */
    public static void check(Context context) {
        if (getBlockingLevel(context) == BlockingLevel.FULL_BLOCKING) {
            markVersionUpdated(context);
        }
    }

    /**
     * Mark the version and translations as updated and configured, to prevent showing blocking UI events again
     * for the same versions.
     *
     * @param context The application context or activity context
     */
    public static void markVersionUpdated(Context context) {
        // Get the current translation version from app config
        String currentConfigVersion = MessageHandler.getConfigValue("appConfig.translations.version");

        // Cache the configuration version if available
        if (!TextUtils.isEmpty(currentConfigVersion)) {
            // An empty config version leaves the old cached value in place instead of clearing it.
            SharedPreferenceHelper.setCachedTranslationVersion(context, currentConfigVersion);
        }

        // Written every time, so full blocking for the app version stops after the first call for
        // this release.
        SharedPreferenceHelper.setCachedAppVersion(context, "15.2.0");
    }
}
