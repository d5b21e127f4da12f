/*
 * Gson-mapped search condition with a key, content and an availability flag, plus optional type,
 * value and currency strings, and value stays a string, so any numeric use must parse it.
 */
package app.flight.model

import com.google.gson.annotations.SerializedName

data class SearchFlightCondition(
    @SerializedName("key")
    var key: String,
    @SerializedName("content")
    var content: String,
    @SerializedName("isAvailable")
    var isAvailable: Boolean,
    @SerializedName("type")
    var type: String?,
    @SerializedName("value")
    var value: String?,
    @SerializedName("currency")
    var currency: String?,
) {
    override fun toString(): String {
        return "TspSearchFlightCondition(key=$key, content=$content, isAvailable=$isAvailable, type=$type, value=$value, currency=$currency)"
    }
}
