package com.belritra.datacapture.id.verification

/**
 * One data consistency check run over a captured ID: the same field, read from the different
 * zones of the document (visual zone, MRZ, barcode), is compared. NativeDataConsistencyResult
 * reports each check as passed, failed or skipped (when fewer than two zones hold the field).
 */
enum class DataConsistencyCheck {
    ISSUING_COUNTRY_COMPARISON,
    ISSUING_JURISDICTION_COMPARISON,
    DOCUMENT_NUMBER_COMPARISON,
    FULL_NAME_COMPARISON,
    DATE_OF_BIRTH_COMPARISON,
    DATE_OF_EXPIRY_COMPARISON,
    DATE_OF_ISSUE_COMPARISON,
    SEX_COMPARISON
}
