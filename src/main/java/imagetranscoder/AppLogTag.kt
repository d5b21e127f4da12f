package imagetranscoder

import android.graphics.ColorSpace
import com.facebook.imageformat.ImageFormat
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.imagepipeline.transcoder.ImageTranscodeResult
import com.facebook.imagepipeline.transcoder.SimpleImageTranscoder
import java.io.OutputStream

/**
 * The transcoder ImageTranscoderFactory2 hands out for every format: Android's Bitmap encoder,
 * resizing only when isResizingEnabled, never beyond maxBitmapSize (Fresco's SimpleImageTranscoder).
 */
class AppLogTag(isResizingEnabled: Boolean, maxBitmapSize: Int) : ImageTranscoder {
    private val transcoder = SimpleImageTranscoder(isResizingEnabled, maxBitmapSize)

    override val identifier: String
        get() = transcoder.identifier

    override fun canTranscode(targetImageFormat: ImageFormat): Boolean =
        transcoder.canTranscode(targetImageFormat)

    override fun transcode(
        source: EncodedImage?,
        destination: OutputStream?,
        rotationOptions: RotationOptions?,
        resizeOptions: ResizeOptions?,
        outputFormat: ImageFormat?,
        targetQuality: Int?,
        targetColorSpace: ColorSpace?
    ): ImageTranscodeResult? = transcoder.transcode(
        requireNotNull(source), requireNotNull(destination), rotationOptions, resizeOptions,
        outputFormat, targetQuality, targetColorSpace
    )

    override fun canTranscodeImage(
        source: EncodedImage?,
        rotationOptions: RotationOptions?,
        resizeOptions: ResizeOptions?
    ): Boolean = transcoder.canResize(requireNotNull(source), rotationOptions, resizeOptions)
}
