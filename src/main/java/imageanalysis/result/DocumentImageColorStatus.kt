package imageanalysis.result

/**
 * Whether the document image is in color or black and white.
 */
enum class DocumentImageColorStatus {
;
}
