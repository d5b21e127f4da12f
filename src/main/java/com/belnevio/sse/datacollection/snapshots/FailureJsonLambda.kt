package com.belnevio.sse.datacollection.snapshots

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

/**
 * This class fills a JSON object describing one snapshot failure with its attribute and the cause
 * of the failure.
 */
class FailureJsonLambda(private val failure: SnapshotBuilder.SnapshotFailure) :
    (JsonObjectBuilder) -> Unit {
    private object Constants {
        val snapshotKeyAttr = "attribute"
        val snapshotKeyCause = "cause"
    }

    /**
     * Each failure becomes an object with exactly two string fields, attribute and cause.
     */
    override fun invoke(jsonObjectBuilder: JsonObjectBuilder) {
        jsonObjectBuilder.put(Constants.snapshotKeyAttr, failure.attribute)
        // The cause is serialized through toString, so a result type's toString text defines what
        // appears here.
        jsonObjectBuilder.put(Constants.snapshotKeyCause, failure.result.toString())
    }
}
