package datacapture

import com.belritra.datacapture.core.internal.sdk.data.NativeCameraCaptureParameterKey
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameDataPool
import java.util.concurrent.atomic.AtomicInteger

/**
 * One camera frame as the camera session hands it on: the pooled native frame buffer it occupies,
 * the image's size, timestamp and luma plane, how it is to be rotated and mirrored, and the capture
 * parameters of the capture that made it. It is counted: each holder calls retain() and, when done,
 * release(); when the count falls back to zero the native buffer goes back to its pool.
 */
class FrameReference(
    private val frameData: NativeCameraFrameData,
    private val pool: NativeCameraFrameDataPool,
    val width: Int,
    val height: Int,
    val timestamp: Long,
    val luma: ByteArray,
    val rotation: Int,
    val mirrored: Boolean,
    val displayRotation: Int,
    val captureParameters: Map<NativeCameraCaptureParameterKey, Any>
) {
    private val count = AtomicInteger(0)

    fun retain() {
        count.incrementAndGet()
    }

    fun release() {
        if (count.decrementAndGet() == 0) {
            pool.returnToPool(frameData)
        }
    }
}
