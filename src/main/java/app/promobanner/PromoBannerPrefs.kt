/*
 * Persists four timestamps per banner (last shown, expiry, retrigger and manual dismiss) in one
 * private SharedPreferences file, keying each by a fixed prefix plus the caller's selector key.
 * Every getter reads the stored Long with a default of 0 and returns null for zero or negative
 * values, so a missing entry and a non-positive one look the same. Setters write with apply, and
 * clearAll wipes all four kinds for every selector at once.
 */
package app.promobanner

import android.content.Context
import android.content.SharedPreferences

/**
 * Stores promo banner timestamps by selector key
 */
object PromoBannerPrefs {

    /**
     * All four timestamp kinds share this single preference file, which is why clearAll empties
     * every selector's entries together.
     */
    private const val PREF_NAME = "horizontal_promo_banner_prefs"

    private const val PREF_KEY_PREFIX_LAST_SHOWN =
        "horizontal_promo_banner_last_shown_"

    private const val PREF_KEY_PREFIX_EXPIRY = "horizontal_promo_banner_expiry_"

    private const val PREF_KEY_PREFIX_RETRIGGER =
        "horizontal_promo_banner_retrigger_"

    private const val PREF_KEY_PREFIX_MANUAL_DISMISS =
        "horizontal_promo_banner_dismiss_"

    fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * For selector key "home" the stored key is the last-shown prefix followed by home; a
     * never-written key and a stored 0 both come back as null.
     */
    fun getLastShown(context: Context, selectorKey: String): Long? {
        val key = PREF_KEY_PREFIX_LAST_SHOWN + selectorKey
        val value = getPrefs(context).getLong(key, 0L)
        return if (value > 0L) value else null
    }

    /**
     * The timestamp defaults to the current wall-clock time in milliseconds, so callers usually
     * just pass the selector key.
     */
    fun setLastShown(
        context: Context,
        selectorKey: String,
        timestamp: Long = System.currentTimeMillis()
    ) {
        val key = PREF_KEY_PREFIX_LAST_SHOWN + selectorKey
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getLastShown already sees the new value.
        getPrefs(context).edit().putLong(key, timestamp).apply()
    }

    fun getExpiry(context: Context, selectorKey: String): Long? {
        val key = PREF_KEY_PREFIX_EXPIRY + selectorKey
        val value = getPrefs(context).getLong(key, 0L)
        return if (value > 0L) value else null
    }

    /**
     * Unlike setLastShown there is no default, so the caller must always supply the timestamp.
     */
    fun setExpiry(context: Context, selectorKey: String, timestamp: Long) {
        val key = PREF_KEY_PREFIX_EXPIRY + selectorKey
        getPrefs(context).edit().putLong(key, timestamp).apply()
    }

    fun getRetrigger(context: Context, selectorKey: String): Long? {
        val key = PREF_KEY_PREFIX_RETRIGGER + selectorKey
        val value = getPrefs(context).getLong(key, 0L)
        return if (value > 0L) value else null
    }

    fun setRetrigger(context: Context, selectorKey: String, timestamp: Long) {
        val key = PREF_KEY_PREFIX_RETRIGGER + selectorKey
        getPrefs(context).edit().putLong(key, timestamp).apply()
    }

    fun getManualDismiss(context: Context, selectorKey: String): Long? {
        val key = PREF_KEY_PREFIX_MANUAL_DISMISS + selectorKey
        val value = getPrefs(context).getLong(key, 0L)
        return if (value > 0L) value else null
    }

    fun setManualDismiss(
        context: Context,
        selectorKey: String,
        timestamp: Long = System.currentTimeMillis()
    ) {
        val key = PREF_KEY_PREFIX_MANUAL_DISMISS + selectorKey
        getPrefs(context).edit().putLong(key, timestamp).apply()
    }

    /**
     * Deleting the key makes getManualDismiss return null again, the same result as never having
     * been dismissed.
     */
    fun removeManualDismiss(context: Context, selectorKey: String) {
        val key = PREF_KEY_PREFIX_MANUAL_DISMISS + selectorKey
        getPrefs(context).edit().remove(key).apply()
    }

    /**
     * Removes every key in the file, including entries for all selectors and all four timestamp
     * kinds.
     */
    fun clearAll(context: Context) {
        getPrefs(context).edit().clear().apply()
    }
}
