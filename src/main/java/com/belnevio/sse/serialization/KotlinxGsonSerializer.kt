package com.belnevio.sse.serialization

import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.belnevio.sse.logging.Bio
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.lang.reflect.Type

/**
 * The KotlinxGsonSerializer's purpose is to serialize Kotlinx JsonElements into GSON JsonElements.
 * A Kotlinx element is one of:
 * [JsonArray]
 * [JsonObject]
 * [JsonPrimitive]
 * [JsonNull]
 *
 * Primitives are mapped to GSON strings, booleans or numbers depending on their content.
 */
internal class KotlinxGsonSerializer : JsonSerializer<JsonElement> {
    private val booleanPattern: Regex = "(true|false)".toRegex()
    private val digitsPattern: Regex = "[0-9]*".toRegex()
    private val decimalPattern: Regex = "[\\-0-9]*.[\\-0-9]*".toRegex()

    override fun serialize(
        src: JsonElement,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): com.google.gson.JsonElement =
        when (src) {
            is JsonNull -> {
                com.google.gson.JsonNull.INSTANCE
            }
            is JsonObject -> {
                // Objects and arrays round-trip through their JSON text, so nested values are
                // parsed by Gson rather than mapped here one by one.
                defaultGson.fromJson(src.toString(), com.google.gson.JsonObject::class.java)
            }
            is JsonArray -> {
                defaultGson.fromJson(src.toString(), com.google.gson.JsonArray::class.java)
            }
            is JsonPrimitive -> {
                when {
                    // Checked before the boolean and number patterns, so a quoted "true" or "42"
                    // stays a GSON string.
                    src.isString -> {
                        com.google.gson.JsonPrimitive(src.content)
                    }
                    src.content.matches(booleanPattern) -> {
                        src.content.equals("true").let { com.google.gson.JsonPrimitive(it) }
                    }
                    // Only unsigned whole numbers reach here; they become a Long, e.g. 42 -> 42L,
                    // or a BigInteger when beyond the Long range.
                    src.content.matches(digitsPattern) -> {
                        src.content.toLongOrNull()?.let { com.google.gson.JsonPrimitive(it) }
                            ?: com.google.gson.JsonPrimitive(src.content.toBigInteger())
                    }
                    // Negative or fractional numbers such as -5 or 3.14 are parsed by Gson, which
                    // picks the numeric form.
                    src.content.matches(decimalPattern) -> {
                        defaultGson.fromJson(src.content, com.google.gson.JsonPrimitive::class.java)
                    }
                    else -> {
                        // Any other content is kept as a string so serialization still produces a
                        // value.
                        Bio.w("JSON primitive type not recognized. Resulting serialized JSON may be incorrect.")
                        com.google.gson.JsonPrimitive(src.content)
                    }
                }
            }
            else -> {
                defaultGson.fromJson(src.toString(), com.google.gson.JsonElement::class.java)
            }
        }
}
