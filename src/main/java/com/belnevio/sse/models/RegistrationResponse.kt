package com.belnevio.sse.models

/**
 * The server's answer to a registration: risk models, signature lists, the versions of the lists
 * and the broadcast keys.
 */
data class RegistrationResponse(
    val mlResponse: MobileRiskModelResponse?,
    val signatureList: List<SignatureList>,
    val versions: Map<String, String>,
    val broadcastkey: BroadcastKey?
) {
    /** Keys the server broadcasts to every device, by name. */
    data class BroadcastKey(
        val type: String?,
        val data: Map<String, String>?
    )
}
