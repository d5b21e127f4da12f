/*
 * Describes a passenger row for the baggage and seat summaries. A sealed base holds the shared
 * name, type, tier, status and infant fields, and two data-class variants add baggage or seat
 * amounts. Each variant overrides every base property and passes it straight to the base
 * constructor, so callers can read shared fields through PassengerInfo and use an exhaustive when
 * over the two variants.
 */
package app.passenger2

import app.booking.passenger.PassengerType

sealed class PassengerInfo(
    open val passengerName: String,
    open val passengerType: PassengerType,
    open val ffpTierLevel: String?,
    open val statusText: String,
    open val accompanyInfant: InfantInfo?,
   open val isInfant: Boolean?
) {
    /**
     * The baggage count and weight may be null while the price is required; the tier defaults to
     * null and isInfant to false.
     */
    data class BaggageSummaryPaxInfo(
        val baggageCount: Int?,
        val baggageWeight: String?,
        val baggagePrice: String,
        override val passengerName: String,
        override val passengerType: PassengerType,
        override val ffpTierLevel: String? = null,
        override val statusText: String,
        override val accompanyInfant: InfantInfo?,
        override val isInfant: Boolean? = false
    ) : PassengerInfo(passengerName,passengerType,ffpTierLevel,statusText,accompanyInfant,isInfant)

    data class SeatSummaryPaxInfo(
    val selectedSeatNumber: String,
    val selectedSeatType: String,
    val seatPrice: String,
        override val passengerName: String,
        override val passengerType: PassengerType,
        override val ffpTierLevel: String? = null,
        override val statusText: String,
        override val accompanyInfant: InfantInfo?,
        override val isInfant: Boolean? = false
    ) : PassengerInfo(passengerName,passengerType,ffpTierLevel,statusText,accompanyInfant,isInfant)
}
