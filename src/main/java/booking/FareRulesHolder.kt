package booking

import tsp.fare.LongFareRulesResponse

/**
 * Holds the long fare rules responses; [clearLongFareRules] empties the list.
 */
class FareRulesHolder(
    longFareRulesResponse: List<LongFareRulesResponse> = emptyList(),
) {
    /**
     * Only [clearLongFareRules] can change the list after construction.
     */
    var longFareRulesResponse: List<LongFareRulesResponse> = longFareRulesResponse
        private set

    fun clearLongFareRules() {
        longFareRulesResponse = emptyList()
    }
}
