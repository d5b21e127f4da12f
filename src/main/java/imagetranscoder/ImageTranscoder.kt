package imagetranscoder

import android.graphics.ColorSpace
import com.facebook.imagepipeline.image.EncodedImage
import java.io.IOException
import java.io.OutputStream
import com.facebook.imageformat.ImageFormat
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.transcoder.ImageTranscodeResult as TranscodeResult

/** Contract to define transcoding functionality. */
interface ImageTranscoder {

    /** Returns a String that identifies the underlying transcoder. */
    val identifier: String

    /** Checks whether an image can be transcoded into `targetImageFormat`. */
    fun canTranscode(targetImageFormat: ImageFormat): Boolean

    /**
     * Transcode the given source image into the expected image format and write to the OutputStream.
     *
     * @param source Input image acting as source for transcoding
     * @param destination Output stream
     * @param rotationOptions Rotation options (how the source image should be rotated for the
     * result)
     * @param resizeOptions Resize options (how the source image should be resized for the result)
     * @param outputFormat Target image format
     * @param targetQuality the desired quality for the output image
     * @param targetColorSpace the desired color space for the output image
     *
     * @throws IOException on failure to read or write image data
     *
     * @see [ResizeOptions]
     *
     * @see [RotationOptions]
     */
    @Throws(IOException::class)
    fun transcode(
        source: EncodedImage?,
        destination: OutputStream?,
        rotationOptions: RotationOptions?,
        resizeOptions: ResizeOptions?,
        outputFormat: ImageFormat?,
        targetQuality: Int?,
        targetColorSpace: ColorSpace?
    ): TranscodeResult?

    /** Returns whether the transcoder can transcode the given image for the given rotation options and resize options.
     *
     * @param source Input image acting as source for transcoding
     * @param rotationOptions Rotation options (how the source image should be rotated for the
     * result)
     * @param resizeOptions Resize options (how the source image should be resized for the result)
     */
    fun canTranscodeImage(
        source: EncodedImage?,
        rotationOptions: RotationOptions?,
        resizeOptions: ResizeOptions?
    ): Boolean
}
