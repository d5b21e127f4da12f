/*
 * Keeps the camera settings last sent through this controller and hands each change to the camera
 * source. setResolutionPreset edits the stored settings by preset name, while applySettings
 * replaces them and passes on its runnable. Both share the settings field, so a later preset edits
 * whatever applySettings stored.
 */
package app.camera

import com.belritra.datacapture.core.internal.sdk.extensions.b
import com.belritra.datacapture.core.source.TorchState
import com.belritra.datacapture.core.source.a_2
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.core.source.CameraSettings
import com.belritra.datacapture.core.source.j_2
import logging.Logger
import settings.CameraSettingsHandler
import settings.DefaultCameraSettingsHandler

class ResolutionController(source: Camera) : CameraSettingsHandler, ResolutionHost {

    private val source: a_2
    private val handler: CameraSettingsHandler
    private var settings: CameraSettings? = null
    private var torchState: TorchState

    init {
        handler = DefaultCameraSettingsHandler()
        this.source = source
        torchState = TorchState.OFF
        source.f(torchState)
    }

    override fun setResolutionPreset(preset: String) {
        // The first call starts from a new CameraSettings; later calls keep earlier changes.
        val cameraSettings = settings ?: CameraSettings()

        // "quadHd" is stored as a flag instead of a named resolution
        if (preset == "quadHd") {
            cameraSettings.h("quadHd", true)
        } else {
            try {
                val resolution = j_2.a(preset)
                cameraSettings.g(resolution)
                // A named preset clears the quadHd flag that an earlier "quadHd" call set.
                cameraSettings.h("quadHd", false)
            } catch (e: Throwable) {
                // An unparsable preset such as "foo" is only logged, and the unchanged settings
                // are still stored and applied.
                Logger.log("$preset is not a valid resolution")
            }
        }

        settings = cameraSettings
        source.e(cameraSettings).b(null)
    }

    override fun applySettings(cameraSettings: CameraSettings, runnable: Runnable?) {
        settings = cameraSettings
        source.e(cameraSettings).b(runnable)
    }
}
