/*
 * Maps a native image buffer to a pixel format family using the channel of its first plane.
 */
package imageformat

import com.belritra.datacapture.core.common.graphic.Channel
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import errors.ErrorReporter

fun NativeImageBuffer.toPixelFormat(): PixelFormat? {
    // The buffer is expected to have at least one plane.
    return when (this.planes[0].channel) {
        Channel.A,
        Channel.R,
        Channel.G,
        Channel.B -> PixelFormat.ARGB
        // D is grouped with the YUV channels.
        Channel.Y,
        Channel.U,
        Channel.V,
        Channel.D -> PixelFormat.YUV
        else -> {
            // Unknown channels are reported and then give null instead of throwing.
            ErrorReporter.reportUnexpectedValue()
            null
        }
    }
}
