package com.belnevio.sse.core.crypto

import java.security.PrivateKey
import java.security.PublicKey

/**
 * Holds the public and private RSA keys.
 *
 * @property publicKey The RSA public key
 * @property privateKey The RSA private key
 */
data class RsaKeyPair(
    val publicKey: PublicKey,
    val privateKey: PrivateKey,
)
