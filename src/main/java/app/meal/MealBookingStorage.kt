/*
 * Keeps one meal booking and passenger JSON string in the default SharedPreferences under a fixed
 * key, so each save replaces the last one.
 */
package app.meal

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit

class MealBookingStorage(private val context: Context) {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun loadMealBookingInfo(): String {
        return preferences.getString(MEAL_BOOKING_AND_PASSENGER_INFO, "") ?: ""
    }

    /**
     * A null json clears the entry, so a later load returns an empty string.
     */
    fun saveMealBookingInfo(json: String?) {
        preferences.edit {
            putString(MEAL_BOOKING_AND_PASSENGER_INFO, json)
        }
    }

    companion object {
        private const val MEAL_BOOKING_AND_PASSENGER_INFO = "MEAL_BOOKING_AND_PASSENGER_INFO"
    }
}
