/*
 * Reads Android global and secure system settings through a content resolver taken from the given
 * context. The boolean reader and the integer fallback both build on the global string read and
 * return null when no value is stored.
 */
package com.belnevio.sse.utilities

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import com.belnevio.sse.logging.Bio

class SettingsHelper(appContext: Context) {
    private val contentResolver: ContentResolver = appContext.contentResolver

    fun globalBoolean(settingName: String): Boolean? {
        val valString = globalString(settingName)
        if (valString != null) {
            // Only "TRUE", "1" or "true" count as true; any other stored value, such as "True" or
            // "0", gives false.
            val value: Boolean = when (valString) {
                "TRUE", "1", "true" -> true
                else -> false
            }
            return value
        }
        return null
    }

    fun globalInt(settingName: String): Int? {
        var result: Int? = null
        try {
            result = Settings.Global.getInt(contentResolver, settingName)
        } catch (ignored: Settings.SettingNotFoundException) {
        } catch (e: Exception) {
            Bio.w("Failed to read setting " + settingName + " as an integer. Will reattempt as String.")
            Bio.w(e)
            // The value may be stored as a string; parse it when present
            val valString = globalString(settingName)
            if (valString != null) {
                // After any other read failure the raw string is parsed, so "42" gives 42; an
                // absent string keeps null.
                result = Integer.parseInt(valString)
            }
        }
        return result
    }

    fun globalString(settingName: String): String? {
        return Settings.Global.getString(contentResolver, settingName)
    }

    fun secureString(settingName: String): String? {
        return Settings.Secure.getString(contentResolver, settingName)
    }
}
