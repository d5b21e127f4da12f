package com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import org.json.JSONArray

// Previous visitors are stored as a JSON array string.
val PasskeyManagementPreviousVisitorKey: Preferences.Key<String> = stringPreferencesKey("passkey_management_previous_visitors")

suspend fun DataStore<Preferences>.loadPreviousVisitors(): List<String> {

    val preferences = data.first()

    val jsonString = preferences[PasskeyManagementPreviousVisitorKey] ?: return emptyList()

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
    // Read and write are separate steps, so two appends running at once can each start from the
    // same list and one visitor is lost; the read is not inside edit.
    val currentList = loadPreviousVisitors()

    try {
        val jsonArray = JSONArray()
        currentList.forEach { jsonArray.put(it) }

        // Duplicates are not checked, so a repeat visitor is added again at the end.
        jsonArray.put(newVisitor)

        val newJsonString = jsonArray.toString()
        edit { preferences ->
            preferences[PasskeyManagementPreviousVisitorKey] = newJsonString
        }
    } catch (e: Exception) {
        // Failures while saving are ignored.
    }
}
