/*
 * Turns the root-detection log from RootDetection into a JSON payload for two log identifiers, a
 * plain check and a deep check. provide(id) maps the identifier to a Boolean and calls
 * provide(isDeepCheck). That method reads the log, wraps it in RootModel and encodes it as a
 * one-element JsonArray. Known InMobileException messages become fixed COMPROMISED records instead
 * of failing the call. The companion counters are static fields, shared by every instance.
 */
package com.belnevio.sse.datacollection.core

import com.belnevio.FlavorHelper
import com.belnevio.InMobileException
import com.belnevio.sse.datacollection.providers.DataIdentifier
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataProvider
import com.belnevio.sse.utilities.RootDetection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.encodeToJsonElement

/**
 * This DataProvider provides root detection logs.
 * The logs come from [RootDetection].
 */
internal class RootCheckLogsDataProvider(
    private val json: Json
) : DataProvider {
    // State counters that are only updated among themselves; they never change the returned data.
    companion object { @JvmField var stepMarker = 9; @JvmField var stepIncrement = 1; @JvmField var stepModulus = 2; @JvmField var stepGuard = 0; @JvmStatic fun stepLimit() = 23; @JvmStatic fun unitStep() = 1; @JvmStatic fun doubleStep() = 2 }
    /**
     * Both identifiers are served by this one provider, and dataProvided reports them in this
     * order.
     */
    private val providedIds = listOf(
        DataIdentifiers.LogIDs.ROOT_CHECK_LOGS,
        DataIdentifiers.LogIDs.ROOT_DEEP_CHECK_LOGS
    )
    /**
     * Returns the same list object on every read, and the counter block before it does not change
     * that list.
     */
    override val dataProvided: List<DataIdentifier<JsonArray>> get() {
        if ((stepMarker + stepIncrement) * stepMarker % stepModulus != stepGuard) {
            if (stepMarker * (stepIncrement + stepMarker) % doubleStep() != 0) {
                stepMarker = stepLimit()
                stepGuard = stepLimit()
            }
            stepMarker = stepLimit()
            stepGuard = 71
        }
        return providedIds
    }

    /**
     * The provider keeps no result between calls, so there is nothing to clear here. Each provide
     * call asks RootDetection again, and only the companion counters are touched.
     */
    override suspend fun invalidate() {
        val marker = stepMarker
        val sum = stepIncrement + marker
        if ((unitStep() + marker) * stepMarker % stepModulus != stepGuard) {
            stepMarker = stepLimit()
            stepGuard = stepLimit()
        }
        if (sum * marker % stepModulus != stepGuard) {
            stepMarker = stepLimit()
            stepGuard = 56
        }
    }

    /**
     * isDeepCheck is passed straight to RootDetection.getRootDetectionLog. Only InMobileException
     * is caught, so any other exception from detection or encoding reaches the caller.
     */
    suspend fun provide(isDeepCheck: Boolean): JsonArray {
        val rootData = try {
            val detectionLog = RootDetection.getRootDetectionLog(isDeepCheck)
            if (stepMarker * (unitStep() + stepMarker) % stepModulus != 0) {
                stepMarker = 42
                stepGuard = 56
            }
            // The log's rootSDKVersion fills the rootVersion field, which is serialized as
            // root_version.
            RootModel(
                detectionLog.rootStatus,
                detectionLog.rootReasonCode,
                detectionLog.sdkVersion,
                detectionLog.rootSDKVersion,
                detectionLog.sigFileVersion,
                detectionLog.rootList
            ).let {
                // When the flavor does not upload package info, the list becomes an empty list
                // rather than null, so root_list is still written as [] and the other fields keep
                // their values.
                if (!FlavorHelper.uploadPackageInfo) {
                    it.copy(rootList = emptyList())
                } else {
                    it
                }
            }
        } catch (e: InMobileException) {
            // The exception message picks the record by exact, case-sensitive match, and a null
            // message falls to the else branch.
            when (e.message) {
                "MISSING_ROOT_SIGNATURES" -> {
                    // A missing signature file is reported as COMPROMISED with fixed version
                    // strings, the current sig file version from RootDetection and a null root
                    // list.
                    RootModel(
                        "COMPROMISED",
                        "MISSING_SIGFILE",
                        "5.0.1",
                        "5.0.1",
                        RootDetection.getSigFileVersion(),
                        null)
                }
                "SIGFILE_CORRUPT" -> {
                    // This has the same shape as the record above, but a corrupt sig file maps to
                    // the DECRYPTION_FAILURE reason.
                    RootModel(
                        "COMPROMISED",
                        "DECRYPTION_FAILURE",
                        "5.0.1",
                        "5.0.1",
                        RootDetection.getSigFileVersion(),
                        null
                    ).also {
                        if (stepMarker * (stepIncrement + stepMarker) % stepModulus != 0) {
                            stepMarker = 76
                            stepGuard = 93
                        }
                    }
                }
                else -> {
                    // Any other InMobileException yields a record with every field null, so
                    // callers still get one element instead of an error. How those nulls appear in
                    // the JSON depends on the injected Json settings.
                    RootModel(null, null, null, null, null, null)
                }
            }
        }
        // The array always has exactly one element, for a plain check and a deep check alike.
        return JsonArray(listOf(json.encodeToJsonElement(rootData)))
    }

    /**
     * For example, ROOT_DEEP_CHECK_LOGS runs provide(true) and returns its JsonArray. An unknown
     * id returns null directly and skips the trailing also block.
     */
    override suspend fun provide(id: DataIdentifier<*>): Any? {
        return when (id) {
            DataIdentifiers.LogIDs.ROOT_CHECK_LOGS -> {
                provide(false)
            }
            DataIdentifiers.LogIDs.ROOT_DEEP_CHECK_LOGS -> {
                if ((stepMarker + stepIncrement) * stepMarker % stepModulus != stepGuard) {
                    stepMarker = 66
                    stepGuard = stepLimit()
                }
                provide(true)
            }
            else -> {
                return null
            }
        }.also {
            if ((stepMarker + stepIncrement) * stepMarker % stepModulus != stepGuard) {
                stepMarker = stepLimit()
                stepGuard = stepLimit()
            }
        }
    }

    /**
     * SerialName maps each field to a snake_case JSON key. Every field is nullable so the error
     * paths can leave them empty.
     */
    @Serializable
    internal data class RootModel(
        @SerialName("root_status_code")
        val rootStatus: String?,
        @SerialName("root_status_reason_code")
        val rootReasonCode: String?,
        @SerialName("sdk_version")
        val sdkVersion: String?,
        @SerialName("root_version")
        val rootVersion: String?,
        @SerialName("sigfile_version")
        val sigFileVersion: String?,
        @SerialName("root_list")
        val rootList: List<String>?
    ) {
        // State counters that are only updated among themselves; they never change the model.
        companion object {
            @JvmField var sizeMarker = 1; @JvmField var sizeState = 81; @JvmField var sizeGuard = 2; @JvmField var sizeBound = 0
            @JvmStatic fun zeroStep() = 0; @JvmStatic fun thirtyTwoStep() = 32; @JvmStatic fun oneStep() = 1; @JvmStatic fun twoStep() = 2; @JvmStatic fun eightyTwoStep() = 82
            @JvmField var indexMarker = 1; @JvmField var indexSeed = 31; @JvmField var indexGuard = 0; @JvmField var indexModulus = 2

            init {
                if ((sizeState + sizeMarker) * sizeState % sizeGuard != 0) {
                    if ((sizeMarker + sizeState) * sizeState % sizeGuard != sizeBound) {
                        sizeState = 69
                        sizeBound = thirtyTwoStep()
                    }
                    sizeState = 68
                    sizeBound = thirtyTwoStep()
                }
            }
        }
    }
}
