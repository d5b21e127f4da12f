package settings

import com.belritra.datacapture.core.source.CameraSettings

/**
 * Takes camera settings to apply to the running camera; runnable (when given) runs once they are
 * applied (app.camera.ResolutionController).
 */
interface CameraSettingsHandler {
    fun applySettings(cameraSettings: CameraSettings, runnable: Runnable?)
}
