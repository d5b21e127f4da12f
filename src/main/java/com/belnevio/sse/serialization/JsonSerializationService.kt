/*
 * Converts between objects, JSON text and kotlinx JsonElement trees, using Gson for object
 * serialization and kotlinx Json for building trees. Inputs that are not already trees go through
 * Gson first (serialize), and the resulting text is then parsed by kotlinx, so how an object
 * appears in a tree depends on the shared Gson configuration. The Gson instance lives in the
 * companion, so all instances share it, while each instance holds the default kotlinx Json.
 */
package com.belnevio.sse.serialization

import com.google.gson.GsonBuilder
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.serialization.adapters.InterfaceSerializer
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

class JsonSerializationService {
    companion object {
        /**
         * HTML escaping is off and nulls are written as explicit JSON nulls; the two adapters
         * govern IApplicationObject values and kotlinx JsonElement values met during Gson
         * conversion.
         */
        private val gson = GsonBuilder().disableHtmlEscaping().serializeNulls()
            .registerTypeAdapter(IApplicationObject::class.java, InterfaceSerializer<IApplicationObject>())
            .registerTypeAdapter(JsonElement::class.java, KotlinxGsonSerializer())
            .create()
    }

    private val json: Json = Json

    fun asJsonArray(input: Any): JsonArray {
        if (input is JsonArray) return input
        return if (input is JsonElement) {
            // Any non-array element, including a JsonObject, becomes a one-element array.
            JsonArray(listOf(input)) // Wrap the single element in a JsonArray
        } else if (input is String) {
            // The string must itself be JSON array text such as "[1,2]"; other JSON makes the
            // decode fail.
            json.decodeFromString(json.serializersModule.serializer<JsonArray>(), input) as JsonArray
        } else if (input is List<*>) {
            val jsonElementList = input.map { item ->
                when (item) {
                    is JsonElement -> item
                    is String -> {
                        // Each string item is parsed as JSON text, so "5" becomes the number 5 and
                        // "\"a\"" becomes the string a.
                        json.decodeFromString(json.serializersModule.serializer<JsonElement>(), item) as JsonElement
                    }
                    else -> {
                        // Other items round-trip through Gson text, so their shape follows the
                        // Gson adapters.
                        val str = serialize(item)
                        json.decodeFromString(
                            json.serializersModule.serializer<JsonElement>(),
                            str
                        ) as JsonElement
                    }
                }
            }
            JsonArray(jsonElementList)
        } else {
            // Gson's output must be a JSON array (for example from a collection or array), or
            // decoding fails.
            val str = serialize(input)
            json.decodeFromString(
                json.serializersModule.serializer<JsonArray>(),
                str
            ) as JsonArray
        }
    }


    fun asJsonObject(input: Any): JsonObject {
        if (input is JsonObject) return input
        val str =
            if (input is String) input else serialize(input)
        return json.decodeFromString(
            json.serializersModule.serializer<JsonObject>(),
            str
        ) as JsonObject
    }


    fun <T> deserialize(json: String?, type: Type): T {
        return gson.fromJson(json, type)
    }

    fun <T> deserialize(json: String, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }

    /**
     * Returns the same default Json this instance uses for parsing.
     */
    fun getKotlinxJson(): Json {
        return json
    }

    fun <T> serialize(obj: T): String = gson.toJson(obj)
}
