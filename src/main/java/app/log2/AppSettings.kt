/*
 * Reads and writes the app level and app version as strings through PrefStore, creating a new
 * PrefStore on each call, so no instance is kept between calls and the setters and getters share
 * only the stored keys.
 */
package app.log2

import android.content.Context
import kotlin.jvm.JvmStatic

object AppSettings {

    private const val KEY_APP_LEVEL = "KEY_APP_LEVEL"
    private const val KEY_CURRENT_APP_VERSION = "KEY_CURRENT_APP_VERSION"
    private const val KEY_CURRENT_UAT_ENV = "KEY_CURRENT_UAT_ENV"

    @JvmStatic
    fun getAppLevel(context: Context): String {
        // Returns "UAT" when no level has been stored; getAppVersion likewise falls back to
        // "1.0.0".
        return PrefStore(context).getString(KEY_APP_LEVEL) ?: "UAT"
    }

    @JvmStatic
    fun getAppVersion(context: Context): String {
        return PrefStore(context).getString(KEY_CURRENT_APP_VERSION) ?: "1.0.0"
    }

    @JvmStatic
    fun setAppLevel(context: Context, appLevel: String) {
        PrefStore(context).putString(KEY_APP_LEVEL, appLevel)
    }

    @JvmStatic
    fun setAppVersion(context: Context, currentAppVersion: String) {
        PrefStore(context).putString(KEY_CURRENT_APP_VERSION, currentAppVersion)
    }
}
