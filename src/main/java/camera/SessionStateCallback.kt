package camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.view.Surface

/**
 * Follows the configuration of a capture session made by CaptureSessionStarter. Once configured,
 * the repeating request (preview and reader surfaces) runs and the session's controller is handed
 * to the frame processor; a failed configuration resets the camera session.
 */
class SessionStateCallback(
    private val frameProcessor: CameraSessionMarker,
    private val cameraDevice: CameraDevice,
    private val previewSurface: Surface,
    private val imageReader: ImageReader,
    private val imageProcessor: ImageReader.OnImageAvailableListener,
    private val handler: Handler,
    private val request: CaptureRequest.Builder
) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(session: CameraCaptureSession) {
        val processor = frameProcessor as FrameProcessor
        request.addTarget(imageReader.surface)
        val controller = CameraTorchController(session, request, handler, imageReader)
        if (controller.start()) {
            processor.handleEvent(ComplimentaryType(controller))
        } else {
            controller.release()
            processor.handleEvent(DefaultOptions.INSTANCE)
        }
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        session.close()
        imageReader.close()
        (frameProcessor as FrameProcessor).handleEvent(DefaultOptions.INSTANCE)
    }
}
