/*
 * Stores a collection of strings under one key of a JSON object being built, as an array of string
 * primitives.
 */
package com.belnevio.sse.ext

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray

/**
 * The result is whatever put returns: the element previously stored under that key, or null if
 * there was none.
 */
internal fun JsonObjectBuilder.putJsonArray(key: String, values: Iterable<String>): JsonElement? = put(
    key = key,
    element = buildJsonArray {
        // Strings are added in iteration order, and an empty iterable still stores an empty array
        // under the key.
        values.forEach { add(JsonPrimitive(it)) }
    }
)
