package com.belnevio.sse.ext

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive

internal fun JsonObjectBuilder.putJsonArray(key: String, values: Iterable<String>): JsonElement? = put(
    key = key,
    element = JsonArrayBuilder().apply {
        values.forEach { add(JsonPrimitive(it)) }
    }.build()
)
