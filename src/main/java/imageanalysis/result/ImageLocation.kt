package imageanalysis.result

/**
 * Where a field or an image lies in the input image: its top left corner and its size, in pixels.
 */
data class ImageLocation(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float
)
