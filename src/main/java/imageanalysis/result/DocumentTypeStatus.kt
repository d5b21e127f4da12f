package imageanalysis.result

/**
 * Whether the document type is supported.
 */
enum class DocumentTypeStatus {
;
}
