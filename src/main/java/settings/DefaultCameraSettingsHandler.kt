package settings

import com.belritra.datacapture.core.internal.sdk.extensions.b
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.CameraSettings

/**
 * Applies camera settings to the device's default (world-facing) camera; runnable runs once they
 * are applied. Without such a camera nothing is applied and runnable does not run.
 */
class DefaultCameraSettingsHandler : CameraSettingsHandler {
    override fun applySettings(cameraSettings: CameraSettings, runnable: Runnable?) {
        Camera.getDefaultCamera()?.e(cameraSettings)?.b(runnable)
    }
}
