package com.belritra.datacapture.id.data

/**
 * Why a captured document was rejected rather than reported as captured.
 */
enum class RejectionReason {
    NOT_ACCEPTED_DOCUMENT_TYPE,
    TIMEOUT,
    DOCUMENT_EXPIRED;
}
