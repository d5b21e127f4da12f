/*
 * Scan failure reasons reported to callers, with DEFAULT for anything unmapped.
 */
package document.scan

enum class DocumentScanError {
    NOT_ACCEPTED_DOCUMENT_TYPE,
    TIMEOUT,
    DOCUMENT_EXPIRED,
    INF_AGE_NOT_MATCH,
    CHD_AGE_NOT_MATCH,
    DEFAULT
}
