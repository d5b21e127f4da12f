/*
 * Turns display readings from the data manager into a JSON array of screen log entries, one per
 * display record, in the order the records come back. provide() asks the DataManager for
 * DISPLAY_INFO and builds an object of labelled metrics for each record. Each object goes through
 * the shared LogBuilder, and whatever formJson returns is appended.
 */
package com.belnevio.sse.datacollection.core

import android.content.Context

import com.belnevio.sse.datacollection.LogBuilder
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataManager
import com.belnevio.sse.datacollection.providers.SingleDatumProvider

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ScreenLogsProvider(
    private val appContext: Context,
    private val dataManager: DataManager
) : SingleDatumProvider<JsonArray>(DataIdentifiers.LogIDs.SCREEN_LOGS) {

    /**
     * Built once per provider and reused by every provide() call.
     */
    private val logBuilder = LogBuilder(appContext, false)

    override suspend fun provide(): JsonArray {
        // Only DISPLAY_INFO is requested, so the result is read for that single identifier below.
        val results = dataManager.getData(listOf(DataIdentifiers.DISPLAY_INFO))
        return buildJsonArray {
            // The !! throws NullPointerException when the entry is null, so no partial array is
            // returned. An empty list yields an empty JSON array.
            results.getOrThrow(DataIdentifiers.DISPLAY_INFO)!!.forEach { display ->
                add(
                    logBuilder.formJson {
                        buildJsonObject {
                            put(CommonLabels.LOG_TYPE, LogTypes.SCREEN)
                            // A fixed format version, written the same way into every entry
                            // whatever the device reports.
                            put(CommonLabels.LOG_VERSION, 2)
                            put(ScreenMetricLabels.LOG_DATE, display.logDate)
                            put(ScreenMetricLabels.BRIGHTNESS, display.brightness)
                            put(ScreenMetricLabels.DENSITY_DPI, display.densityDpi)
                            put(ScreenMetricLabels.DENSITY_SCALE, display.densityScale)
                            put(ScreenMetricLabels.DENSITY_RATIO, display.densityRatio)
                            put(ScreenMetricLabels.FPS, display.fps)
                            put(ScreenMetricLabels.HEIGHT, display.height)
                            put(ScreenMetricLabels.WIDTH, display.width)
                            put(ScreenMetricLabels.IS_SCREEN_ON, display.isScreenOn)
                            put(ScreenMetricLabels.LOW_POWER_MODE, display.lowPowerMode)
                            put(ScreenMetricLabels.PIXEL_HEIGHT, display.pixelHeight)
                            put(ScreenMetricLabels.PIXEL_WIDTH, display.pixelWidth)
                            put(ScreenMetricLabels.REFRESH_RATE, display.refreshRate)
                            put(ScreenMetricLabels.SCREEN_ORIENTATION, display.screenOrientation)
                            put(ScreenMetricLabels.SCREEN_TIMEOUT, display.screenTimeout)
                        }
                    }
                )
            }
        }
    }

    companion object {
        val api29Min = LogBuilder.ApiLevelConstraint(29)
    }
}
