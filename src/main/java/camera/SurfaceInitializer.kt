package camera

import android.view.Surface

/**
 * Makes the preview surface of a SurfaceTextureSource on first use (its lazyHandle).
 */
class SurfaceInitializer(private val source: SurfaceTextureSource) : () -> Surface {
    override fun invoke(): Surface = Surface(source.surfaceTexture)
}
