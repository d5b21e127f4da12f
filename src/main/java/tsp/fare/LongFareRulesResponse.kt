/*
 * Gson-mapped fare-rules response that combines route info with rules grouped by passenger type.
 * Both parts are required.
 */
package tsp.fare

import com.google.gson.annotations.SerializedName

data class LongFareRulesResponse(
    @SerializedName("flightInfo")
    var flightInfo: FlightInfo,
    @SerializedName("fareRules")
    var fareRules: PaxFareRules
) {
    override fun toString(): String =
        "TspLongFareRulesResponseModelV2(flightInfo=$flightInfo, fareRules=$fareRules)"
}
