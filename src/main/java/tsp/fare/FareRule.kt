/*
 * Gson-mapped fare rule that pairs a title with its rules text.
 */
package tsp.fare

import com.google.gson.annotations.SerializedName

data class FareRule(
    @SerializedName("title")
    var title: String,
    @SerializedName("rules")
    var rules: String
) {
    override fun toString(): String = "TspFareRuleV2(title=$title, rules=$rules)"
}
