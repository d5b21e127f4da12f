package diagnostics

import android.graphics.SurfaceTexture
import android.view.Choreographer

/**
 * What the GL render thread looked like when a frame failed: its mirror/flip flags, whether a frame
 * was scheduled and a surface attached, the time of the last drawn frame and the time the state
 * was taken, and the choreographer and surface texture in use (null when none).
 */
data class FrameState(
    val flipped: Boolean,
    val mirrored: Boolean,
    val frameScheduled: Boolean,
    val attached: Boolean,
    val lastFrameTime: Long,
    val now: Long,
    val choreographer: Choreographer?,
    val surfaceTexture: SurfaceTexture?
)
