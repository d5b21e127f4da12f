/*
 * Groups fare condition sections by passenger-type key, reading ADT, CHD, INF and B15 into adult,
 * child, infant and youngAdult; any may be null.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class PaxTellaTro(
    @SerializedName("ADT")
    val adult: TspFareConditionSection?,
    @SerializedName("CHD")
    val child: TspFareConditionSection?,
    @SerializedName("INF")
    val infant: TspFareConditionSection?,
    @SerializedName("B15")
    val youngAdult: TspFareConditionSection?
) {
    override fun toString(): String {
        return "TspPaxTellaTro(adult=$adult, child=$child, infant=$infant, youngAdult=$youngAdult)"
    }
}
