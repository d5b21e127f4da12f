package com.belritra.datacapture.core.source

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import bridge.AppContext

/**
 * A device camera used as the frame source of a data capture context: its camera id, its position,
 * the settings it runs with and the state it was asked to switch to.
 */
class Camera private constructor(
    val cameraId: String,
    val position: CameraPosition,
    settings: CameraSettings?
) {
    var settings: CameraSettings = settings ?: CameraSettings()
        private set

    /** The state the camera was last asked to switch to. */
    @Volatile
    var desiredState: FrameSourceState = FrameSourceState.OFF
        private set

    /** Replaces the settings the camera runs with. */
    fun applySettings(settings: CameraSettings) {
        this.settings = settings
    }

    /** Switches the camera to the desired state (shrunk name kept as the code names it). */
    fun o(state: FrameSourceState) {
        desiredState = state
    }

    companion object {
        /**
         * The world-facing (back) camera with the given settings, or null when the device has
         * none or the camera service can't be reached.
         */
        @JvmStatic
        @JvmOverloads
        fun getDefaultCamera(settings: CameraSettings? = null): Camera? {
            val manager = AppContext.applicationContext
                .getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return null
            val id = try {
                manager.cameraIdList.firstOrNull {
                    manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) ==
                        CameraCharacteristics.LENS_FACING_BACK
                }
            } catch (e: CameraAccessException) {
                null
            } ?: return null
            return Camera(id, CameraPosition.WORLD_FACING, settings)
        }
    }
}
