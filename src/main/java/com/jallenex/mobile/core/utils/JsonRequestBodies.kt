package com.jallenex.mobile.core.utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * `JsonRequestBodies` is a singleton object responsible for creating JSON request bodies
 * to be used in HTTP requests. It provides methods to create `RequestBody` objects
 * from either a JSON string or a map of parameters.
 */
object JsonRequestBodies {
    /**
     * Function to create a RequestBody with JSON content type
     */
    fun createJsonBody(jsonString: String): RequestBody {
        // An unparsable media type string would yield null, leaving the body without a content
        // type.
        return jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * Convert map to JSON and create RequestBody.
     *
     * @param jsonParams The map of parameters to be converted to JSON and included in the request body.
     * @return A RequestBody object containing the JSON representation of the provided map.
     */
    fun createJsonBodyFromMap(jsonParams: Map<String, Any>?): RequestBody {
        // A null map gives an empty JSON object, "{}".
        return JSONObject(jsonParams ?: emptyMap<String, Any>()).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

}
