/*
 * Reads and writes the private PREF_TSP shared preferences, holding strings, the KR consent flag
 * and the recent-search list. The list is stored as one JSON string under
 * TspPreferenceKeys.getRecentSearchesKey. Because of that, which list is read or written depends
 * on the session state at the time of each call.
 */
package com.jallenex.cxmobile.tsp_aos.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.passenger.SearchModel

object TspPreferences {

    fun getPreferences(applicationContext: Context): SharedPreferences {
        return applicationContext.getSharedPreferences(TspPreferenceKeys.PREF_TSP, Context.MODE_PRIVATE)
    }

    fun putString(context: Context, key: String, value: String) {
        val editor = getPreferences(context).edit()
        editor.putString(key, value)
        // apply updates memory at once and writes to disk in the background, so a following read
        // already sees the value.
        editor.apply()
    }

    fun getString2(context: Context, key: String): String? {
        // A missing key returns an empty string rather than null.
        return getPreferences(context).getString(key, "")
    }

    fun saveItems(context: Context, value: List<SearchModel>) {
        // This replaces the whole stored list, so callers pass the full list rather than one new
        // entry.
        putString(context, TspPreferenceKeys.getRecentSearchesKey(context), Gson().toJson(value))
    }

    fun getSavedItems(context: Context): List<SearchModel> {
        val jsonItems = getString2(context, TspPreferenceKeys.getRecentSearchesKey(context))

        if (jsonItems.isNullOrEmpty()) {
            return emptyList()
        }

        val gson = Gson()
        val listType = object : TypeToken<List<SearchModel>>() {}.type
        // The TypeToken keeps the SearchModel element type for Gson. A stored string that is not
        // valid JSON makes fromJson throw.
        return gson.fromJson(jsonItems, listType)
    }

    fun isKrConsentShown(context: Context): Boolean =
        getPreferences(context).getBoolean(TspPreferenceKeys.KR_CONSENT_SHOWN, false)

    fun setKrConsentShown(context: Context, value: Boolean) {
        getPreferences(context).edit { putBoolean(TspPreferenceKeys.KR_CONSENT_SHOWN, value) }
    }
}
