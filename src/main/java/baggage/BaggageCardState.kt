/*
 * Baggage data for one traveler's card: included and selected piece counts, weight as ready-made
 * kg and pound strings, and the options to choose from.
 */
package baggage

import app.booking.passenger.PassengerType

data class BaggageCardState(
    val travelerId: String,
    val passengerName: String,
    val passengerType: PassengerType,
    val ffpTierLevel: String?,
    val baggageIncluded: Int,
    val selectedBaggageCount: Int,
    val baggageWeightInKg: String,
    val baggageWeightInPound: String,
    val baggageOptions: List<BaggageOptionState>,
    val isMemberBaggageAllowance: Boolean,
)
