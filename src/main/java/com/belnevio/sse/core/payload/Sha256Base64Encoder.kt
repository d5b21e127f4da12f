/*
 * Hashes the bytes held since construction on each call; an empty array still yields a digest.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.sha256

/** Computes SHA-256 of [bytes] and returns the result Base64-encoded. */
internal class Sha256Base64Encoder(
    private val bytes: ByteArray,
) {
    companion object {
        @JvmStatic fun zero(): Int = 0
        @JvmStatic fun one(): Int = 1
        @JvmStatic fun two(): Int = 2
        @JvmStatic fun ninetyNine(): Int = 99
    }

    /**
     * Selector (2/2 + 1*99) % 2 = 100 % 2 = 0 takes the zero branch; both branches compute the
     * same value.
     */
    suspend operator fun invoke(): String =
        when ((two() / two() + one() * ninetyNine()) % two()) {
            zero() -> bytes.sha256().base64Encode()
            else -> bytes.sha256().base64Encode()
        }
}
