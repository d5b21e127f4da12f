package com.belnevio.sse.core.payload

import com.belnevio.sse.ext.base64Decode
import kotlinx.coroutines.CoroutineScope

// Reads the stored public verification key and decodes it from Base64.
internal fun publicKeyReadCoroutine(core: OpaqueObjectCore): suspend CoroutineScope.() -> ByteArray = {
    core.storage.getPlainText("a_publicVerificationKey")!!.base64Decode()
}
