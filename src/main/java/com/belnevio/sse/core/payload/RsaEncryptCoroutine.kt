package com.belnevio.sse.core.payload

import com.belnevio.sse.core.crypto.ICrypto
import com.belnevio.sse.ext.base64Encode
import javax.crypto.SecretKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Waits for the public key bytes, RSA-encrypts the secret key with them and returns the result as Base64.
internal fun rsaEncryptCoroutine(
    core: OpaqueObjectCore,
    publicKey: Deferred<ByteArray>,
    key: SecretKey
): suspend CoroutineScope.() -> String = {
    val crypto: ICrypto = core.crypto
    val publicKeyBytes = publicKey.await()
    val encoded: ByteArray = key.encoded
    crypto.encryptRsa(publicKeyBytes, encoded).base64Encode()
}
