package imageanalysis.result

/**
 * The rotation of the document in the frame.
 */
enum class DocumentRotation {
;
}
