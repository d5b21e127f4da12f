package com.microblink.core.ping

/**
 * A payload signed by the native scanning session, with the parameters sent beside it.
 */
class SignedPayload(
    val payload: String,
    val signature: String,
    val keyId: String,
    val params: MutableMap<String?, String?>,
) {
    companion object {
        private const val PARAM_REQUEST_ID = "requestId"

        /**
         * Reads the native signed payload; a 0 pointer, or a payload native code left empty,
         * gives null.
         */
        fun create(nativeSignedPayload: Long, requestId: String): SignedPayload? {
            if (nativeSignedPayload == 0L) {
                return null
            }
            val payload = nativeGetPayload(nativeSignedPayload) ?: return null
            val signature = nativeGetSignature(nativeSignedPayload) ?: return null
            val keyId = nativeGetKeyId(nativeSignedPayload) ?: return null
            return SignedPayload(
                payload = payload,
                signature = signature,
                keyId = keyId,
                params = hashMapOf<String?, String?>(PARAM_REQUEST_ID to requestId),
            )
        }

        @JvmStatic
        private external fun nativeGetPayload(nativeSignedPayload: Long): String?

        @JvmStatic
        private external fun nativeGetSignature(nativeSignedPayload: Long): String?

        @JvmStatic
        private external fun nativeGetKeyId(nativeSignedPayload: Long): String?
    }
}
