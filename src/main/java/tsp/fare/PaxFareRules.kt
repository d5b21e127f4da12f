/*
 * Gson-mapped fare rules split into one list per passenger-type JSON key.
 */
package tsp.fare

import com.google.gson.annotations.SerializedName

/**
 * Keys ADT, CHD, INF and B15 each fill one list. A list stays null when its key is absent, so
 * callers must null-check.
 */
data class PaxFareRules(
    @SerializedName("ADT")
    var adult: List<FareRule>? = null,
    @SerializedName("CHD")
    var child: List<FareRule>? = null,
    @SerializedName("INF")
    var infant: List<FareRule>? = null,
    @SerializedName("B15")
    var youngAdult: List<FareRule>? = null
) {
    override fun toString(): String =
        "TspPaxFareRulesV2(adult=$adult, child=$child, infant=$infant, youngAdult=$youngAdult)"
}
