package imaging

import com.belritra.datacapture.core.common.graphic.Channel
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer

/**
 * Pixel layout of a native image buffer: YUV camera frames (Y, U and V planes) or interleaved
 * ARGB images.
 */
enum class ImageFormat {
    ARGB,
    YUV
}

/**
 * A buffer whose planes carry the Y, U and V channels is a YUV frame; any other buffer is read as
 * ARGB.
 */
fun imageFormatOf(buffer: NativeImageBuffer): ImageFormat {
    val channels = buffer.planes.map { it.channel }.toSet()
    return if (channels.containsAll(listOf(Channel.Y, Channel.U, Channel.V))) ImageFormat.YUV else ImageFormat.ARGB
}
