/*
 * Describes one baggage limit as five mutable strings, a qualifier, value and unit plus a separate
 * display unit, mapped from JSON by Gson.
 */
package app.ancillary

import com.google.gson.annotations.SerializedName

data class BaggageRestriction(
    @SerializedName("type")
    var type: String,
    @SerializedName("qualifier")
    var qualifier: String,
    @SerializedName("value")
    var value: String,
    @SerializedName("unit")
    var unit: String,
    @SerializedName("displayUnit")
    var displayUnit: String
)
