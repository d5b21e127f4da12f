package imageanalysis.result

/**
 * The orientation of the document in the frame.
 */
enum class DocumentOrientation {
;
}
