/*
 * Creates a new NativeCopiedCameraTexture each time this function object is invoked.
 */
package messagehandler

import com.belritra.datacapture.core.internal.module.ui.video.NativeCopiedCameraTexture

internal object CameraTextureFactory : () -> NativeCopiedCameraTexture {
    override fun invoke() = NativeCopiedCameraTexture.create()
}
