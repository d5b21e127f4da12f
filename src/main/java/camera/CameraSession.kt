package camera

import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.MeteringRectangle
import android.os.Handler
import android.os.HandlerThread
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise
import com.belritra.datacapture.core.source.FrameSourceState
import datacapture.FrameReference

/**
 * One camera driven through camera2 for the capture SDK. start() opens the device on the camera's
 * own handler thread (CameraOpener, CameraStateCallback); once the preview surface is known
 * (PreviewSurfaceCallback sets the configuration) a capture session is made (CaptureSessionStarter)
 * and its controller, the torch, is adopted while the start request stands. The session's capture
 * events come back through dispatch(), each frame goes to frameCallback (FrameProcessor), and
 * state changes to stateCallback.
 */
class CameraSession(
    @JvmField val identifier: CameraIdentifier,
    private val opener: CameraOpener,
    @JvmField val stateCallback: (FrameSourceState) -> Unit,
    @JvmField val frameCallback: (FrameReference) -> Unit
) : Constants {

    /** Holds the frame data pool and the latest completed capture (FrameDataHolder). */
    @JvmField
    val listener: Listener = FrameDataHolder(identifier as CameraInfoProvider)

    @JvmField
    internal val sessionStarter = CaptureSessionStarter()

    @JvmField
    var device: CameraDevice? = null

    /** The preview output (SurfaceTextureSource); kept even while the camera is closed. */
    @JvmField
    var configuration: CameraConfiguration? = null

    /** The running capture session's controller, or null. */
    @JvmField
    var torch: CameraTorch? = null

    @JvmField
    var running = false

    /** The handler of the camera thread; null while the camera is not started. */
    @Volatile
    var handler: Handler? = null
        private set

    private var handlerThread: HandlerThread? = null

    private var active = false

    /**
     * The start request (the CameraStarter) while the camera is wanted on, or null; each capture
     * session made meanwhile (also one remade for a new preview surface) is adopted.
     */
    var pendingRequest: Any? = null

    /** The capture session controller adopted for the start request; it becomes the torch. */
    var pendingValue: CameraTorch? = null
        set(value) {
            field = value
            torch = value
            (value as? CameraTorchController)?.listener = this
            running = value != null
            setActive(value != null)
        }

    /** 1: single-shot focus; any other value: continuous focus. */
    var focusMode = 0

    /** The focus area in frame coordinates (0..1), or null for the whole frame. */
    var focusArea: RectF? = null

    val sceneState = SceneChangeState()

    /** Focus promises waiting for the next completed capture. */
    private val focusPromises = ArrayList<NativeWrappedPromise>()

    /**
     * Opens the camera for frames as settings asks; callback is told true once the capture session
     * runs, false when it fails or stops.
     */
    fun start(settings: FrameCallback, callback: (Boolean) -> Unit) {
        val thread = HandlerThread("camera-session").also { it.start() }
        handlerThread = thread
        val cameraHandler = Handler(thread.looper)
        handler = cameraHandler
        val starter = CameraStarter(this, settings, callback)
        pendingRequest = starter
        opener.openCamera(cameraHandler, (identifier as CameraInfoProvider).deviceInfo.id, starter)
    }

    /** Reports ON when activated and OFF when deactivated; a repeated value reports nothing. */
    fun setActive(active: Boolean) {
        if (this.active != active) {
            this.active = active
            stateCallback(if (active) FrameSourceState.ON else FrameSourceState.OFF)
        }
    }

    /** The session failed or stops: its controller is dropped and the start request given up. */
    fun reset() {
        torch?.release()
        torch = null
        pendingRequest = null
        running = false
        setActive(false)
    }

    /** Closes the capture session and the device and ends the camera thread. */
    fun release() {
        reset()
        device?.close()
        device = null
        handler = null
        handlerThread?.quitSafely()
        handlerThread = null
        synchronized(focusPromises) {
            focusPromises.forEach { it.setError() }
            focusPromises.clear()
        }
    }

    fun startSingleShotFocusInArea(area: RectF?) {
        focusMode = 1
        focusArea = area
        sceneState.enabled = true
        (torch as? CameraTorchController)?.focusOnce(meteringRegions(area))
    }

    fun startContinuousFocusInArea(area: RectF?) {
        focusMode = 0
        focusArea = area
        sceneState.enabled = false
        (torch as? CameraTorchController)?.focusContinuously(meteringRegions(area))
    }

    /**
     * Events of the running session: a capture's start timestamp (the preview timestamp the frame
     * processor matches images against), a completed capture (kept for the next frame's capture
     * parameters; it settles the waiting focus promises) and a focus request to settle.
     */
    override fun dispatch(event: Any?) {
        when (event) {
            is Long -> (configuration as? SurfaceTextureSource)?.dataSource?.a(event)
            is SeatModel -> {
                (listener as FrameDataHolder).frameDataRef.set(event)
                val settled = synchronized(focusPromises) {
                    focusPromises.toList().also { focusPromises.clear() }
                }
                settled.forEach { it.setValue(true) }
            }
            is DialogResult -> synchronized(focusPromises) { focusPromises.add(event.promise) }
        }
    }

    /** The area as a metering region of the sensor's active array; null without an area. */
    private fun meteringRegions(area: RectF?): Array<MeteringRectangle>? {
        if (area == null) return null
        val provider = identifier as CameraInfoProvider
        val sensor = provider.characteristics.getValue(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as? Rect
            ?: return null
        val rect = Rect(
            (sensor.left + area.left * sensor.width()).toInt(),
            (sensor.top + area.top * sensor.height()).toInt(),
            (sensor.left + area.right * sensor.width()).toInt(),
            (sensor.top + area.bottom * sensor.height()).toInt()
        )
        return arrayOf(MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX))
    }
}
