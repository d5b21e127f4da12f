package imagetranscoder

import com.facebook.imageformat.ImageFormat

/** Factory that creates ImageTranscoder.  */
interface ImageTranscoderFactory {

    /**
     * Creates an image transcoder for the given image format.
     */
    fun createImageTranscoder(
        imageFormat: ImageFormat,
        isResizingEnabled: Boolean
    ): ImageTranscoder?
}
