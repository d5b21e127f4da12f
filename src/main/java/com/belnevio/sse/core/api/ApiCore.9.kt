package com.belnevio.sse.core.api

import com.google.gson.reflect.TypeToken
import com.belnevio.errorIM
import com.belnevio.sse.core.payload.OpaqueObjectCore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.models.ErrorData
import com.belnevio.sse.models.Models
import com.belnevio.sse.models.RegistrationResponse
import com.belnevio.sse.models.ServerInstructionSet
import com.belnevio.sse.models.SigFileVersions
import com.belnevio.sse.models.SignatureData
import com.belnevio.sse.serialization.JsonSerializationService
import kotlin.time.b_2

// Decodes incoming payloads, sorting each response object by its type and storing the results,
// and checks entitlements.
class ApiCore(
    internal val opaqueCore: OpaqueObjectCore,
    internal val jsonService: JsonSerializationService,
    internal val securePreferences: SecurePreferencesImpl,
    private val entitlements: EntitlementsService
) {

    fun hasEntitlement(entitlement: Entitlements, defaultToTrue: Boolean) = entitlements.hasEntitlement(entitlement, defaultToTrue)

    /**
     * Returns null when the payload is empty or reports an expired license; otherwise returns
     * versions and message data collected from every object, in payload order.
     */
    fun handlePayload(opaqueObject: ByteArray): Map<String, Any>? {
        requireInitialized()
        // Empty input is rejected before decoding, with error code 1253.
        if (opaqueObject.isEmpty()) {
            errorIM("MISSING_PARAMETER : OPAQUE_OBJECT", "1253", "OpaqueObject is null or empty")
            b_2.a()
            return null
        }

        val proc = opaqueCore.handlePayload(opaqueObject)

        val keyMap = mutableMapOf<String, Any>()

        // Object types not listed below fall through the when and are ignored.
        proc.objs.forEach {

            when (it.type) {

                "registration_response" -> {

                    val rsp = jsonService.deserialize(it.data.toString(), RegistrationResponse::class.java)

                    Bio.trace()
                    rsp.mlResponse?.let { mlData ->
                        storeMlModels(mlData.data.models)
                    }

                    Bio.trace()
                    rsp.signatureList.forEach { sig ->
                        storeSignatureData(sig.data)
                    }

                    // Later objects can overwrite these version entries, since all cases write
                    // into the same map and the last put for a key wins.
                    keyMap.putAll(rsp.versions)

                    Bio.trace()
                    rsp.broadcastkey?.data?.forEach {

                        securePreferences.putString(ColorBoxes.COLORBOX_BLACK, it.key, it.value)
                    }
                }

                "broadcast_key_set" -> {
                    // A TypeToken keeps the generic key and value types, which a plain class
                    // literal would lose to erasure.
                    val typeToken = object : TypeToken<HashMap<String, String>>() {}.type
                    val payload: HashMap<String, String> = jsonService.deserialize(it.data.toString(), typeToken)

                    for (key in payload)
                    {
                        securePreferences.putString(ColorBoxes.COLORBOX_BLACK, key.key, key.value)
                    }
                }

                "server_signature_list_version" -> {
                    val sigVersionsKeyMap = jsonService.deserialize(it.data.toString(), SigFileVersions::class.java)

                    securePreferences.putPlainText("remoteRootSigVersion", sigVersionsKeyMap.latestRootVersion)
                    securePreferences.putPlainText("remoteMwSigVersion", sigVersionsKeyMap.latestMalwareVersion)
                    securePreferences.putPlainText("remoteLogConfigVersion", sigVersionsKeyMap.latestLogConfigVersion)
                }

                "signature_list" -> {
                    val data = jsonService.deserialize(it.data.toString(), SignatureData::class.java)

                    storeSignatureData(data)
                    // The "malwareV2" signature type is reported under "malware", so both types
                    // share one version key in the returned map.
                    keyMap.put(data.type.replace("malwareV2", "malware"), data.version)
                }

                "response_delta" -> {
                    keyMap.putAll(applyMalwareDeltas(it))
                }

                "mobile_risk_model_response", "mobile_risk_model_version_response" -> {

                    storeMlModels(jsonService.deserialize(it.data.toString(), Models::class.java).models)

                }

                "server_instruction_set" -> {
                    val instructionSet = jsonService.deserialize(it.data.toString(), ServerInstructionSet::class.java)

                    securePreferences.putString(ColorBoxes.COLORBOX_GREY, "entitlements", instructionSet.license.entitlements.toString())
                    securePreferences.putString(ColorBoxes.COLORBOX_GREY, "disabledLogs", instructionSet.settings.disabledLogs.toString())
                    securePreferences.putString(ColorBoxes.COLORBOX_BLACK, "replayDetectionStatus", instructionSet.settings.replayDetection.status)
                    // The threshold is scaled by 1000 before storing, e.g. 5 becomes "5000".
                    securePreferences.putString(ColorBoxes.COLORBOX_BLACK, "replayDetectionThreshold", (instructionSet.settings.replayDetection.thresholdTime * 1000).toString())
                }

                "error" -> {
                    val race = jsonService.deserialize(it.data.toString(), ErrorData::class.java)

                    // A "license_expired" error aborts the whole payload: objects after it are
                    // skipped, and the registered state is never set.
                    if (race.type == "license_expired") {
                        errorIM("SDK_LICENSE: NOT FOUND", "1257", "SDK license is expired or does not exist")
                        b_2.a()
                        return null
                    }

                    // Other server errors are only logged and processing continues with the next
                    // object.
                    race.type.let { errMsg ->
                        Bio.e("HandlePayload error: $errMsg")
                    }
                }

                "customer_messages" -> {
                    // A "customer_messages" object whose "items" is not an array is skipped
                    // without touching the result map.
                    if (!it.data.asJsonObject["items"].isJsonArray) {
                        return@forEach
                    }

                    keyMap.putAll(mapOf("result" to it.data.toString(), "messages" to it.data.asJsonObject["items"].toString()))
                }
            }
        }
        // The registered state is written only after every object was processed without an early
        // return, so an empty, malformed or license-expired payload never marks registration.
        securePreferences.putString(ColorBoxes.COLORBOX_GREY, "a_registeredState", "true")
        setRegisteredState(true)
        return keyMap
    }

}
