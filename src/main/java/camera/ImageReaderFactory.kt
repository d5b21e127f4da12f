package camera

import android.graphics.ImageFormat
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.view.Surface

/**
 * Makes the YUV image reader of a capture session and the repeating preview request it runs.
 */
class ImageReaderFactory {

    /**
     * The repeating request of the session: preview template, targeting the preview surface (the
     * session adds the reader's surface once it is configured).
     */
    fun createRequest(cameraDevice: CameraDevice, previewSurface: Surface): CaptureRequest.Builder {
        val builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        builder.addTarget(previewSurface)
        return builder
    }

    companion object {
        /** Images the reader holds at once: one being processed, one being filled. */
        private const val MAX_IMAGES = 2

        /** A YUV_420_888 reader of the requested frame size. */
        fun create(callback: FrameCallback): ImageReader =
            ImageReader.newInstance(callback.width, callback.height, ImageFormat.YUV_420_888, MAX_IMAGES)
    }
}
