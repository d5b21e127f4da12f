/*
 * Reports whether a string parses as a JSON object; empty input, a top-level array and any parse
 * exception give false.
 */
package app.credentials.display

import org.json.JSONObject

class JsonValidator {
    companion object {

        @JvmStatic
        fun isValidJson(jsonString: String): Boolean {
            if (jsonString.isEmpty()) return false
            return try {
                JSONObject(jsonString)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
