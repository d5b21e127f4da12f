package imageanalysis.result

/**
 * A field of a document that recognition can extract.
 */
enum class DocumentField {
;
}
