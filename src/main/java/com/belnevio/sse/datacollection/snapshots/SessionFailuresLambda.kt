package com.belnevio.sse.datacollection.snapshots

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.addJsonObject

/**
 * This class adds one JSON object per failure of a session to a [JsonArrayBuilder] as part of
 * building the JSON array for the failures list for that session.
 */
class SessionFailuresLambda(private val session: SnapshotBuilder.SnapshotUtilSession) :
    (JsonArrayBuilder) -> Unit {
    override fun invoke(jsonArrayBuilder: JsonArrayBuilder) {
        // Failures are added in the session's iteration order; an empty list leaves the array
        // empty.
        for (failure in session.failures) {
            val builderAction = FailureJsonLambda(failure)
            // Each failure gets its own builder action object rather than sharing one.
            jsonArrayBuilder.addJsonObject(builderAction)
        }
    }
}
