package booking

import app.fare.model.TripType

/**
 * Trip metadata used by the overview page.
 * 
 * Holds:
 * - Trip type (one-way, multi-city, stopover)
 * - Bound list (each bound contains its own origin/destination + segments)
 */
data class TripSummaryContext(
    var tripType: TripType = TripType.ONE_WAY,
    var boundList: List<BoundInfo> = emptyList()
) {
    /**
     * Get destination airport of the first bound.
     */
    val firstDestinationAirport: AirportInfo?
        get() = boundList.firstOrNull()?.destinationAirport

    /**
     * Get origin airport of the first bound.
     */
    val firstOriginAirport: AirportInfo?
        get() = boundList.firstOrNull()?.originAirport

    /**
     * Check if this trip is multi-city or stopover type.
     */
    val isMultiCityOrStopover: Boolean
        get() = tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER

    /**
     * Check if this trip is stopover type.
     */
    val isStopover: Boolean
        get() = tripType == TripType.STOPOVER
}
