/*
 * Builds a one-element JSON array with a snapshot of PowerManager state: thermal status, location
 * power-save mode and three boolean flags. provide() gets the service through ContextCompat. Two
 * private mappers turn the integer readings into their constant names, and each runs only on an
 * API level that has that reading. If the service is missing, provide() still writes the same five
 * keys with null or false values, so the object's shape stays the same.
 */
package com.belnevio.sse.datacollection.core

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.SingleDatumProvider
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PowerManagerLogsProvider(private val appContext: Context) :
    SingleDatumProvider<JsonArray>(DataIdentifiers.LogIDs.POWER_MANAGER_LOGS) {

    override suspend fun provide(): JsonArray = buildJsonArray {
        val powerManager = ContextCompat.getSystemService(appContext, PowerManager::class.java)
        add(buildJsonObject {
            if (powerManager != null) {
                // Both helpers read members that need newer API levels than the annotations
                // enforce at runtime, so each call is guarded by a version check.
                put("thermal_status", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getThermalStatus(powerManager) else null)
                // Below the required API level the argument is a null String?, which put stores as
                // JSON null, the same value the fallback branch writes.
                put("location_power_save_mode", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getLocationPowerSaveMode(powerManager) else null)
                powerManager.let {
                    // The three flags are read live on every provide() call, with no version guard
                    // and no caching.
                    put("is_power_save_mode", it.isPowerSaveMode)
                    put("is_interactive", it.isInteractive)
                    put("is_device_idle", it.isDeviceIdleMode)
                }
            } else {
                // Without a PowerManager the same five keys are still written; the flags then read
                // false, which looks the same as a real false reading.
                put("thermal_status", JsonNull)
                put("location_power_save_mode", JsonNull)
                put("is_power_save_mode", false)
                put("is_interactive", false)
                put("is_device_idle", false)
            }
        })
    }

    /**
     * Maps each known thermal constant to its own name; any value not listed falls into else and
     * is reported as THERMAL_STATUS_NONE, like no throttling.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private fun getThermalStatus(powerManager: PowerManager): String =
        when (powerManager.currentThermalStatus) {
            PowerManager.THERMAL_STATUS_NONE -> "THERMAL_STATUS_NONE"
            PowerManager.THERMAL_STATUS_LIGHT -> "THERMAL_STATUS_LIGHT"
            PowerManager.THERMAL_STATUS_MODERATE -> "THERMAL_STATUS_MODERATE"
            PowerManager.THERMAL_STATUS_SEVERE -> "THERMAL_STATUS_SEVERE"
            PowerManager.THERMAL_STATUS_CRITICAL -> "THERMAL_STATUS_CRITICAL"
            PowerManager.THERMAL_STATUS_EMERGENCY -> "THERMAL_STATUS_EMERGENCY"
            PowerManager.THERMAL_STATUS_SHUTDOWN -> "THERMAL_STATUS_SHUTDOWN"
            else -> "THERMAL_STATUS_NONE"
        }

    /**
     * Maps each known location power-save constant to its own name; any unlisted value collapses
     * to LOCATION_MODE_NO_CHANGE.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private fun getLocationPowerSaveMode(powerManager: PowerManager): String =
        when (powerManager.locationPowerSaveMode) {
            PowerManager.LOCATION_MODE_NO_CHANGE -> "LOCATION_MODE_NO_CHANGE"
            PowerManager.LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF -> "LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF"
            PowerManager.LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF -> "LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF"
            PowerManager.LOCATION_MODE_FOREGROUND_ONLY -> "LOCATION_MODE_FOREGROUND_ONLY"
            PowerManager.LOCATION_MODE_THROTTLE_REQUESTS_WHEN_SCREEN_OFF -> "LOCATION_MODE_THROTTLE_REQUESTS_WHEN_SCREEN_OFF"
            else -> "LOCATION_MODE_NO_CHANGE"
        }
}
