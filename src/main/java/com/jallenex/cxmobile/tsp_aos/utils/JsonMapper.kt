/*
 * Turns a JSON string into nested HashMaps and lists via Gson; parseJsonObject and
 * convertJsonElement recurse into each other, and convertJsonArray maps arrays through
 * convertJsonElement.
 */
package com.jallenex.cxmobile.tsp_aos.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser

object JsonMapper {

    fun parseJsonObject(jsonString: String): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val element = JsonParser.parseString(jsonString)

        if (element.isJsonObject) {
            for ((key, value) in element.asJsonObject.entrySet()) {
                // Null members are dropped, so such keys are absent from the map; a root that is
                // not an object yields an empty map.
                convertJsonElement(value)?.let {
                    map[key] = it
                }
            }
        }
        return map
    }

    fun convertJsonElement(element: JsonElement): Any? {
        // Numbers and booleans come back as strings, e.g. 3 becomes "3".
        return when {
            element.isJsonObject -> parseJsonObject(element.toString())
            element.isJsonArray -> convertJsonArray(element.asJsonArray)
            element.isJsonNull -> null
            else -> element.asString
        }
    }

    fun convertJsonArray(jsonArray: JsonArray): List<Any?> {
        return (jsonArray.map { element ->
            convertJsonElement(element)
        }).toMutableList()
    }
}
