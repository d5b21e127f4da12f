package camera

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.view.Surface

/**
 * Builds the request a capture session is configured with (its session parameters): preview
 * template, targeting both the preview surface and the image reader's surface.
 */
object BaggageRestriction {
    fun createRequestBuilder(
        cameraDevice: CameraDevice,
        previewSurface: Surface,
        imageReaderSurface: Surface
    ): CaptureRequest.Builder {
        val builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        builder.addTarget(previewSurface)
        builder.addTarget(imageReaderSurface)
        return builder
    }
}
