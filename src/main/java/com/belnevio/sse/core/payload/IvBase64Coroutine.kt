package com.belnevio.sse.core.payload

import com.belnevio.sse.core.crypto.AesEncryptionResult
import com.belnevio.sse.ext.base64Encode
import kotlinx.coroutines.CoroutineScope

// Encodes the IV of an AES encryption result as Base64.
internal fun ivBase64Coroutine(result: AesEncryptionResult): suspend CoroutineScope.() -> String = {
    result.iv.base64Encode()
}
