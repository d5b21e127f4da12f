package messagehandler

import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.internal.sdk.common.graphics.NativeTextureBinding

/** What GlRenderThread hands its frame listener for each drawn frame. */
data class FrameParams(
    val transformMatrix: List<Float>,
    val texture: NativeTextureBinding,
    val size: Size2,
    val mirrored: Boolean
)
