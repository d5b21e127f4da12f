package com.belritra.datacapture.id.data

/**
 * Whether a US driver's licence or ID card is REAL ID compliant.
 */
enum class UsRealIdStatus {
    REAL_ID_COMPLIANT,
    NOT_REAL_ID_COMPLIANT,
    NOT_AVAILABLE;
}
