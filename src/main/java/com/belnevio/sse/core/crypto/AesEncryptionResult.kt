package com.belnevio.sse.core.crypto

import javax.crypto.SecretKey

/**
 * Result of an AES encryption: the IV, the key that was used and the encrypted data.
 *
 * @property iv Initialization vector used for the encryption
 * @property aesKey The AES key used for encryption
 * @property encryptedData The encrypted data
 */
data class AesEncryptionResult(
    val iv: ByteArray,
    val aesKey: SecretKey,
    val encryptedData: ByteArray
)
