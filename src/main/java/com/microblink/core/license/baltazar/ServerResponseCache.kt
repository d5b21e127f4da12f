/*
 * Keeps the last server response text and two timestamps in the shared preferences DataStore, so
 * they outlive the process. Each getter takes the first snapshot of the store's data flow and
 * pulls one key from it. Each save method writes one key through putPreference. Every method
 * suspends, so callers must run inside a coroutine.
 */
package com.microblink.core.license.baltazar

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ServerResponseCache(applicationContext: Context) {

    /**
     * Holds the application context instead of the one passed in, so the cache never keeps a
     * shorter-lived context alive.
     */
    private val context: Context = applicationContext.applicationContext

    private val KEY_LAST_SERVER_RESPONSE = stringPreferencesKey("baltazar_last_server_response")

    private val KEY_LAST_SERVER_SUMBIT_TIME = longPreferencesKey("baltazar_last_server_submit_time")

    private val KEY_LAST_SERVER_RESPONSE_TIME = longPreferencesKey("baltazar_last_server_response_time")

    suspend fun getLastServerResponse(): String? {
        return context.dataStore.data.map { it ->
            it[KEY_LAST_SERVER_RESPONSE]
        }.first()
    }

    suspend fun getLastServerResponseTime(): Long {
        // A key that was never saved reads as 0L, so a missing time looks the same as the epoch.
        return context.dataStore.data.map { it ->
            it[KEY_LAST_SERVER_RESPONSE_TIME] ?: 0L
        }.first()
    }

    suspend fun getLastServerSubmitTime(): Long {
        return context.dataStore.data.map { it ->
            it[KEY_LAST_SERVER_SUMBIT_TIME] ?: 0L
        }.first()
    }

    suspend fun saveLastServerResponse(response: String) {
        putPreference(KEY_LAST_SERVER_RESPONSE, response)
    }

    suspend fun saveLastServerResponseTime(responseTime: Long) {
        putPreference(KEY_LAST_SERVER_RESPONSE_TIME, responseTime)
    }

    suspend fun saveLastServerSubmitTime(submitTime: Long) {
        putPreference(KEY_LAST_SERVER_SUMBIT_TIME, submitTime)
    }

    /**
     * Each call runs one atomic edit on the store and replaces any earlier value for the key.
     */
    suspend fun <T> putPreference(key: Preferences.Key<T>, stringValue: T) {
        context.dataStore.edit {
            it[key] = stringValue
        }
    }
}
