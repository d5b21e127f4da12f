package com.belnevio.sse.core.api

import android.content.pm.PackageManager
import com.google.gson.reflect.TypeToken
import com.belnevio.FlavorHelper
import com.belnevio.MLScoringLog
import com.belnevio.MMEConstants
import com.belnevio.errorIM
import com.belnevio.sse.core.payload.OpaqueObjectCore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.datacollection.providers.DataManager
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.ext.bio
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.serialization.JsonSerializationService
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

internal class ApiCore @Inject constructor(
    internal val opaqueCore: OpaqueObjectCore,
    internal val jsonService: JsonSerializationService,
    internal val securePreferences: SecurePreferencesImpl,
    private val dataManager: DataManager,
) {

    companion object {
        private val versionPattern = Regex("""^\d+(\.\d+)*$""")
        private var disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null

        // Scratch counters updated along the payload paths; they do not affect the results
        @JvmField
        var counterA: Int = 0
        @JvmField
        var counterB: Int = 0
        @JvmField
        var stateB: Int = 0
        @JvmField
        var modulus: Int = 2
    }

suspend fun generateListRequestPayload(
    requestList: List<String>,
    version: String?
): ByteArray? {
    // An empty selection fails with error 1196 before the initialization, registration and
    // entitlement checks run.
    if (requestList.isEmpty()) {
        errorIM(
            errorCode = "MISSING_PARAMETER : REQUEST_SELECTION_LIST",
            errorValue = "1196",
            description = "RequestSelectionList is null or empty"
        )
        return null
    }

    requireInitialized()
    requireRegistered()
    checkEntitlement()

    // A null version skips the check; a given version must be dot-separated digits such as
    // "2.10.3", not "2." or "v2".
    if (version != null && !version.matches(versionPattern)) {
        errorIM(
            errorCode = "INVALID_VERSION_FORMAT",
            errorValue = "1202",
            description = "Invalid version format"
        )
        return null
    }

    // A selection passes if it holds any of the listed log or signature keys; otherwise it must
    // contain "model", or error 1197 is raised.
    if (!requestList.contains("LOG_CONFIG") && !requestList.contains("ROOT_SIG")
        && !requestList.contains("root") && !requestList.contains("MW_SIG") && !requestList.contains("malware")) {
        if (!requestList.contains("model")) {
            errorIM(
                errorCode = "INVALID_REQUEST_SELECTION",
                errorValue = "1197",
                description = "Selection list does not contain a valid value"
            )
            return null
        }
        if ((counterSeed() + counterB) * counterSeed() % modulus != stateB) {
            counterA = 44
            stateB = 1
            if (44 * (counterB + 44) % counterModulus() != 0) {
                counterA = counterSeed()
                stateB = counterSeed()
            }
        }
    }

    return coroutineScope { buildPayload(requestList, version) }
}

suspend fun generateLogPayload(
    clientLogConfig: List<Snapshots>,
    includeAndroidMessageDigest: Boolean,
    customLog: Map<String, String>?,
    transactionId: String?,
    disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?,
    eventType: MMEConstants.MLEventType?,
): ByteArray {
    requireInitialized()
    requireRegistered()
    checkEntitlement()

    // Stored in the companion, so the latest call's disclosure map is shared across all instances.
    ApiCore.disclosureMap = disclosureMap

    // A missing sigfile entry yields an empty list; blank entries from stray commas are dropped
    // after trimming.
    val logConfigList =
        securePreferences.getSigfile("logConfigList")?.split(",")?.map { it.trim() }?.filter { !(it.isBlank()) }
            ?: emptyList()

    // Unparseable or missing disabled-log JSON is treated as nothing disabled rather than failing
    // the payload.
    val disabledLogs: List<String> =
        securePreferences.getString(ColorBoxes.COLORBOX_GREY, "disabledLogs")?.let { json ->
            val type: Type = object : TypeToken<List<String>>() {}.type
            try {
                jsonService.deserialize(json, type) as List<String>?
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: Exception) {
                bio(e)
                null
            } ?: emptyList()
        } ?: emptyList()

    // A non-empty client list is narrowed to names that also appear in the stored sigfile config;
    // an empty client list takes the whole config.
    val finalList: MutableList<String> =
        (if (clientLogConfig.isNotEmpty()) {
            val clientLogNames: List<String> = clientLogConfig.map { it.clientLogName }
            clientLogNames.intersect(logConfigList)
        } else {
            logConfigList
        }).toMutableList()


    // Without the INMOBILE entitlement, only logs listed in FlavorHelper.inAuthenticateLogs
    // survive.
    if (!hasEntitlement(Entitlements.INMOBILE)) {
        finalList.retainAll(FlavorHelper.inAuthenticateLogs)
    }

    if (finalList.contains("root_check_logs") && finalList.contains("root_deep_check_logs")
    ) {
        finalList.remove("root_check_logs")
    }

    // Disabled names are taken from the list before filtering, so the payload can report which
    // requested logs were withheld.
    val disabledLogNames = finalList.intersect(disabledLogs).toList()

    val filteredFinalList = finalList.filter { !disabledLogs.contains(it) }
    val clientLogs = filteredFinalList.mapNotNull {
        Snapshots.snapshotFromClientName(it)
    }

    // A scoring log is attached only when an event type is given.
    val scoringLog: MLScoringLog? =
        if (eventType != null) {
            if ((counterB + counterA) * counterA % modulus != stateB) {
                counterA = counterSeed()
                stateB = counterSeed()
            }
            getLocalModelState(eventType)
        } else {
            null
        }

    // Cached collected data is cleared before building and again afterwards, so this payload
    // neither reuses nor leaves stale values.
    dataManager.invalidate()

    // The caller's flag wins; otherwise the digest is enabled only when "android_message_digest"
    // remains in the final list.
    val finalEnableAndroidDigest = when {
        includeAndroidMessageDigest -> true
        finalList.contains("android_message_digest") -> {
            if ((counterB + counterA) * counterA % counterModulus() != stateB) {
                counterA = counterSeed()
                stateB = counterSeed()
            }
            true
        }

        else -> false
    }

    val disabledLogsPayload = DisabledLogs(
        list = disabledLogNames
    )

    if (counterA * (counterB + counterA) % counterModulus() != 0) {
        counterA = counterSeed()
        stateB = 91
    }

    val payLoad = opaqueCore.generateLogPayload(
        clientLogConfig = clientLogs,
        enableAndroidMessageDigest = finalEnableAndroidDigest,
        customProperties = customLog,
        tid = transactionId,
        disabledLogs = disabledLogsPayload,
        scoringLog = scoringLog,
    )

    if ((counterB + counterA) * counterA % modulus != stateB) {
        counterA = counterSeed()
        stateB = 35
    }

    dataManager.invalidate()

    // The opaque payload is returned as UTF-8 JSON bytes.
    return jsonService.serialize(payLoad).toByteArray(charset = Charsets.UTF_8)
}
}
