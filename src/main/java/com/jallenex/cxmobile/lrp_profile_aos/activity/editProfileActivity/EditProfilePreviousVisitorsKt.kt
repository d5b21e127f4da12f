package com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import org.json.JSONArray

// Previous visitors are stored as a JSON array string.
val PasskeyManagementPreviousVisitorKey: Preferences.Key<String> = stringPreferencesKey("passkey_management_previous_visitors")

suspend fun DataStore<Preferences>.loadPreviousVisitors(): List<String> {

    val preferences = data.first()

    return parsePreviousVisitors(preferences[PasskeyManagementPreviousVisitorKey])
}

private fun parsePreviousVisitors(jsonString: String?): List<String> {
    if (jsonString == null) return emptyList()
    // A stored value that is not a valid JSON array of strings yields an empty list, so the next
    // append overwrites it.
    return try {
        val jsonArray = JSONArray(jsonString)
        val list = mutableListOf<String>()
        for (i in 0 until jsonArray.length()) {
            list.add(jsonArray.getString(i))
        }
        list
    } catch (e: Exception) {
        emptyList()
    }
}

suspend fun DataStore<Preferences>.appendPreviousVisitor(newVisitor: String) {
    // Read and write happen together inside edit, so concurrent appends see each other's changes.
    try {
        edit { preferences ->
            val currentList = parsePreviousVisitors(preferences[PasskeyManagementPreviousVisitorKey])

            val jsonArray = JSONArray()
            currentList.forEach { jsonArray.put(it) }

            // Duplicates are not checked, so a repeat visitor is added again at the end.
            jsonArray.put(newVisitor)

            val newJsonString = jsonArray.toString()
            preferences[PasskeyManagementPreviousVisitorKey] = newJsonString
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Other failures while saving are ignored: the only caller launches this without a
        // handler, so passing them on would crash the screen instead of navigating.
    }
}
