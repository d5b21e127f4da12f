package com.belnevio.sse.models

/**
 * The server's keys from the server keys message: the key the SDK verifies server signatures
 * with, the key it encrypts payload keys with, and the signature over both.
 */
data class ServerKeys(
    val signingPubKey: String,
    val encryptionPubKey: String,
    val signature: String
)
