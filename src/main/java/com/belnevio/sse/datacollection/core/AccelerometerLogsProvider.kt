/*
 * Supplies the accelerometer log entry by asking the data manager for the accelerometer snapshot
 * and copying its total acceleration and moving flag into a one-element JSON array.
 */
package com.belnevio.sse.datacollection.core

import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataManager
import com.belnevio.sse.datacollection.providers.SingleDatumProvider
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put

internal class AccelerometerLogsProvider(
        private val dataManager: DataManager
): SingleDatumProvider<JsonArray>(DataIdentifiers.LogIDs.ACCELEROMETER_LOGS) {

    override suspend fun provide(): JsonArray {
        // The !! turns a missing snapshot into a NullPointerException, so provide either returns a
        // filled array or throws.
        val accelerometerData = dataManager.getData(
                listOf(DataIdentifiers.ACCELEROMETER_SNAPSHOT)).getOrThrow(DataIdentifiers.ACCELEROMETER_SNAPSHOT)!!
        return buildJsonArray {
            addJsonObject {
                put("total_acceleration", accelerometerData.totalAcceleration)
                put("is_moving", accelerometerData.isMoving)
            }
        }
    }
}
