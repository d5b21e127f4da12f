/*
 * Base64-encodes the ciphertext of the AES result supplied at construction, once per call.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.core.crypto.AesEncryptionResult
import com.belnevio.sse.ext.base64Encode

/** Base64-encodes the encrypted AES output. */
internal class EncryptedDataEncoder(
    private val result: AesEncryptionResult,
) {
    companion object {
        @JvmStatic fun zero(): Int = 0
        @JvmStatic fun one(): Int = 1
        @JvmStatic fun two(): Int = 2
        @JvmStatic fun twentyNine(): Int = 29
    }

    /**
     * Selector (2/2 + 1*29) % 2 = 30 % 2 = 0 picks the first branch; both branches return the same
     * encoding.
     */
    suspend operator fun invoke(): String =
        when ((two() / two() + one() * twentyNine()) % two()) {
            zero() -> result.encryptedData.base64Encode()
            else -> result.encryptedData.base64Encode()
        }
}
