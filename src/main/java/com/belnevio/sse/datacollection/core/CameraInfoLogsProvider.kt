/*
 * Builds a JSON array with one object per camera listed by the Camera2 CameraManager, filed under
 * CAMERA_INFO_LOGS, with Lollipop as the required API level. For each camera id, provide reads its
 * CameraCharacteristics and writes the lens facing, the largest JPEG output dimensions, high-speed
 * video frame-rate bounds, zoom, ISO range and a set of feature flags. getMaxResolution and
 * getMinMaxFps both read the camera's stream configuration map and return null when the data is
 * missing, and provide then writes 0 or JSON null in its place.
 */
package com.belnevio.sse.datacollection.core

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build

import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataProviderRequirementsHelper
import com.belnevio.sse.datacollection.providers.SingleDatumProvider

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class CameraInfoLogsProvider(
    private val appContext: Context
) : SingleDatumProvider<JsonArray>(
    DataIdentifiers.LogIDs.CAMERA_INFO_LOGS,
    DataProviderRequirementsHelper(appContext, Build.VERSION_CODES.LOLLIPOP)
) {

    /**
     * Width and height are maximized separately, so the pair may match no single size: outputs
     * 4000x3000 and 3840x3100 give (4000, 3100). Absent or empty JPEG sizes return null, which
     * keeps max() off an empty list.
     */
    private fun getMaxResolution(streamConfigMap: StreamConfigurationMap): Pair<Int, Int>? {
        val outputSizes = streamConfigMap.getOutputSizes(ImageFormat.JPEG)?.takeIf { it.isNotEmpty() }
        if (outputSizes == null) {
            return null
        }
        val maxWidth = outputSizes.map { it.width }.max()
        val maxHeight = outputSizes.map { it.height }.max()
        return Pair(maxWidth, maxHeight)
    }

    /**
     * Gives bounds only for cameras that advertise constrained high-speed video, taking the lowest
     * lower and the highest upper across all ranges, e.g. [120,120] and [30,240] give (30, 240);
     * every other case yields null.
     */
    private fun getMinMaxFps(
        characteristics: CameraCharacteristics,
        streamConfigMap: StreamConfigurationMap
    ): Pair<Int, Int>? {
        val availableCapabilities =
            characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) ?: return null
        if (availableCapabilities.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO)) {
            val ranges = streamConfigMap.highSpeedVideoFpsRanges?.takeIf { it.isNotEmpty() }
                ?: return null
            val minFps = ranges.map { it.lower }.min()
            val maxFps = ranges.map { it.upper }.max()
            return Pair(minFps, maxFps)
        }
        return null
    }

    override suspend fun provide(): JsonArray {
        val cameraManager = appContext.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
        val array = buildJsonArray {
            // If no CameraManager is available, the array stays empty.
            cameraManager?.cameraIdList?.forEach { cameraId ->
                val characteristics = cameraManager.getCameraCharacteristics((cameraId))
                add(
                    buildJsonObject {
                        put("camera_id", cameraId.toInt())
                        // Only front and back get names; external lenses and an absent value both
                        // map to "Unspecified".
                        put(
                            "lens_facing",
                            when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
                                CameraCharacteristics.LENS_FACING_FRONT -> "Front"
                                CameraCharacteristics.LENS_FACING_BACK -> "Back"
                                else -> "Unspecified"
                            }
                        )
                        val streamConfigMap =
                            characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                        val maxResolution = streamConfigMap?.let { getMaxResolution(it) }
                        // Missing resolution data is written as 0 for both dimensions, while the
                        // frame-rate fields below write JSON null instead.
                        put("max_resolution_width", maxResolution?.first ?: 0)
                        put("max_resolution_height", maxResolution?.second ?: 0)
                        val fpsRange: Pair<Int, Int>? = streamConfigMap?.let {
                            getMinMaxFps(characteristics, it)
                        }
                        put("min_frame_rate", fpsRange?.first)
                        put("max_frame_rate", fpsRange?.second)
                        // Falls back to 0.0 when the maximum digital zoom key is absent.
                        put(
                            "max_zoom_factor",
                            characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM)
                                ?: 0.0f
                        )
                        val isoRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE)
                        // The ISO sensitivity range is flattened to a "lower,upper" string, e.g.
                        // "100,3200", or null when the key is absent.
                        put(
                            "iso_values",
                            isoRange?.let { "${it.lower},${it.upper}" }
                        )
                        val availableFocusModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)
                        // Only the plain AUTO focus mode counts, so a camera that lists other
                        // autofocus modes but not AUTO reports false.
                        put(
                            "auto_focus_supported",
                            availableFocusModes?.contains(CameraCharacteristics.CONTROL_AF_MODE_AUTO) ?: false
                        )
                        put(
                            "auto_exposure_lock_supported",
                            characteristics.get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE) ?: false
                        )
                        put(
                            "flash_supported",
                            characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
                        )
                        // Face detection counts as supported when the maximum face count is
                        // nonzero, and an absent key is treated as 0.
                        put(
                            "face_detection_supported",
                            (characteristics.get(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT)
                                ?: 0) != 0
                        )
                        // Both compensation bounds must be nonzero: a range of (-12, 12) gives
                        // true, and (0, 0) or an absent key gives false.
                        put(
                            "ev_compensation_supported",
                            characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE)
                                ?.let { it.upper != 0 && it.lower != 0 } ?: false
                        )
                        // Metering counts as supported when at least one auto-exposure region may
                        // be set, and an absent key is treated as 0.
                        put(
                            "ev_metering_supported",
                            (characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) ?: 0) != 0
                        )
                    }
                )
            }
        }
        return array
    }
}
