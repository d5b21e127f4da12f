package imageanalysis.result

/**
 * The side of the document an image or a result comes from.
 */
enum class ImageSide {
    First,
    Second;
}
