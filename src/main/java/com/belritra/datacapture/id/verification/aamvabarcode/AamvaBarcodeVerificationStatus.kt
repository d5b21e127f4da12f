package com.belritra.datacapture.id.verification.aamvabarcode

/** The outcome of verifying an AAMVA barcode against its issuer's format. */
enum class AamvaBarcodeVerificationStatus {
    AUTHENTIC,
    MAYBE_FORGED,
    FORGED,
}
