/*
 * Holds a flight summary and the fare rules for each passenger type. fromV2Model builds it from a
 * LongFareRulesResponse, copying each field into the nested types so that callers do not depend on
 * the response classes.
 */
package payment.fare

import tsp.fare.LongFareRulesResponse

data class PaymentFareRuleDataModel(
    val flightInfo: FlightInfo,
    val fareRules: PaxFareRules
){
    companion object {
        fun fromV2Model(v2Model: LongFareRulesResponse): PaymentFareRuleDataModel{
            val flightInfo = FlightInfo(origin = v2Model.flightInfo.origin, destination = v2Model.flightInfo.destination, isRoundTrip = v2Model.flightInfo.isRoundTrip)
            // Each passenger list is mapped separately. A null list stays null and an empty list
            // stays empty, so child can be null while adult has rules.
            val fareRules = PaxFareRules(
                adult = v2Model.fareRules.adult?.map { FareRule(title = it.title, rules = it.rules) },
                child = v2Model.fareRules.child?.map { FareRule(title = it.title, rules = it.rules) },
                infant = v2Model.fareRules.infant?.map { FareRule(title = it.title, rules = it.rules) },
                youngAdult = v2Model.fareRules.youngAdult?.map { FareRule(title = it.title, rules = it.rules) }
            )
            return PaymentFareRuleDataModel(flightInfo, fareRules)
        }
    }
    data class FlightInfo(
            val origin: String,
            val destination: String,
            val isRoundTrip: Boolean
    )

    /**
     * A null list means the response had no list for that passenger type.
     */
    data class PaxFareRules(
            val adult: List<FareRule>?,
            val child: List<FareRule>?,
            val infant: List<FareRule>?,
            val youngAdult: List<FareRule>?
    )

    data class FareRule(
            val title: String,
            val rules: String
    )
}
