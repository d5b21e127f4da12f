/*
 * Gson serializer that writes a value using its runtime class rather than its declared type, so
 * the runtime class's adapter is used.
 */
package com.belnevio.sse.serialization.adapters

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class InterfaceSerializer<T> : JsonSerializer<T> {
    override fun serialize(
        src: T,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement? {
        // A missing value, context or declared type yields JSON null without a call into the
        // context.
        if (src == null || context == null || typeOfSrc == null) return JsonNull.INSTANCE
        return context.serialize(src, src!!::class.java)
    }
}
