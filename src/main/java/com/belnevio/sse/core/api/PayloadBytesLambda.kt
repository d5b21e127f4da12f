/*
 * Builds the list-request payload bytes, first dropping bundles whose log category is disabled in
 * grey-box storage.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.core.storage.ColorBoxes
import kotlin.collections.toMutableList
import kotlinx.coroutines.CoroutineScope

@OptIn(InternalSdkAPI::class)
internal suspend fun CoroutineScope.PayloadBytesLambda(
    bundles: List<String>,
    core: ApiCore,
    requestTag: String?
): ByteArray {
    // Copying means removals never touch the caller's list.
    val workingBundles = bundles.toMutableList()
    val disabledLogsJson = core.storage.getString(
        ColorBoxes.COLORBOX_GREY,
        "disabledLogs"
    )
    // With nothing stored, every bundle is kept.
    if (disabledLogsJson != null) {
        val disabled: List<String> = core.serializer.deserialize<List<String>>(
            disabledLogsJson,
            DisabledLogsTypeToken().type
        )
        // remove drops only the first match, so [ROOT_SIG, ROOT_SIG] still keeps one ROOT_SIG.
        if ("root_check_logs" in disabled) {
            workingBundles.remove("ROOT_SIG")
        }
        if ("malware_info_logs" in disabled) {
            workingBundles.remove("MW_SIG")
        }
    }
    val payload = core.opaqueCore.generateListRequestPayload(
        workingBundles,
        requestTag,
    )
    // The serialized text is encoded as UTF-8 bytes.
    return core.serializer.serialize(payload).toByteArray()
}
