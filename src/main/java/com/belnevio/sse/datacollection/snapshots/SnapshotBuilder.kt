package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.datacollection.providers.CollectionOk
import com.belnevio.sse.datacollection.providers.CollectionResult
import com.belnevio.sse.datacollection.providers.DataCollectionResults
import com.belnevio.sse.datacollection.providers.DataIdentifier
import com.belnevio.sse.datacollection.providers.NoProvider
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

/**
 * Builds a snapshot JSON object from collected data: a layout ([formJson]'s argument) names the
 * attributes and the datum each one comes from; collected values are written under their
 * attribute, and every attribute whose datum was not collected is listed in a "failures" array
 * with the reason.
 */
class SnapshotBuilder(private val results: DataCollectionResults) {

    /** An attribute that could not be filled, and the collection result that says why. */
    class SnapshotFailure(val attribute: String, val result: CollectionResult)

    /** The state of one snapshot being built. */
    inner class SnapshotUtilSession internal constructor(private val builder: JsonObjectBuilder) {
        private val _failures = mutableListOf<SnapshotFailure>()
        val failures: List<SnapshotFailure>
            get() = _failures

        /** Writes the value collected for [id] under [attribute], or records why there is none. */
        fun <T> put(attribute: String, id: DataIdentifier<T>) {
            when (val result = results.getRaw(id) ?: NoProvider) {
                is CollectionOk -> builder.put(attribute, toJson(result.value))
                else -> _failures.add(SnapshotFailure(attribute, result))
            }
        }
    }

    /** Builds the snapshot laid out by [layout]. */
    fun formJson(layout: (SnapshotUtilSession) -> Unit): JsonObject = buildJsonObject {
        val session = SnapshotUtilSession(this)
        layout(session)
        if (session.failures.isNotEmpty()) {
            putJsonArray("failures", SessionFailuresLambda(session))
        }
    }

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        is Collection<*> -> JsonArray(value.map { toJson(it) })
        else -> JsonPrimitive(value.toString())
    }
}
