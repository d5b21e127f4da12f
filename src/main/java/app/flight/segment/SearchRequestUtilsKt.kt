/*
 * Turns a SearchCriteria (segments, cabin, passenger counts, promotion code, trip type) and the
 * per-segment picks in a SelectionState into backend request models. toCalneDorRequest and
 * toBookingCalendarRequest pick one segment per bound, or both segments for return trips.
 * toSearchRequest and toBookingRequest send every segment sorted by index, plus one bound-flight
 * list per segment that has both a journey and a fare. In every builder, a blank promotion code
 * goes out as null and a missing cabin as an empty string.
 */
package app.flight.segment

import app.tsp.benefits.FlightBenefitsOfferDetails
import app.booking.state.SearchCriteria
import app.booking.state.SearchPassengerCounts
import app.booking.state.SearchTripMetadata
import app.booking.state.SelectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchSegmentData
import app.fare.model.TravelDirection
import app.fare.model.TripType
import app.flight.model.CarrierInfo
import app.flight.model.JourneyV2
import app.flight.search.FlightList
import app.flightrequest.SelectedBoundFlight as FlightSelectedBoundFlight
import app.flight.search.SearchFlightRequestModelV2
import app.flightrequest.TspCalneDorComplexItineraryRequest
import app.flightrequest.FlightSegment
import app.flight.search.SearchFlightCIRequestModel
import app.flight.search.TspSelectedBoundFlight as SelectedBoundFlight
import app.flightrequest.TspCalneDorRequest
import app.security.ThrowHelper

/**
 * Emits one entry per fare segment in segmentsFare order. The date is the first ten characters of
 * the scheduled departure, and flightNumber is the carrier code plus number. The traceId argument
 * is written to fareClass on every entry; mapSelectedFlights passes its resolved fare class here.
 */
internal fun buildFlightList(
  journey: JourneyV2,
  traceId: String): List<SelectedBoundFlight> =
  journey.segmentsFare.map { SelectedBoundFlight(
    origin = it.origin.airportCode,
    destination = it.destination.airportCode,
    departureDate = it.origin.scheduledDateTime.toDateOnly(),
    flightNumber = it.carrierInfo.toRouteKey(),
    fareClass = traceId) }

/**
 * Same mapping as buildFlightList, but it yields the app.flightrequest SelectedBoundFlight type
 * that toSearchRequest sends.
 */
internal fun buildFlightSummaryList(
  journey: JourneyV2,
  traceId: String): List<FlightSelectedBoundFlight> =
  journey.segmentsFare.map { FlightSelectedBoundFlight(
    origin = it.origin.airportCode,
    destination = it.destination.airportCode,
    departureDate = it.origin.scheduledDateTime.toDateOnly(),
    flightNumber = it.carrierInfo.toRouteKey(),
    fareClass = traceId) }

/**
 * When the raw destination starts with CBB, these outbound getters report HKG for both airports
 * and HK for the country. Otherwise this getter reads originAirportCode, while requestedDesCode
 * reads the raw destination.
 */
internal val SearchSegmentData.requestedOriCode: String
  @Deprecated("Only for LTMS tagging. Don't use any more") get() =
  if (isCbbDestination()) "HKG"
  else originAirportCode

internal val SearchSegmentData.requestedDesCode: String
  @Deprecated("Only for LTMS tagging. Don't use any more") get() =
  if (isCbbDestination()) "HKG"
  else rawDestinationAirportCode

internal val SearchSegmentData.requestedOriCountry: String
  @Deprecated("Only for LTMS tagging. Don't use any more") get() =
  if (isCbbDestination()) "HK"
  else originCountryCode

/**
 * The return origin reports the outbound destination airport code.
 */
internal val SearchSegmentData.requestedRetOriCode: String
  @Deprecated("Only for LTMS tagging. Don't use any more") get() =
  if (isCbbOrigin()) "HKG"
  else rawDestinationAirportCode

/**
 * The return getters test the origin prefix instead and swap the raw codes. An outbound A→B
 * therefore reports its return as B→A, with B's country.
 */
internal val SearchSegmentData.requestedRetDesCode: String
  @Deprecated("Only for LTMS tagging. Don't use any more") get() =
  if (isCbbOrigin()) "HKG"
  else rawOriginAirportCode

internal val SearchSegmentData.requestedRetOriCountry: String
  @Deprecated("Only for LTMS tagging. Don't use any more") get() =
  if (isCbbOrigin()) "HK"
  else destinationCountryCode

internal fun SearchCriteria.hasMultipleSegments(): Boolean =
  tripMetadata.tripType == TripType.MULTI_CITY || tripMetadata.tripType == TripType.STOPOVER

/**
 * Prefix test on the raw code, read by the deprecated tagging getters above.
 */
internal fun SearchSegmentData.isCbbDestination(): Boolean =
  rawDestinationAirportCode.startsWith("CBB")

internal fun SearchSegmentData.isCbbOrigin(): Boolean =
  rawOriginAirportCode.startsWith("CBB")

// Only for single-bound itineraries; complex ones are reported and yield null.
internal fun SearchCriteria.toCalneDorRequest(
  traceId: String?,
  departureDate: String?,
  returnDate: String?,
  selectedBoundId: String?,
  boundType: TravelDirection?): TspCalneDorRequest? {
  if (hasMultipleSegments()) {
    ThrowHelper.fail("Complex itinerary must use toCalneDorComplexItineraryRequest() instead of toCalneDorRequest().")
    return null
  }
  // Return trips always take the first segment. The second segment only supplies a fallback return
  // date.
  val selectedSegment = getSelectedSegment(boundType)
  val retSegment = segments.getOrNull(1)
  // Explicit dates override the segment dates. returnDate stays null unless the trip type is
  // RETURN. A missing segment leaves origin and destination empty, and student is always 0.
  return TspCalneDorRequest(
    origin = selectedSegment?.rawOriginAirportCode.orEmpty(),
    destination = selectedSegment?.rawDestinationAirportCode.orEmpty(),
    departureDate = departureDate ?: selectedSegment?.departureDate?.toString().orEmpty(),
    returnDate = if (tripMetadata.tripType == TripType.RETURN) returnDate ?: retSegment?.departureDate?.toString() else null,
    cabinClass = cabinClass?.requestType.orEmpty(),
    adult = passengerCounts.adults,
    child = passengerCounts.children,
    infant = passengerCounts.infants,
    youngAdult = passengerCounts.youngAdults,
    student = 0,
    selectedBoundId = selectedBoundId,
    traceId = traceId,
    promotionCode = promotionCode?.takeIf { it.isNotBlank() })
}

/**
 * Keeps the yyyy-MM-dd prefix of an ISO date-time; a string shorter than ten characters comes back
 * whole.
 */
private fun String.toDateOnly(): String =
  this.take(10)

/**
 * No separator is added: carrier XY with number 123 gives XY123.
 */
private fun CarrierInfo.toRouteKey(): String =
  "$marketingCarrierCode$marketingCarrierNumber"

/**
 * A null traceId is sent as an empty string. stopoverInHK is true only for STOPOVER trips.
 */
internal fun SearchCriteria.toBookingRequest(
  selectionState: SelectionState, traceId: String?): SearchFlightCIRequestModel =
  SearchFlightCIRequestModel(
    flightList = toSegmentSummaries().map { FlightList(destination = it.destination, origin = it.origin, date = it.date) },
    selectedBound = buildFlightLists(selectionState),
    promotionCode = promotionCode?.takeIf { it.isNotBlank() },
    cabinClass = cabinClass?.requestType.orEmpty(),
    adult = passengerCounts.adults,
    child = passengerCounts.children,
    infant = passengerCounts.infants,
    youngAdult = passengerCounts.youngAdults,
    stopoverInHK = tripMetadata.tripType == TripType.STOPOVER,
    traceId = traceId.orEmpty())

internal fun SearchCriteria.toBookingCalendarRequest(
  traceId: String,
  departureDate: String?,
  returnDate: String?,
  flightIds: String?,
  boundType: TravelDirection?): SearchFlightRequestModelV2 {
  val isRoundTrip = tripMetadata.tripType == TripType.RETURN
  // For RETURN, index 0 takes the departureDate override and index 1 the returnDate override, each
  // falling back to its segment's own date. Other trip types yield at most one entry, and that
  // entry uses the departureDate override.
  val flightList = getSegmentsForBound(boundType).mapIndexed { index, segment ->
    FlightList(
        destination = segment.rawDestinationAirportCode,
        origin = segment.rawOriginAirportCode,
        date = when (index) {
          0 -> departureDate ?: segment.departureDate.toString()
          else -> if (isRoundTrip) returnDate ?: segment.departureDate.toString()
          else segment.departureDate.toString()
        },
    )
  }
  return SearchFlightRequestModelV2(
    adult = passengerCounts.adults,
    child = passengerCounts.children,
    infant = passengerCounts.infants,
    youngAdult = passengerCounts.youngAdults,
    cabin = (cabinClass)?.requestType.orEmpty(),
    flightList = flightList,
    flightIds = flightIds.orEmpty(),
    traceId = traceId,
    promotionCode = promotionCode?.takeIf { it.isNotBlank() },
  )
}

/**
 * Orders by segmentIndex, not by list position, so segments stored with indexes 1,0 come out as
 * 0,1.
 */
private fun SearchCriteria.toSegmentSummaries(): List<FlightSegment> =
  segments.sortedBy { it.segmentIndex }.map {
    FlightSegment(origin = it.rawOriginAirportCode, destination = it.rawDestinationAirportCode, date = it.departureDate.toString())
  }

/**
 * Copies the UI search data into SearchCriteria, mapping each selected passenger count and
 * wrapping the trip type in SearchTripMetadata.
 */
internal fun SearchFlightData.toSearchState() = SearchCriteria(
  segments = segments,
  cabinClass = cabinClass,
  passengerCounts =
  SearchPassengerCounts(
    adults = selectedAdults,
    youngAdults = selectedYoungAdults,
    children = selectedChildren,
    infants = selectedInfants),
  promotionCode = promotionCode,
  tripMetadata = SearchTripMetadata(tripType))

/**
 * Fallback fare class: the offer's fare class code, or an empty string when there is none.
 */
private val FlightBenefitsOfferDetails.id get() =
  fareClass?.code.orEmpty()

private fun SearchCriteria.getSelectedSegment(boundType: TravelDirection?): SearchSegmentData? =
  if (tripMetadata.tripType == TripType.RETURN) segments.firstOrNull()
  else findSegmentForBound(boundType)

/**
 * Uses directionIndex() as a list index. A null bound or an index past the end falls back to the
 * first segment, and an empty list gives null. With two segments, index 1 picks the second and
 * index 3 picks the first.
 */
private fun SearchCriteria.findSegmentForBound(boundType: TravelDirection?): SearchSegmentData? =
  when {
    segments.isEmpty() -> null
    boundType != null -> segments.getOrNull(boundType.directionIndex())?: segments.firstOrNull()
    else -> segments.firstOrNull()
  }

/**
 * take(2) sends fewer than two segments when fewer exist; other trip types send zero or one.
 */
private fun SearchCriteria.getSegmentsForBound(
  boundType: TravelDirection?
): List<SearchSegmentData> = when {
  // A return trip sends both segments.
  tripMetadata.tripType == TripType.RETURN -> segments.take(2)
  else -> listOfNotNull(findSegmentForBound(boundType))
}

internal fun SearchCriteria.toSearchRequest(
  selectionState: SelectionState,
  traceId: String,
  ): TspCalneDorComplexItineraryRequest =
  TspCalneDorComplexItineraryRequest(
    flightList = toSegmentSummaries(),
    selectedBound = buildFlightSummaryLists(selectionState),
    promotionCode = promotionCode?.takeIf { it.isNotBlank() },
    cabinClass = cabinClass?.requestType.orEmpty(),
    adult = passengerCounts.adults,
    child = passengerCounts.children,
    infant = passengerCounts.infants,
    youngAdult = passengerCounts.youngAdults,
    stopoverInHK = tripMetadata.tripType == TripType.STOPOVER,
    traceId = traceId)

private fun SearchCriteria.buildFlightSummaryLists(
  selectionState: SelectionState): List<List<FlightSelectedBoundFlight>> =
  selectionState.mapSelectedFlights(::buildFlightSummaryList)

private fun SearchCriteria.buildFlightLists(selectionState: SelectionState): List<List<SelectedBoundFlight>> =
  selectionState.mapSelectedFlights(::buildFlightList)

/**
 * Maps per segment index selected flight to backend models.
 * Keys are sorted to preserve the relative order of the segments;
 * segments without a selected fare are skipped.
 * */
private fun <T> SelectionState.mapSelectedFlights(
  buildSegmentFlights: (JourneyV2, String) -> List<T>): List<List<T>> =
  selectedJourneyBySegmentIndex
    .toSortedMap()
    .mapNotNull { (index, journey) ->
      val selectedBenefits =
        selectedFareBySegmentIndex[index] ?: return@mapNotNull null
      // Precedence: the origin data's non-blank fareClassForBoundSelection, then the offer's fare
      // class code, then an empty string.
      val fareClassForSelection = selectedFareOriginDataBySegmentIndex[index]
        ?.fareClassForBoundSelection ?.takeIf { it.isNotBlank() }
        ?: selectedBenefits.id
      // Skipped segments close up the outer list. Journeys at 0, 1 and 2 with fares only for 0 and
      // 2 give two lists, and the second is built from segment 2.
      buildSegmentFlights(journey, fareClassForSelection)
    }
