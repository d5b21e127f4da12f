/*
 * Reacts to a new preview SurfaceTexture by posting the setup to the handler's thread. There the
 * texture, b_2 settings and texture id become a SurfaceTextureSource that is set as the camera's
 * configuration. A new session, using the original settings and a FrameProcessor, is only created
 * when the camera already has both a device and a handler.
 */
package camera

import android.graphics.SurfaceTexture
import android.os.Handler
import com.belritra.datacapture.core.internal.sdk.data.b_2

internal class PreviewSurfaceCallback(
    private val handler: Handler,
    owner: CameraController,
    private val settings: b_2,
    private val textureId: Int
) : Function1<SurfaceTexture, Unit> {
    /**
     * Kept typed as Provider and cast back to CameraController in configurePreview; the
     * constructor only accepts a CameraController, so the cast holds.
     */
    private val owner: Provider = owner

    override fun invoke(texture: SurfaceTexture) {
        onSurfaceTexture(texture)
    }

    /**
     * Hands the surface texture over to the handler's thread for preview setup.
     */
    fun onSurfaceTexture(surfaceTexture: SurfaceTexture) {
        handler.post { configurePreview(owner, settings, surfaceTexture, textureId) }
    }

    companion object {

        // Stores the new texture source and restarts the session when the camera is open.
        private fun configurePreview(
            owner: Provider,
            settings: b_2,
            surfaceTexture: SurfaceTexture,
            textureId: Int
        ) {
            val dataSource = SurfaceTextureSource(settings, surfaceTexture, textureId)
            val controller2 = owner as CameraController
            val camera = controller2.camera
            // Assigned before the device check, so the new source is kept for later even when no
            // session can be started now.
            camera.configuration = dataSource
            val originalSettings = controller2.settings
            val callback = controller2.callback
            val device = camera.device
            val handler = camera.handler
            if (device != null && handler != null) {
                // The torch, if any, is released before the replacement session is created.
                camera.torch?.release()
                camera.sessionStarter.createSession(
                    handler = handler,
                    device = device,
                    identifier = camera.identifier,
                    config = dataSource,
                    callback = originalSettings,
                    marker = FrameProcessor(camera, callback, dataSource)
                )
            }
        }

    }
}
