package com.belnevio.sse.models

/**
 * One stored biometric authentication outcome and when it happened.
 */
data class BiometricResult(
    val result: String?,
    val dateTime: String
)
