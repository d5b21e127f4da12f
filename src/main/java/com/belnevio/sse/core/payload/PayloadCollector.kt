package com.belnevio.sse.core.payload

import android.util.Log
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.logging.Bio
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonArray

/**
 * Builds the payload map from snapshots, resolving all data identifiers through one batched
 * request to the core's data manager.
 */
internal class PayloadCollector(
    private val snapshots: List<Snapshots>,
    private val core: OpaqueObjectCore
) {

    /**
     * Collect data for each snapshot that has a data identifier.
     *
     * Failed snapshots are logged and replaced with an empty array so the overall payload
     * is still generated rather than aborting entirely.
     */
    suspend fun collect(): Map<String, JsonArray> = coroutineScope {
        val startTime = System.currentTimeMillis()

        // Pair each snapshot with its data identifier, skipping snapshots without one.
        val identitiesBySource = snapshots
            .mapNotNull { snapshot -> snapshot.dataIdentifier?.let { identity -> snapshot to identity } }
            .toMap()

        // A single call fetches every identity; each result is looked up by identity and holds
        // either data or an error.
        val results = core.dataManager
            .getData(identitiesBySource.values.toList())

        // Unwrap each snapshot's result; a failed capture becomes an empty array
        // so its output key is still present in the payload.
        val resolved = identitiesBySource.map { (snapshot, identity) ->
            val data = results.getOrElse(identity) { error ->
                Bio.e("${snapshot.name} capture failed: $error")
                buildJsonArray { }
            }
            snapshot to data
        }

        // The timing covers only the batched fetch and the unwrapping, not the final key mapping.
        val endTime = System.currentTimeMillis()

        Bio.log(Log.DEBUG, "GEN_LOG", "Log collection took: ${endTime - startTime}ms")
        // If two snapshots share a payloadKey, associate keeps the later entry.
        resolved.associate { (snapshot, data) -> snapshot.payloadKey to data }
    }
}
