/*
 * Holds what the itinerary panel reads: the segments, the selected cabin and the cabin fare.
 */
package valtetix

import app.fare.model.FareClass2 as CabinFare
import app.fare.model.FareClass

/**
 * The mixed cabin view state
 */
data class ValteTixItineraryContentState(
    val valteTixFlightNum: String = "",
    val valteTixCabinFare: CabinFare = CabinFare.ECONESSENT,
    val valteTixCabinName: String = "",
    val valteTixSegmentList: List<ValteTixItineraryState> = listOf(),
    val valteTixSelectedType: FareClass = FareClass.ECONOMY,
) {
    companion object {
        /**
         * Built from the defaults: no segments, the ECONESSENT fare and ECONOMY selected.
         */
        val default = ValteTixItineraryContentState()
    }
}
