package com.belnevio.sse.core.api

import com.belnevio.errorIM
import com.belnevio.sse.core.payload.OpaqueObjectCore
import com.belnevio.sse.serialization.JsonSerializationService

internal class ApiCore(
    private val opaqueCore: OpaqueObjectCore,
    private val jsonService: JsonSerializationService
) {

    /**
     * Checks initialization before asking opaqueCore for the pending-messages payload, then
     * returns the serialized JSON as bytes.
     */
    suspend fun generatePendingMessagesRequest(uID: String): ByteArray {
        requireInitialized()
        val json = opaqueCore.generatePendingMessagesRequest(uID)
        // toByteArray() with no charset argument encodes as UTF-8.
        return jsonService.serialize(json).toByteArray()
    }

    suspend fun generateRegistration(
        customLog: Map<String, String>?,
        deviceToken: String?
    ): ByteArray {
        requireInitialized()
        val json = opaqueCore.generateRegistrationPayload(customLog, deviceToken)
        return jsonService.serialize(json).toByteArray()
    }

    /**
     * Unlike the other builders this skips requireInitialized, and a blank or whitespace-only
     * payload returns null after logging rather than throwing.
     */
    suspend fun generateUbaPayload(payload:String): ByteArray?{
        if(payload.isBlank()){
            errorIM("Uba Payload is empty", "", "")
            return null
        }
        val json = opaqueCore.generateUbaPayload(payload)
        return jsonService.serialize(json).toByteArray()
    }
}
