/*
 * Turns a retrieved order's bounds, flights and travelers into seat summary rows for the overview
 * page's seat and extras section. buildSeatAndExtrasContent chooses a layout from the global seat
 * flow flag and then maps either every bound or only the first and last bound. Each bound goes
 * through buildBoundTravelers, which pairs a flight header from buildFlightSegment with one seat
 * row per non-infant traveler from buildFlightTraveler. Missing order detail yields the INIT
 * state. Seat, membership and infant lookups are delegated to TravelerLookup.
 */
package app.overview.mapper

import app.ancillary.AncillaryMembership
import app.booking.passenger.PassengerType
import app.passenger2.BoundSummary
import app.passenger2.PassengerInfo
import app.passenger2.SummaryFlightInfo
import app.seatmap.mapping.CabinClassUtils
import app.seatmap.mapping.FareFamilyMapper
import app.seatmap.mapping.SeatTypeMapper
import app.tsp.overview.DisplayFormatter
import booking.BookingSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import localization.LocalizedStrings
import tsp.model.TspBound
import tsp.model.TspFlight
import tsp.model.TspFlightSeat
import tsp.model.TspTraveler
import tsp.model.TspRetrieveOrderResponseModel

/**
 * Maps flight and seat data to bound summaries.
 */
object FlightSummaryMapper {

    /** Builds a flight summary segment from domain flight and bound data. */
    fun buildFlightSegment(flight: TspFlight, bound: TspBound): SummaryFlightInfo {
        // Null cabin class or fare family name become empty strings before resolution, so
        // TravelerLookup always receives non-null input. In the returned pair, first is the cabin
        // type and second is the fare label.
        val cabinCode = flight.cabinClass ?: ""
        val fareName = bound.fareFamilyName ?: ""
        val pair = TravelerLookup.resolveCabinAndFare(cabinCode, fareName)

        // The flight number joins the marketing airline code and number with no separator. The
        // price is the flight's seat total prefixed with its currency code. Cabin and number/date
        // are always flagged visible from this path.
        return SummaryFlightInfo(
            flightId = flight.flightId,
            departure = flight.departure.airportCode,
            arrival = flight.arrival.airportCode,
            flightNumber = flight.marketingAirline.code + flight.marketingAirline.flightNumber,
            flightDate = DisplayFormatter.formatDate(
                dateString = flight.departure.dateTime,
                pattern = LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatddMMMYYYY")
            ),
            cabinType = pair.first,
            cabinLabel = CabinClassUtils.getCabinClassName(pair.first),
            fareClassLabel = pair.second,
            flightPrice = DisplayFormatter.prependCode(
                flight.seatPrices.totalPrice.value,
                flight.seatPrices.totalPrice.code
            ),
            shouldShowCabin = true,
            shouldShowNumberAndDate = true
        )
    }

    /** Returns the status text for a traveler's seat. */
    fun seatStatusText(isInfant: Boolean, seatInfo: TspFlightSeat?): String = when {
        // The infant branch is checked first, so an infant shows "not available" even if a seat
        // item exists for them. An empty string means a seat was found.
        isInfant -> LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.notAvailable")
        seatInfo == null -> LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.seat.notSelected")
        else -> ""
    }

    /** Builds a seat summary for a single traveler on the given flight. */
    fun buildFlightTraveler(
        traveler: TspTraveler,
        flight: TspFlight,
        allTravelers: List<TspTraveler>,
        travelerMembership: List<AncillaryMembership>
    ): PassengerInfo.SeatSummaryPaxInfo {
        val travelerId = traveler.travelerId
        // Null when the traveler has no seat item on this flight. That null drives the empty seat
        // number, the empty price parts and the "not selected" status below.
        val seatInfo: TspFlightSeat? = TravelerLookup.findFlightItemForTraveler(travelerId, flight)
        val paxType = PassengerType.fromCode(traveler.passengerTypeCode)
        val isInfant = (paxType == PassengerType.INFANT)
        // Cabin class here comes from the flight's fare family key, not from its cabin class code
        // as in buildFlightSegment.
        val cabinClass = FareFamilyMapper.fromCode(flight.fareFamilyKey).cabinType
        val seatType = SeatTypeMapper.findSeatTypeByKey(seatInfo?.type ?: "")

        // An unknown passenger type code is shown as ADULT, while isInfant stays false for it.
        return PassengerInfo.SeatSummaryPaxInfo(
            selectedSeatNumber = seatInfo?.seatNumber ?: "",
            selectedSeatType = TravelerLookup.getSeatDescription(cabinClass, seatType),
            seatPrice = DisplayFormatter.prependCode(seatInfo?.price?.value ?: "", seatInfo?.price?.code ?: ""),
            passengerName = DisplayFormatter.formatName(traveler.name.firstName, traveler.name.lastName),
            passengerType = paxType ?: PassengerType.ADULT,
            ffpTierLevel = TravelerLookup.findMembershipNumber(traveler.travelerId, travelerMembership),
            statusText = seatStatusText(isInfant, seatInfo),
            accompanyInfant = TravelerLookup.findInfantForTraveler(traveler, allTravelers)
        )
    }

    /** Builds all traveler summaries for a single bound's flights. */
    fun buildBoundTravelers(
        bound: TspBound,
        travelers: List<TspTraveler>,
        orderDetail: TspRetrieveOrderResponseModel,
        travelerMembership: List<AncillaryMembership>
    ): List<BoundSummary> {
        if (bound.flights.isEmpty()) return emptyList()

        return bound.flights.map { flight ->
            val flightInfo = buildFlightSegment(flight, bound)
            // Infants get no seat row of their own. They surface through accompanyInfant on the
            // traveler they travel with, which is looked up in the full orderDetail.travelers list
            // rather than this filtered one.
            val passengers = travelers
                .filter { PassengerType.fromCode(it.passengerTypeCode) != PassengerType.INFANT }
                .map { buildFlightTraveler(it, flight, orderDetail.travelers, travelerMembership) }

            BoundSummary(summaryFlightInfo = flightInfo, passengerInfos = passengers)
        }
    }

    /**
     * Builds the seat and extras section content from booking data;
     * the seat flow flag selects all-bounds or outbound/inbound layout.
     */
    fun buildSeatAndExtrasContent(overviewContext: BookingSelectionState):
        SeatAndExtrasContentState {
        // The layout is read from the global ApiCaller booking context, not from the passed state.
        // The result therefore depends on that context at call time.
        if (ApiCaller.bookingContext.seatFlow.isEnabled) {
            return buildAllBoundsContent(overviewContext)
        } else {
            return buildFirstLastBoundsContent(overviewContext)
        }
    }

    /** Builds content for all bounds grouped together. */
    fun buildAllBoundsContent(
        overviewContext: BookingSelectionState
    ): SeatAndExtrasContentState {
        val orderDetail = overviewContext.orderDetail ?: return SeatAndExtrasContentState.INIT
        val travelerMembership = overviewContext.travelerMembership

        // Produces one list of per-flight summaries per bound, in bound order. For example, three
        // bounds yield three lists.
        val complexItineraryInfos = orderDetail.bounds.map { bound ->
            buildBoundTravelers(bound, orderDetail.travelers, orderDetail, travelerMembership)
        }

        // Totals come from the seat part of the travel extras prices, with empty strings if any
        // step is null. noOfPax counts all travelers, infants included.
        return SeatAndExtrasContentState(
            totalPrice = orderDetail.prices.travelExtrasDetails?.seats?.totalPrice?.value ?: "",
            priceCurrency = orderDetail.prices.travelExtrasDetails?.seats?.totalPrice?.code ?: "",
            noOfPax = orderDetail.travelers.size,
            isComplexItinerary = true,
            complexItineraryInfos = complexItineraryInfos
        )
    }

    /** Builds content with separate outbound and inbound bounds. */
    fun buildFirstLastBoundsContent(
        overviewContext: BookingSelectionState
    ): SeatAndExtrasContentState {
        val orderDetail = overviewContext.orderDetail ?: return SeatAndExtrasContentState.INIT
        val travelerMembership = overviewContext.travelerMembership

        val outboundBound = orderDetail.bounds.firstOrNull()
        // With a single bound the inbound side stays null, so the same bound is not shown twice.
        // With three or more bounds the middle ones are omitted: bounds A, B, C give departing A
        // and returning C.
        val inboundBound = if (orderDetail.bounds.size > 1) orderDetail.bounds.lastOrNull() else null

        return SeatAndExtrasContentState(
            departingInfos = outboundBound?.let {
                buildBoundTravelers(it, orderDetail.travelers, orderDetail, travelerMembership)
            },
            returningInfos = inboundBound?.let {
                buildBoundTravelers(it, orderDetail.travelers, orderDetail, travelerMembership)
            },
            totalPrice = orderDetail.prices.travelExtrasDetails?.seats?.totalPrice?.value ?: "",
            priceCurrency = orderDetail.prices.travelExtrasDetails?.seats?.totalPrice?.code ?: "",
            noOfPax = orderDetail.travelers.size
        )
    }
}
