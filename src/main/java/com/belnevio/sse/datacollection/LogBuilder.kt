package com.belnevio.sse.datacollection

import android.content.Context
import android.os.Build
import com.belnevio.sse.logging.Bio
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray

/**
 * Builds log entries. While an entry is formed, attributes that could not be read are recorded
 * with [recordFailure]; they are written into the entry as a "failures" array, grouped by
 * category and cause. With [prettyPrint] each entry is also written to the debug log, indented.
 */
class LogBuilder(
    private val appContext: Context,
    private val prettyPrint: Boolean,
) {
    /** Why an attribute is missing from a log entry. */
    enum class FailureCategory { UNSUPPORTED, PERMISSION, DISCLOSURE, ERROR }

    /** The attributes that failed for one category and cause. */
    class FailureGroup(
        val category: FailureCategory,
        val cause: String,
        val attributes: List<String>,
    )

    /** An attribute that only devices at [minApiLevel] or later can give. */
    class ApiLevelConstraint(val minApiLevel: Int) {
        val isSatisfied: Boolean
            get() = Build.VERSION.SDK_INT >= minApiLevel
    }

    private val failures = mutableListOf<Triple<FailureCategory, String, String>>()

    /** Notes that [attribute] of the entry being formed is missing for the given reason. */
    fun recordFailure(category: FailureCategory, cause: String, attribute: String) {
        failures.add(Triple(category, cause, attribute))
    }

    /** Forms one entry with [block]; failures recorded meanwhile are added to it. */
    fun formJson(block: () -> JsonObject): JsonObject {
        failures.clear()
        val entry = block()
        val result = if (failures.isEmpty()) entry else buildJsonObject {
            entry.forEach { (key, value) -> put(key, value) }
            val groups = failures.groupBy { it.first to it.second }.map { (key, list) ->
                FailureGroup(key.first, key.second, list.map { it.third })
            }
            putJsonArray("failures", FailureArrayWriter(groups))
        }
        failures.clear()
        if (prettyPrint) {
            Bio.d(Json(builderAction = PrettyPrintConfig).encodeToString(JsonObject.serializer(), result))
        }
        return result
    }
}
