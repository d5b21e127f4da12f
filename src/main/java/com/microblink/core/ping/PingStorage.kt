/*
 * Keeps ping payloads and a generated user id in the shared preferences DataStore. Each payload is
 * stored as a JSON string inside one string set. addPing appends a record, loadPings decodes every
 * record, and savePings deletes the given payloads from the stored set.
 */
package com.microblink.core.ping

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.microblink.core.license.baltazar.dataStore
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class PingStorage(applicationContext: Context) {

    /**
     * Holding the application context keeps a shorter-lived caller context from being retained.
     */
    private val context = applicationContext.applicationContext
    private val TAG = "PingStorage"

    suspend fun savePings(storedPingData: Collection<PingPayload>) {
        context.dataStore.edit { prefs ->
            val currentRecords = mutableListOf<PingPayload>().apply {
                // Decoding into a set first collapses duplicates, so each remove call drops the
                // one stored record equal to that payload.
                addAll(prefs[KEY_PING_RECORDS].orEmpty().mapTo(mutableSetOf()) { Json.decodeFromString<PingPayload>(it) })
                storedPingData.forEach { remove(it) }
            }

            val serialized = currentRecords.map { Json.encodeToString(it) }.toSet()
            // The remaining records replace the whole stored set inside the same edit transaction.
            prefs[KEY_PING_RECORDS] = serialized
        }
    }

    suspend fun loadPings(): Set<PingPayload> = mutableSetOf<PingPayload>().apply {
        // A missing key yields null, so loadPings returns an empty set.
        context.dataStore.data.map { it[KEY_PING_RECORDS] }.first()?.forEach { record ->
            val pingPayload = Json.decodeFromString<PingPayload>(record)
            add(pingPayload)
        }
    }.toSet()

    suspend fun getOrCreateUserId(): String =
        context.dataStore.data.map { it[KEY_USER_ID] }.first() ?: run {
            // This runs only when no id is stored; the new id is persisted and later calls return
            // it.
            val userId = UUID.randomUUID().toString()
            putValue(KEY_USER_ID, userId)
            userId
        }

    suspend fun addPing(ping: PingPayload) {
        context.dataStore.edit { prefs ->
            val recordsList = prefs[KEY_PING_RECORDS].orEmpty().toMutableSet()
            // Identical payloads encode to the same string, so adding one twice keeps a single
            // record.
            recordsList.add(Json.encodeToString(ping))
            prefs[KEY_PING_RECORDS] = recordsList.toSet()
        }
    }

    suspend fun <T> putValue(key: Preferences.Key<T>, stringValue: T) {
        context.dataStore.edit {
            it[key] = stringValue
        }
    }

    companion object {
        private val KEY_PING_RECORDS = stringSetPreferencesKey("ping_records")
        private val KEY_USER_ID = stringPreferencesKey("user_id")
    }
}
