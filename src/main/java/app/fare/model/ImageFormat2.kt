package app.fare.model

/**
 * Wraps a file extension, and the companion exposes JPG as the default format.
 */
class ImageFormat2(val extension: String) {
    companion object {
        private val PNG_FORMAT = ImageFormat2(extension = ".png")
        private val JPG_FORMAT = ImageFormat2(extension = ".jpg")

        val defaultFormat: ImageFormat2 = JPG_FORMAT
    }
}
