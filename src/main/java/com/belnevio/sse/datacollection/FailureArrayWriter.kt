/*
 * Writes each failure group as one JSON object holding its sorted attributes, category name and
 * cause, appending them to a given array builder in sorted order.
 */
package com.belnevio.sse.datacollection

import kotlin.comparisons.compareBy
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

internal class FailureArrayWriter(
    private val groupedFailures: List<LogBuilder.FailureGroup>,
) : (JsonArrayBuilder) -> Unit {
    override fun invoke(builder: JsonArrayBuilder) {
        // Groups sort by category, then by cause; sortedWith is stable, so groups with equal keys
        // keep their list order.
        groupedFailures.sortedWith(compareBy({ it.category }, { it.cause })).forEach { group ->
            builder.addJsonObject {
                putJsonArray("attributes") {
                    group.attributes.sorted().forEach { add(it) }
                }
                put("category", group.category.name)
                put("cause", group.cause)
            }
        }
    }
}
