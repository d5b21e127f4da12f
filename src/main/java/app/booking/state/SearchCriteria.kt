package app.booking.state

import app.fare.model.FareClass
import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchSegmentData

/**
 * The flight search the booking was started with: its segments in order, cabin, passenger counts,
 * promotion code and trip type. Built from the search panel's SearchFlightData (toSearchState) and
 * kept in the booking context for the later requests.
 */
data class SearchCriteria(
    val segments: List<SearchSegmentData>,
    val cabinClass: FareClass?,
    val passengerCounts: SearchPassengerCounts,
    var promotionCode: String?,
    val tripMetadata: SearchTripMetadata
) {
    /** Drops the promotion code, so later requests go without one. */
    fun clearPromotionCode() {
        promotionCode = null
    }
}

/** How many passengers of each type the search is for. */
data class SearchPassengerCounts(
    val adults: Int,
    val youngAdults: Int,
    val children: Int,
    val infants: Int
)

/** The trip type of the search (one way, return, stopover, multi-city). */
data class SearchTripMetadata(
    val tripType: TripType?
)
