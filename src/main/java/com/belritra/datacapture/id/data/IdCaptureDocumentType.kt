package com.belritra.datacapture.id.data

/**
 * The kinds of identity document that ID capture recognises and that a document selection names.
 */
enum class IdCaptureDocumentType {
    ID_CARD,
    DRIVER_LICENSE,
    PASSPORT,
    VISA_ICAO,
    REGION_SPECIFIC,
    RESIDENCE_PERMIT,
    HEALTH_INSURANCE_CARD;
}
