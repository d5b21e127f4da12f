/*
 * Answers battery queries by reading the extras of the sticky battery-changed broadcast once and
 * serving every listed identifier from that cached Bundle until invalidate clears it. Passing a
 * null receiver to registerReceiver registers nothing and only returns the last sticky intent.
 * Enumerated extras are mapped to readable string names, while numeric, boolean and text extras
 * are returned as stored, with fallback defaults when absent.
 */
package com.belnevio.sse.datacollection.core

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import com.belnevio.sse.datacollection.providers.CollectionResult
import com.belnevio.sse.datacollection.providers.DataIdentifier
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataProvider

internal class BatteryDataProvider(
    private val appContext: Context
) : DataProvider {
    override val dataProvided: List<DataIdentifier<*>> = listOf(
        DataIdentifiers.BATTERY_HEALTH,
        DataIdentifiers.BATTERY_LEVEL,
        DataIdentifiers.BATTERY_PLUGGED,
        DataIdentifiers.BATTERY_PRESENT,
        DataIdentifiers.BATTERY_SCALE,
        DataIdentifiers.BATTERY_STATUS,
        DataIdentifiers.BATTERY_TECHNOLOGY,
        DataIdentifiers.BATTERY_TEMPERATURE,
        DataIdentifiers.BATTERY_VOLTAGE
    )

    /**
     * Extras from the last fetched intent; null means the next provide call queries the system
     * again.
     */
    private var cachedBundle: Bundle? = null

    private val responseNoData = CollectionResult.generalError("System returned no Battery data")

    /**
     * Clearing the cache makes the next provide call read fresh battery state.
     */
    override suspend fun invalidate() {
        cachedBundle = null
    }

    override suspend fun provide(id: DataIdentifier<*>): Any? {
        val bundle = cachedBundle ?: run {
            val intent = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            // With no intent or no extras, the error result is returned and nothing is cached, so
            // the next call retries.
            val value = intent?.extras ?: return responseNoData
            cachedBundle = value
            return@run value
        }

        // Identifiers this provider does not list yield null.
        return when (id) {
            // A missing health extra reads as -1, which matches no constant and becomes the
            // unknown name.
            DataIdentifiers.BATTERY_HEALTH -> when (bundle.getInt(BatteryManager.EXTRA_HEALTH, -1)) {
                BatteryManager.BATTERY_HEALTH_GOOD -> "BATTERY_HEALTH_GOOD"
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> "BATTERY_HEALTH_OVERHEAT"
                BatteryManager.BATTERY_HEALTH_DEAD -> "BATTERY_HEALTH_DEAD"
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "BATTERY_HEALTH_OVER_VOLTAGE"
                BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "BATTERY_HEALTH_UNSPECIFIED_FAILURE"
                BatteryManager.BATTERY_HEALTH_COLD -> "BATTERY_HEALTH_COLD"
                else -> "BATTERY_HEALTH_UNKNOWN"
            }
            // Level is raw and relative to BATTERY_SCALE, so level 45 with scale 100 means 45
            // percent.
            DataIdentifiers.BATTERY_LEVEL ->
                bundle.getInt(BatteryManager.EXTRA_LEVEL, 0)
            // Any value outside the four plug constants, including the -1 default, is reported as
            // not plugged.
            DataIdentifiers.BATTERY_PLUGGED -> when (bundle.getInt(BatteryManager.EXTRA_PLUGGED, -1)) {
                BatteryManager.BATTERY_PLUGGED_AC -> "BATTERY_PLUGGED_AC"
                BatteryManager.BATTERY_PLUGGED_USB -> "BATTERY_PLUGGED_USB"
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> "BATTERY_PLUGGED_WIRELESS"
                BatteryManager.BATTERY_PLUGGED_DOCK -> "BATTERY_PLUGGED_DOCK"
                else -> "BATTERY_NOT_PLUGGED"
            }
            DataIdentifiers.BATTERY_PRESENT ->
                bundle.getBoolean(BatteryManager.EXTRA_PRESENT, false)
            DataIdentifiers.BATTERY_SCALE ->
                bundle.getInt(BatteryManager.EXTRA_SCALE, 0)
            DataIdentifiers.BATTERY_STATUS -> when (bundle.getInt(BatteryManager.EXTRA_STATUS, -1)) {
                BatteryManager.BATTERY_STATUS_CHARGING -> "BATTERY_STATUS_CHARGING"
                BatteryManager.BATTERY_STATUS_DISCHARGING -> "BATTERY_STATUS_DISCHARGING"
                BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "BATTERY_STATUS_NOT_CHARGING"
                BatteryManager.BATTERY_STATUS_FULL -> "BATTERY_STATUS_FULL"
                else -> "BATTERY_STATUS_UNKNOWN"
            }
            DataIdentifiers.BATTERY_TECHNOLOGY ->
                bundle.getString(BatteryManager.EXTRA_TECHNOLOGY, null)
            // Temperature is the platform's tenths of a degree Celsius, so 312 means 31.2 degrees.
            DataIdentifiers.BATTERY_TEMPERATURE ->
                bundle.getInt(BatteryManager.EXTRA_TEMPERATURE, 0)
            DataIdentifiers.BATTERY_VOLTAGE ->
                bundle.getInt(BatteryManager.EXTRA_VOLTAGE, 0)
            else -> null
        }
    }
}
