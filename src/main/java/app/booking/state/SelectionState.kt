package app.booking.state

import app.flight.model.CabinData
import app.flight.model.JourneyV2
import app.tsp.benefits.FlightBenefitsOfferDetails

/**
 * State for flight selection, keyed by segment index.
 *
 * @property selectedJourneyBySegmentIndex Map of segment index (Int) to selected journey
 * @property selectedFareBySegmentIndex Map of segment index (Int) to selected fare
 * @property selectedFareOriginDataBySegmentIndex Map of segment index (Int) to the source CabinData of the selected fare
 */
data class SelectionState(
    val selectedJourneyBySegmentIndex: Map<Int, JourneyV2> = emptyMap(),

    val selectedFareBySegmentIndex: Map<Int, FlightBenefitsOfferDetails> = emptyMap(),

    val selectedFareOriginDataBySegmentIndex: Map<Int, CabinData> = emptyMap()
)
