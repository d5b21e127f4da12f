package messagehandler

import com.belritra.datacapture.core.internal.module.ui.video.NativeCopiedCameraTexture

/**
 * Copied camera textures of GlRenderThread: the one last filled ([current]), the one last drawn
 * ([last]), the free ones ([available]) and every one made so far ([all]).
 */
class TexturePool(val factory: () -> NativeCopiedCameraTexture = CameraTextureFactory) {
    var current: NativeCopiedCameraTexture? = null
    var last: NativeCopiedCameraTexture? = null
    val available = ArrayList<NativeCopiedCameraTexture>()
    val all = ArrayList<NativeCopiedCameraTexture>()
}
