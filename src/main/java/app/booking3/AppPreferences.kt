/*
 * Keeps rating-prompt bookkeeping and a stored app version in the app's default SharedPreferences.
 * The key constants declared at the top are used by both the getters and the setters. The getters
 * fall back to 0 when a key was never written. The setters write through apply(), which updates
 * the in-memory copy at once and saves to disk in the background.
 */
package app.booking3

import android.content.Context
import android.preference.PreferenceManager

object AppPreferences {
    const val KEY_STORED_APPVERSION = "KEY_STORED_APPVERSION"

    /**
     * Each getter and its setter share one of these keys, so renaming a key loses the values
     * already stored under the old name.
     */
    const val KEY_RATING_CLOSE_COUNT = "key_rating_close_count"
    const val KEY_RATING_FLOW_FINISH_COUNT = "key_rating_flow_finish_count"
    const val KEY_RATING_LAST_DISPLAY_DATE = "key_rating_last_display_date"
    const val TAG_OLCI_PASSENGER_INDEX_MAP = "TAG_OLCI_PASSENGER_INDEX_MAP"

    @JvmStatic
    fun getRatingCloseCount(context: Context): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getInt(KEY_RATING_CLOSE_COUNT, 0)
    }

    @JvmStatic
    fun getRatingFlowFinishCount(context: Context): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getInt(KEY_RATING_FLOW_FINISH_COUNT, 0)
    }

    @JvmStatic
    fun getRatingLastDisplayDate(context: Context): Long {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The unit of this Long is not fixed here, so the code that writes it and the code that
        // reads it must use the same one.
        return prefs.getLong(KEY_RATING_LAST_DISPLAY_DATE, 0L)
    }

    @JvmStatic
    fun getStoredAppVersion(context: Context): String? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getString(KEY_STORED_APPVERSION, "")
    }

    @JvmStatic
    fun setRatingCloseCount(context: Context, count: Int) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()
        editor.putInt(KEY_RATING_CLOSE_COUNT, count)
        // apply() does not report failure, so a failed disk write goes unnoticed by the caller.
        editor.apply()
    }

    @JvmStatic
    fun setRatingFlowFinishCount(context: Context, count: Int) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()
        editor.putInt(KEY_RATING_FLOW_FINISH_COUNT, count)
        editor.apply()
    }

    @JvmStatic
    fun setRatingLastDisplayDate(context: Context, date: Long) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()
        editor.putLong(KEY_RATING_LAST_DISPLAY_DATE, date)
        editor.apply()
    }
}
