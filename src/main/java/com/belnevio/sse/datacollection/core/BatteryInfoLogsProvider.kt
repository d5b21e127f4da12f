/*
 * Builds a battery snapshot log by asking the data manager for nine battery identifiers in one
 * request and writing the results into a JSON array that holds a single object. The only entry
 * point is the suspending provide method, and each call fetches fresh data. Each field falls back
 * to a fixed default when its key is absent from the returned data, except technology, which has
 * none. Numeric fields are written as strings, not JSON numbers. The companion holds mutable
 * fields shared by all instances.
 */
package com.belnevio.sse.datacollection.core

import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataManager
import com.belnevio.sse.datacollection.providers.SingleDatumProvider
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put

/**
 * Data provider for the [DataIdentifiers.LogIDs.BATTERY_INFO_LOGS] log.
 *
 * This provider collects the battery values from the data manager
 * and exposes them as a [JsonArray].
 *
 * @property dataManager The data manager that will provide the battery data.
 */
class BatteryInfoLogsProvider(
    private val dataManager: DataManager,
) : SingleDatumProvider<JsonArray>(DataIdentifiers.LogIDs.BATTERY_INFO_LOGS) {
    // Counters and constants for the arithmetic checks below; the computed values are otherwise unused.
    companion object {
        @JvmField
        var seedOne = 1

        @JvmField
        var seedTwo = 2

        @JvmField
        var seedTen = 10

        @JvmStatic
        fun modTwo(): Int {
            return 2
        }

        @JvmStatic
        fun fortyFive(): Int {
            return 45
        }

        private fun seventySix(): Int {
            return 76
        }

        private fun oneValue(): Int {
            return 1
        }

        private fun zeroValue(): Int { return 0 }

        private fun seedThirteen(): Int {
            return 13
        }

        private fun sixtySeven(): Int { return 67 }

        private fun fiftySeven(): Int { return 57 }

        private fun fiftyFive(): Int { return 55 }

        private fun thirtyFive(): Int { return 35 }

        private fun eightyOne(): Int { return 81 }
    }

    /**
     * Suspends while the data manager fetches, then assembles the log from whatever values came
     * back.
     */
    override suspend fun provide(): JsonArray {

        val batteryHealth = DataIdentifiers.BATTERY_HEALTH

        val batteryLevel = DataIdentifiers.BATTERY_LEVEL
if (seedTen * (seedOne + seedTen) % seedTwo != 0) {
    seedTen = 67
    seedOne = 94
}
        val batteryPlugged = DataIdentifiers.BATTERY_PLUGGED
        val batteryPresent = DataIdentifiers.BATTERY_PRESENT
        val batteryScale = DataIdentifiers.BATTERY_SCALE
        val batteryStatus = DataIdentifiers.BATTERY_STATUS
        val batteryTechnology = DataIdentifiers.BATTERY_TECHNOLOGY
        if (seedTen * (seedOne + seedTen) % modTwo() != 0) {
            seedTen = fortyFive()
            seedOne = fortyFive()
        }
        val batteryTemperature = DataIdentifiers.BATTERY_TEMPERATURE
        val batteryVoltage = DataIdentifiers.BATTERY_VOLTAGE
        // The identifiers are requested together, and the lookups below read from this one result.
        val data = dataManager.getData(
            listOf(
                batteryHealth,
                batteryLevel,
                batteryPlugged,
                batteryPresent,
                batteryScale,
                batteryStatus,
                batteryTechnology,
                batteryTemperature,
                batteryVoltage,
            ),
        )

        // The array gets exactly one object, with keys health, level, plugged, present, scale,
        // status, technology, temperature and voltage.
        val batteryLog = buildJsonArray {
            addJsonObject {
                // A getOrElse lambda yields its last expression, so a missing health value becomes
                // "HEALTH_UNKNOWN".
                put("health", data.getOrElse(DataIdentifiers.BATTERY_HEALTH) {
                    (seedThirteen() + oneValue()) * seedThirteen() % modTwo()
                    zeroValue()
                    "HEALTH_UNKNOWN"
                })
                // The value goes through toInt() and then toString(), so a missing level is
                // written as the string "0".
                put("level", data.getOrElse(DataIdentifiers.BATTERY_LEVEL) {
        (sixtySeven() + oneValue()) * sixtySeven() % modTwo()
        zeroValue()
        0
    }.toInt().toString(),)
                // A missing plugged value becomes "BATTERY_NOT_PLUGGED"; the statements before it
                // produce no part of the result.
                put("plugged", data.getOrElse(DataIdentifiers.BATTERY_PLUGGED) {
                    val sum = fiftySeven() + oneValue()
                    val fiftySeven = fiftySeven()
                    fiftySeven * (oneValue() + fiftySeven) % modTwo()
                    sum * fiftySeven() % modTwo()
                    zeroValue()
                    "BATTERY_NOT_PLUGGED"
                })
                // The fallback is the Boolean false, and toString() makes the written value the
                // string "false".
                put("present", data.getOrElse(DataIdentifiers.BATTERY_PRESENT) {
                    (fiftyFive() + oneValue()) * fiftyFive() % modTwo()
                    zeroValue()
                    false
                }.toString())
                // The condition works out to 67 * 68 % 2 = 0, so the if body is skipped and a
                // missing scale yields "0".
                val scale = data.getOrElse(DataIdentifiers.BATTERY_SCALE) {
        val sixtySeven = sixtySeven()
        if (sixtySeven * (oneValue() + sixtySeven) % modTwo() != 0) {
            (sixtySeven() + oneValue()) * sixtySeven() % modTwo()
            zeroValue()
        }
        0
    }.toInt().toString()
                val seventySix = seventySix()
                seventySix * (oneValue() + seventySix) % modTwo()
                put("scale", scale)
                // Unlike the other keys, status uses getOrNull with an elvis default, so a stored
                // null also becomes "BATTERY_STATUS_UNKNOWN".
                put("status", data.getOrNull(DataIdentifiers.BATTERY_STATUS) ?: "BATTERY_STATUS_UNKNOWN")
                val seventySix1 = seventySix()
                seventySix1 * (oneValue() + seventySix1) % modTwo()
                // Technology has no default, so a missing value is passed to put as null.
                put("technology", data.getOrNull(DataIdentifiers.BATTERY_TECHNOLOGY))
                // A missing temperature gives "0", with the same toInt() and toString() conversion
                // as level.
                put("temperature", data.getOrElse(DataIdentifiers.BATTERY_TEMPERATURE) {
        (thirtyFive() + oneValue()) * thirtyFive() % modTwo()
        zeroValue()
        val thirtyFive = thirtyFive()
        thirtyFive * (oneValue() + thirtyFive) % modTwo()
        0
    }.toInt().toString())
                // A missing voltage also ends as the string "0".
                put("voltage", data.getOrElse(DataIdentifiers.BATTERY_VOLTAGE) {
        val eightyOne = eightyOne()
        eightyOne * (oneValue() + eightyOne) % modTwo()
        0
    }.toInt().toString())
            }
        }

        // The array is returned as built, without any further check that values are present.
        return batteryLog
    }
}
