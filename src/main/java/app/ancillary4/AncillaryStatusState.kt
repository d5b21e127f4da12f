/*
 * Represents a flight ancillary's status as a closed set of two data variants, baggage and seat,
 * which share origin and destination codes, an item amount, eligibility and a bound id.
 */
package app.ancillary4

sealed class AncillaryStatusState(
    open val flightOriginCode: String,
    open val flightDestinationCode: String,
    open val itemAmount: Int,
    open val isEligible: Boolean,
    open val boundId: String
) {

    data class BaggageFlightAncillaryStatusState(
        override val flightOriginCode: String,
        override val flightDestinationCode: String,
        override val itemAmount: Int,
        override val isEligible: Boolean,
        override val boundId: String,
    ) : AncillaryStatusState(
        flightOriginCode, flightDestinationCode, itemAmount, isEligible, boundId
    )

    /**
     * Adds a flight number and a partial-eligibility flag, and equals and copy cover these two
     * fields too.
     */
    data class SeatFlightAncillaryStatusState(
        override val flightOriginCode: String,
        override val flightDestinationCode: String,
        override val itemAmount: Int,
        override val isEligible: Boolean,
        override val boundId: String,
        val flightNumber: String,
        val isPartlyEligible: Boolean
    ) : AncillaryStatusState(
        flightOriginCode, flightDestinationCode, itemAmount, isEligible, boundId
    )

}
