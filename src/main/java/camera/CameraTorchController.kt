package camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.media.ImageReader
import android.os.Handler

/**
 * Controls one configured capture session: runs its repeating request (whose capture events go to
 * the listener the camera session sets), switches the torch and the focus mode on that request,
 * and closes the session and its image reader on release.
 */
class CameraTorchController(
    private val session: CameraCaptureSession,
    private val request: CaptureRequest.Builder,
    private val handler: Handler,
    private val imageReader: ImageReader
) : CameraTorch, Constants {

    /** Receives the capture events of the repeating request (the camera session); null: dropped. */
    @Volatile
    var listener: Constants? = null

    private val captureCallback = SessionCaptureCallback(this)

    override fun dispatch(event: Any?) {
        listener?.dispatch(event)
    }

    /** Starts (or updates) the repeating request; false when the session refuses it. */
    fun start(): Boolean = try {
        session.setRepeatingRequest(request.build(), captureCallback, handler)
        true
    } catch (e: CameraAccessException) {
        e.printStackTrace()
        false
    } catch (e: IllegalStateException) {
        e.printStackTrace()
        false
    }

    /** Turns the torch off. */
    fun disable() {
        request.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF)
        start()
    }

    /** Continuous auto-focus in the given regions (null: the whole frame). */
    fun focusContinuously(regions: Array<MeteringRectangle>?) {
        request.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        request.set(CaptureRequest.CONTROL_AF_REGIONS, regions)
        request.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE)
        start()
    }

    /**
     * One auto-focus scan in the given regions: the trigger is sent with a single capture, then the
     * repeating request keeps the lens where the scan left it.
     */
    fun focusOnce(regions: Array<MeteringRectangle>?) {
        request.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO)
        request.set(CaptureRequest.CONTROL_AF_REGIONS, regions)
        request.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)
        try {
            session.capture(request.build(), captureCallback, handler)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        request.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE)
        start()
    }

    override fun release() {
        listener = null
        try {
            session.close()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        imageReader.close()
    }
}
