/*
 * Lazily yields each JSONArray element as a JSONObject; a non-object element throws JSONException
 * when reached.
 */
package com.belnevio.sse.utilities

import org.json.JSONArray
import org.json.JSONObject

internal fun JsonObjectSequence(jsonArray: JSONArray): Sequence<JSONObject> {
    return sequence {
        for (i in 0 until jsonArray.length()) {
            yield(jsonArray.getJSONObject(i))
        }
    }
}
