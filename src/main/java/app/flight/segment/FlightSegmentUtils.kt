/*
 * Works out how many segments the current booking has and builds segment routes from that count,
 * reading ApiCaller's booking context on each call. It also maps between zero-based indices, trip
 * types and travel directions.
 */
@file:JvmName("FlightSegmentUtils")

package app.flight.segment

import app.fare.model.TravelDirection
import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller

/**
 * totalSegments is read when the route is built, so the route reflects the booking context at that
 * moment.
 */
fun createSegmentRoute(
    segmentIndex: Int,
    useDeepLinkType: DeepLinkType = DeepLinkType.NONE,
    dialogType: DialogType = DialogType.NONE,
) = SearchSegmentRoute(
    segmentIndex = segmentIndex,
    totalSegments = getSegmentCount(),
    useDeepLinkType = useDeepLinkType,
    dialogType = dialogType,
)

fun createLastSegmentRoute(useDeepLinkType: DeepLinkType): LastSegmentRoute = getSegmentCount().let {
    LastSegmentRoute(lastSegmentIndex(it), it, useDeepLinkType)
}

fun getSegmentCount(): Int {
    val bookingDraft = ApiCaller.getBookingContext().bookingDraft
    val tripType = ApiCaller.getBookingContext().searchCriteria?.tripMetadata?.tripType

    return resolveSegmentCount(bookingDraft, tripType)
}

/**
 * Clamps at zero: a count of 0 gives index 0, and a count of 3 gives 2.
 */
fun lastSegmentIndex(totalSegments: Int) = (totalSegments - 1).coerceAtLeast(0)

/**
 * Draft segments win first. Context segments count only for MULTI_CITY or STOPOVER, and otherwise
 * fixed defaults apply; for example, RETURN with no draft segments gives 2 even if the context
 * lists 3.
 */
fun resolveSegmentCount(bookingDraft: SearchFlightData?, tripType: TripType?): Int {
    val segmentCountFromDraft = bookingDraft?.segments?.takeIf { it.isNotEmpty() }?.size

    if (segmentCountFromDraft != null) return segmentCountFromDraft

    // Read from ApiCaller directly, not from the bookingDraft argument.
    val segmentCountFromContext = ApiCaller.getBookingContext().searchCriteria?.segments?.takeIf { it.isNotEmpty() }?.size

    if (
        segmentCountFromContext != null && (tripType == TripType.MULTI_CITY || tripType == TripType.STOPOVER)
    ) {
        return segmentCountFromContext
    }

    return when (tripType) {
        TripType.ONE_WAY -> 1

        TripType.RETURN,
        TripType.STOPOVER,
        TripType.MULTI_CITY -> 2

        null -> 2
    }
}

fun TripType.isReturnOrStopover() = (this == TripType.RETURN || this == TripType.STOPOVER)

fun resolveTripType(bookingDraft: SearchFlightData?, tripType: TripType?): TripType =
    bookingDraft?.tripType ?: tripType ?: TripType.ONE_WAY

/**
 * Only 0 maps to DEPARTING; every other value, negatives included, maps to RETURNING.
 */
fun Int.toDirection() = when (this) {
    0 -> TravelDirection.DEPARTING
    else -> TravelDirection.RETURNING
}

fun TravelDirection.directionIndex() = when (this) {
    TravelDirection.DEPARTING -> 0
    TravelDirection.RETURNING -> 1
}
