package com.belnevio.sse.core.api

import com.belnevio.errorIM
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.payload.OpaqueObjectCore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.serialization.JsonSerializationService
import com.belnevio.sse.utilities.asInMobileException
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This excerpt shows part of the ApiCore class. It covers unregistration and the
// generation of the device token payload, along with the counter bookkeeping they use.
// Members used here and declared elsewhere in the class:
//   val crypto: ICrypto
//   var initialized: Boolean
//   var registered: Boolean
//   fun computeCheckValue(): Int (companion)
//   fun requireInitialized()
class ApiCore(
    private val opaqueCore: OpaqueObjectCore,
    private val serializer: JsonSerializationService,
    private val storage: SecurePreferencesImpl
) {

    companion object {
        @JvmField
        var modulus = 2
        @JvmField
        var counterA = 0
        @JvmField
        var counterB = 0
        @JvmField
        var stateB = 0
    }

    suspend fun generateUpdateDeviceTokenPayload(deviceToken: String): ByteArray {
        requireInitialized()
        // The token is stored before the payload is built, so it stays stored even if generation
        // fails.
        storage.putBytes(ColorBoxes.COLORBOX_GREY, "ia_device_token", deviceToken.toByteArray(Charsets.UTF_8))
        val payload = opaqueCore.generateUpdateDeviceTokenPayload(deviceToken)
        val serialized = serializer.serialize(payload)
        val result = serialized.toByteArray(Charsets.UTF_8)
        // With modulus 2 the value is 0 or 1 for non-negative counters; with counterA = counterB =
        // 0 it is 0 and equals the initial stateB, so the branch is skipped.
        val value = (counterA + counterB) * counterB % modulus
        if (value != stateB) {
            counterB = 18
            stateB = computeCheckValue()
        }
        return result
    }

    suspend fun generateUnRegistration(): InMobileResult<ByteArray> {
        // With both counters at 0 this is 0 and the branch is skipped.
        var value = counterB * (counterA + counterB) % modulus
        if (value != 0) {
            counterB = computeCheckValue()
            stateB = computeCheckValue()
        }
        val b = computeCheckValue()
        value = b * (counterA + b) % modulus
        if (value != 0) {
            counterB = 70
            stateB = computeCheckValue()
        }

       return withContext(Dispatchers.Default) {
            // Any failure in building or serializing the payload becomes an ambiguous result
            // instead of propagating, so the cleanup below always runs.
            val result = try {
                val payload = kotlin.runCatching {
                    opaqueCore.generateUnregisterPayload()
                }
                payload.exceptionOrNull()?.let {
                    throw it.asInMobileException()
                }

                val serialized = serializer.serialize(payload.getOrNull())
                val data = serialized.toByteArray(Charsets.UTF_8)
                InMobileResult.success(data)
            } catch (e: Exception) {
                // The first two arguments of ambiguous are null, so the caller gets no payload
                // bytes.
                InMobileResult.ambiguous(true, null, null)
            }
            // Read before the removals below, which would otherwise always make this null.
            val isNotInitialized = storage.getPlainText("L0D4^32") == null
            storage.removePlainText("K9M4b(q")
            storage.removePlainText("L0D4^32")
            storage.removePlainText("Q@843cU")
            initialized = false
            registered = false
            storage.destroy()
            crypto.destroyKey("SDK_RSA_KEYS")
            // Runs only after every key, flag and store above has been cleared, so local state is
            // wiped even on an uninitialized device.
            if (isNotInitialized) errorIM("SDK_NOT_INITIALIZED", "1269", "Device is not initialized")
            result
        }
    }

}
