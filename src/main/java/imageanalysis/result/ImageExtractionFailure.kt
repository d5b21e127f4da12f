package imageanalysis.result

/**
 * An image that could not be extracted from the document.
 */
enum class ImageExtractionFailure {
;
}
