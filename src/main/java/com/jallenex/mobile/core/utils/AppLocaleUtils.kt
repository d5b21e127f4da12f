package com.jallenex.mobile.core.utils

import android.content.Context
import android.text.TextUtils
import app.log2.PrefStore

/**
 * AppLocaleUtils is a utility class for managing application-wide locale settings.
 * It provides functionality to handle locale, language, country, UUID, and other key-related configurations
 * using preferences for persistent storage.
 */
object AppLocaleUtils {

    const val KEY_UUID = "uuid"
    const val KEY_LOCALE = "locale"
    const val KEY_LANGUAGE = "language"
    const val KEY_COUNTRY = "country"

    @JvmStatic
    fun getLocale(context: Context): String {
        // Falls back to "en_HK" when no locale has been stored; getCountry and getLanguage fall
        // back to its parts.
        return PrefStore(context).getString(KEY_LOCALE) ?: "en_HK"
    }

    @JvmStatic
    fun getCountry(context: Context): String {
        return PrefStore(context).getString(KEY_COUNTRY) ?: "HK"
    }

    @JvmStatic
    fun getLanguage(context: Context): String {
        return PrefStore(context).getString(KEY_LANGUAGE) ?: ("en")
    }

    @JvmStatic
    fun getShortUuid(context: Context): String {
        // Returns the first six characters, or an empty string when the stored UUID is shorter
        // than six characters or missing.
        return if (getUuid(context).length >= 6) getUuid(context).substring(0, 6) else ""
    }

    @JvmStatic
    fun getUuid(context: Context): String {
        return PrefStore(context).getString(KEY_UUID) ?: ""
    }

    @JvmStatic
    fun setAkamaiSalt(context: Context, salt: String?) {
        if (salt != null) PrefStore(context).putString("TAG_AKAMAI_SALT", salt)
    }

    @JvmStatic
    fun setLocale(context: Context, appLocale: String): Boolean {
        var result = false
        // Only values with an underscore are stored, so that items[1] exists; "en_HK" gives
        // language "en" and country "HK".
        if (!TextUtils.isEmpty(appLocale) && appLocale.contains("_")) {
            // Trailing empty parts are dropped, so "en_" splits to one item and items[1] throws.
            val items =
                appLocale.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val pref = PrefStore(context)
            // The writes short-circuit: if one fails, the later keys are not written and the
            // earlier ones stay changed.
            if (pref.putString(KEY_LOCALE, appLocale) && pref.putString(
                    KEY_LANGUAGE,
                    items[0]
                ) && pref.putString(KEY_COUNTRY, items[1])
            ) {
                result = true
            }
        }
        return result
    }

    @JvmStatic
    fun setUuid(context: Context, value: String): Boolean {
        // An empty value is never stored and returns false.
        return if (!TextUtils.isEmpty(value)) {
            PrefStore(context).putString(
                KEY_UUID,
                value
            )
        } else {
            false
        }
    }

    /**
     * Function to return proper resource density bucket based on screen density.
     *
     * @param context Context of the view
     * @return String the density bucket name
     */
    fun getDensityBucket(context: Context): String {
        val density = context.resources.displayMetrics.density.toDouble()
        // Thresholds are checked highest first; a density of 2.625 maps to "xhdpi" and anything
        // below 1.0 to "ldpi".
        return if (density >= 4.0) "xxxhdpi" else if (density >= 3.0) "xxhdpi" else if (density >= 2.0) "xhdpi" else if (density >= 1.5) "hdpi" else if (density >= 1.0) "mdpi" else "ldpi"

    }
}
