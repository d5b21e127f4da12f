package com.belritra.datacapture.core.source

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import bridge.AppContext
import camera.CameraController
import camera.CameraInfo
import camera.CameraInfoProvider
import camera.CameraOpener
import camera.CameraSession
import camera.CameraStarter
import camera.FrameCallback
import camera.PreviewSurfaceCallback
import com.belritra.datacapture.core.internal.sdk.data.b_2 as PreviewSource
import java.util.concurrent.CompletableFuture
import settings.CameraSettings as CaptureLimits

/**
 * A device camera used as the frame source of a data capture context: its camera id, its position,
 * the settings it runs with and the state it was asked to switch to.
 */
class Camera private constructor(
    val cameraId: String,
    val position: CameraPosition,
    settings: CameraSettings?
) : a_2, h {
    var settings: CameraSettings = settings ?: CameraSettings()
        private set

    /** The state the camera was last asked to switch to. */
    @Volatile
    var desiredState: FrameSourceState = FrameSourceState.OFF
        private set

    /** The torch state the camera was last asked for. */
    @Volatile
    var desiredTorchState: TorchState = TorchState.OFF
        private set

    override fun f(torchState: TorchState) {
        desiredTorchState = torchState
    }

    /** Applies the settings; they take effect at once, so the future is already complete. */
    override fun e(settings: CameraSettings): CompletableFuture<Unit> {
        applySettings(settings)
        return CompletableFuture.completedFuture(Unit)
    }

    /** Replaces the settings the camera runs with. */
    fun applySettings(settings: CameraSettings) {
        this.settings = settings
    }

    /** The state the camera is in now: ON while its capture session runs. */
    @Volatile
    var currentState: FrameSourceState = FrameSourceState.OFF
        private set

    /** The camera engine (camera.CameraSession) while the camera is switched on, else null. */
    private var session: CameraSession? = null

    private var controller: CameraController? = null

    /** The preview timestamps of this camera's captures. */
    private val previewSource = PreviewSource()

    /** The texture the preview is drawn into (DataCaptureView), once it is available. */
    private var previewTexture: SurfaceTexture? = null

    /**
     * Switches the camera to the desired state (shrunk name kept as the code names it): ON opens
     * the device and runs its capture session, any other state stops and closes it. The frames
     * are not taken by anyone on this side: the native context that processes them is missing.
     */
    fun o(state: FrameSourceState) {
        desiredState = state
        if (state == FrameSourceState.ON) startSession() else stopSession()
    }

    /** The texture of the view showing this camera; the capture session draws its preview there. */
    fun setPreviewTexture(texture: SurfaceTexture) {
        previewTexture = texture
        showPreview()
    }

    @Synchronized
    private fun startSession() {
        // A session that stopped by itself (its start failed) has released its thread: start anew.
        if (session?.handler != null) return
        val manager = AppContext.applicationContext
            .getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return
        val characteristics = try {
            manager.getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            return
        }
        val provider = CameraInfoProvider(
            CaptureLimits(false, FULL_HD_PIXELS, false),
            CameraInfo(cameraId, characteristics),
            settings
        )
        val session = CameraSession(provider, CameraOpener(manager), { currentState = it }, { })
        val callback: (Boolean) -> Unit = { }
        this.session = session
        controller = CameraController(session, FRAMES, callback)
        session.start(FRAMES, callback)
        showPreview()
    }

    @Synchronized
    private fun stopSession() {
        val session = session ?: return
        this.session = null
        controller = null
        // Stops on the camera thread; a session whose start failed is only released.
        val stop = Runnable { (session.pendingRequest as? CameraStarter)?.stop() ?: session.release() }
        session.handler?.post(stop) ?: stop.run()
    }

    @Synchronized
    private fun showPreview() {
        val texture = previewTexture ?: return
        val controller = controller ?: return
        val handler = controller.camera.handler ?: return
        PreviewSurfaceCallback(handler, controller, previewSource, 0).invoke(texture)
    }

    companion object {
        /** The frames the capture code works on (FrameProcessor crops their 1280x720 centre). */
        private val FRAMES = FrameCallback(1280, 720, 0)

        /** The pixel count of a full HD size, the preferred resolution's largest. */
        private const val FULL_HD_PIXELS = 1920 * 1080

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
