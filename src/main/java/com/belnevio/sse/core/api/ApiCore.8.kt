package com.belnevio.sse.core.api

import com.google.gson.reflect.TypeToken
import com.belnevio.MLScoringLog
import com.belnevio.MMEConstants
import com.belnevio.MalwareLog
import com.belnevio.RootLog
import com.belnevio.errorIM
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.datacollection.providers.CollectionResult
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataManager
import com.belnevio.sse.datacollection.providers.InMobileCollectionError
import com.belnevio.sse.serialization.JsonSerializationService
import com.belnevio.sse.utilities.RootDetection
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Excerpt of the ApiCore class. This part holds the list-version lookup and the
// local model, malware and root detection state readers. Members used here but
// declared elsewhere in the class:
//   private fun checkEntitlement()
//   fun getConstantTwo(): Int
//   fun getConstantOne(): Int
//   fun computeCheckValue(): Int
//   fun requireInitialized()
//   fun requireRegistered()
class ApiCore {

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

    // The initializer
    internal val jsonService = JsonSerializationService()
    internal val securePreferences: SecurePreferencesImpl = SecurePreferencesImpl()
    private val dataManager = DataManager()

    // Versioning calls
    suspend fun getListVersion(listType: String): String? {
        // Make sure we aren't empty
        if (listType.isEmpty()) {
            // An empty list type is rejected before the initialization and registration checks
            // run, so it never reaches those calls.
            return errorIM("MISSING_PARAMETER : LIST_TYPE", "1235", "ListType is null or empty")
        }

        requireInitialized()
        requireRegistered()

        // The get the version
        return when (listType) {
            "LOG_CONFIG" -> {
                // The stored entries below may be absent, in which case this returns null rather
                // than an error.
                securePreferences.getPlainText("logConfigListVersion")
            }

            "MW_SIG" -> {

                var testListIdentifiers = listOf(DataIdentifiers.MALWARE_SIGFILE_VERSION)
                val versionResult = dataManager.getData(testListIdentifiers)
                // A failed collection throws here, and a value that is not a String fails the
                // cast.
                versionResult.getOrThrow(DataIdentifiers.MALWARE_SIGFILE_VERSION) as String
            }

            "REMOTE_LOG_CONFIG" -> {
                securePreferences.getPlainText("remoteLogConfigVersion")
            }

            "REMOTE_MW_SIG" -> {
                securePreferences.getPlainText("remoteMwSigVersion")
            }

            "ROOT_SIG" -> {
                RootDetection.getSigFileVersion()
            }

            "REMOTE_ROOT_SIG" -> {
                securePreferences.getPlainText("remoteRootSigVersion")
            }

            "model" -> {
                // Grab the stored string from secure preferences
                val modelString =
                    securePreferences.getPlainText("modelVersion")
                // If the string exists, now cast it as a String:String map. Else, set it as an empty map.
                val modelMapping = if (modelString != null) {
                    val type: Type = object : TypeToken<Map<String, String>>() {}.type
                    val current = counterB
                    // Only the stored state changes here; with modulus 2 and counters 0 the
                    // product is 0 and matches stateB 0, so nothing is reset.
                    if ((counterA + current) * current % modulus != stateB) {
                        counterB = 80
                        stateB = computeCheckValue()
                    }
                    val next = counterB
                    // The second check reads counterB after the first may have overwritten it, so
                    // both checks must stay in this order.
                    if ((counterA + next) * next % getConstantTwo() != stateB) {
                        counterB = computeCheckValue()
                        stateB = 81
                    }
                    // The TypeToken type keeps the generic Map<String, String> arguments that
                    // erasure would otherwise drop during deserialization.
                    jsonService.deserialize<Map<String, String>>(modelString, type)
                } else {
                    // With no stored string the result is an empty map, so this branch returns
                    // "[]" rather than null.
                    mutableMapOf()
                }

                // Grab the values from our mapping
                val modelValues: Collection<String> = modelMapping.values
                // Convert into a single string
                modelValues.toString()
            }

            else -> {
                // Any list type not matched above, including one in the wrong case, lands here.
                errorIM("MISSING_SIGFILE", "1241", "Could not find a valid sigfile")
            }
        }
    }

    //region Detections framework functions

    /**
     * Returns the local ML scoring state for the given event type.
     */
    suspend fun getLocalModelState(eventType: MMEConstants.MLEventType): MLScoringLog {
        // Ensure we're setup correctly
        requireInitialized()
        requireRegistered()

        // The entitlement check runs after initialization and registration are confirmed, so those
        // errors take precedence.
        checkEntitlement()

        val current = counterB
        // With counterB 0 the product is 0 and the check passes; a nonzero remainder resets
        // counterB before the second check reads it.
        if (current * (counterA + current) % modulus != 0) {
            counterB = 8
            stateB = computeCheckValue()
        }
        val next = counterB
        if (next * (counterA + next) % modulus != 0) {
            counterB = 3
            stateB = computeCheckValue()
        }

        // Do some detections
        return withContext(Dispatchers.IO) {
            MlScoringLogLambda(eventType)
        }
    }

    /**
     * Collects the malware report and returns it.
     */
    suspend fun getMalwareDetectionState(): MalwareLog {
        // Ensure we're setup correctly
        requireInitialized()
        // Ensure we're registered
        requireRegistered()
        checkEntitlement()

        val current = counterB
        if (current * (counterA + current) % modulus != 0) {
            counterB = 48
            stateB = computeCheckValue()
        }
        val next = counterB
        if (next * (getConstantOne() + next) % modulus != 0) {
            counterB = computeCheckValue()
            stateB = computeCheckValue()
        }

        // Invalidating first stops a cached report from an earlier call being returned instead of
        // a fresh scan.
        dataManager.invalidate()

        // Get the data; a failed collection is rethrown
        val mwReport: MalwareLog = dataManager.getData(listOf(DataIdentifiers.MALWARE_REPORT))
            .getOrElse(DataIdentifiers.MALWARE_REPORT) { failure: CollectionResult ->
                when (failure) {
                    is InMobileCollectionError -> throw failure.exception
                    else -> errorIM(
                        "SIGFILE_CORRUPT",
                        "25260",
                        "Malware signature file is corrupt"
                    )
                }
            }

        // Invalidate again, then return the mw report
        dataManager.invalidate()

        return mwReport
    }

    /**
     * Runs a root detection scan, optionally looking for hidden binaries.
     */
    suspend fun getRootDetectionState(
        detectHiddenBinaries: Boolean,
    ): RootLog {
        // Ensure we're setup correctly
        requireInitialized()
        // Ensure we're registered
        requireRegistered()
        checkEntitlement()

        // Do some detections
        return withContext(Dispatchers.IO) {
            FetchRootLogTask(detectHiddenBinaries)
        }
    }
//endregion

}
