package com.belnevio.sse.core.payload

import com.belnevio.sse.ext.base64Encode
import kotlinx.coroutines.CoroutineScope

// Encodes the given bytes as Base64.
internal fun base64EncodeCoroutine(bytes: ByteArray): suspend CoroutineScope.() -> String = {
    bytes.base64Encode()
}
