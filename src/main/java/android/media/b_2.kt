package android.media

import android.graphics.ImageFormat
import com.belritra.datacapture.core.common.graphic.Channel
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import java.nio.ByteBuffer

/**
 * A YUV_420_888 camera image over the planes of a native image buffer (shrunk name kept as the
 * code names it), so the buffer can be handed to code that reads camera images. Planes come in
 * Y, U, V order; the image owns no memory, so closing it frees nothing.
 */
class b_2(private val buffer: NativeImageBuffer) : Image() {

    private val imagePlanes: Array<Image.Plane> = listOf(Channel.Y, Channel.U, Channel.V)
        .mapNotNull { channel -> buffer.planes.firstOrNull { it.channel == channel } }
        .map { plane ->
            object : Image.Plane() {
                override fun getRowStride(): Int = plane.rowStride
                override fun getPixelStride(): Int = plane.pixelStride
                override fun getBuffer(): ByteBuffer = plane.data
            }
        }
        .toTypedArray()

    override fun getFormat(): Int = ImageFormat.YUV_420_888

    override fun getWidth(): Int = buffer.width

    override fun getHeight(): Int = buffer.height

    override fun getTimestamp(): Long = 0L

    override fun getTransform(): Int = 0

    override fun getScalingMode(): Int = 0

    override fun getPlanes(): Array<Image.Plane> = imagePlanes

    override fun close() {
    }
}
