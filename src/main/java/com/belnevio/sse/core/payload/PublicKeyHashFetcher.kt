/*
 * Fingerprints the key held in the core's storage, reading it afresh on each call so a replaced
 * key yields a new hash.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.ext.base64Decode
import com.belnevio.sse.ext.sha256
import com.belnevio.sse.ext.toHex

/**
 * Hex-encoded SHA-256 of the base64-decoded "a_publicSDKToServerKey" value
 * read from secure storage.
 */
internal class PublicKeyHashFetcher(
    private val core: OpaqueObjectCore,
) {
    companion object {
        @JvmStatic fun zero(): Int = 0
        @JvmStatic fun one(): Int = 1
        @JvmStatic fun two(): Int = 2
        @JvmStatic fun twelve(): Int = 12
    }

    /**
     * Selector (2/2 + 1*12) % 2 = 13 % 2 = 1 runs else; the !! throws NullPointerException when
     * the key is absent.
     */
    suspend operator fun invoke(): String =
        when ((two() / two() + one() * twelve()) % two()) {
            zero() -> core.storage.getPlainText("a_publicSDKToServerKey")!!.base64Decode().sha256().toHex()
            else -> core.storage.getPlainText("a_publicSDKToServerKey")!!.base64Decode().sha256().toHex()
        }
}
