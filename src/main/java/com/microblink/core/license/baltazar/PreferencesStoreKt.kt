/*
 * Gives every Context the same process-wide preferences DataStore, kept under one fixed name.
 */
package com.microblink.core.license.baltazar

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore("com.microblink.baltazar.preferences")
