/*
 * Builds the removal content for seat and baggage selections that are being removed.
 * buildRemovalItems checks its inputs, splits the selections by type key, then groups seats by
 * flight ID and baggage by bound ID. Each group resolves its flight or bound in the order detail
 * and maps each selection to a passenger row through its traveler. Groups or selections whose IDs
 * don't match the order are dropped through mapNotNull. Prices and status texts on these rows are
 * left empty.
 */
package app.overview.mapper

import app.ancillary.AncillaryMembership
import app.ancillary.BaggagePolicy
import app.cabin.CabinType
import app.booking.passenger.PassengerType
import app.passenger2.BoundSummary
import app.passenger2.PassengerInfo
import app.seatmap.mapping.SeatTypeMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal.RemovalContentState
import tsp.ancillary.AncillarySelection
import tsp.model.TspBound
import tsp.model.TspFlight
import tsp.model.TspFlightSeat
import tsp.model.TspRetrieveOrderResponseModel
import tsp.model.TspTraveler
import tsp.model.TspBoundBaggage
import app.tsp.overview.DisplayFormatter

/**
 * Maps order items (baggage, seats) to bound summaries.
 */
object OrderItemMapper{

    /** Maps a bound's baggage items into a summary. */
    fun mapBoundBaggage(
        boundId: String?,
        items: List<AncillarySelection>,
        orderDetail: TspRetrieveOrderResponseModel,
        baggagePolicies: List<BaggagePolicy>,
        travelerMembership: List<AncillaryMembership>
    ): BoundSummary? {
        // A group with a null bound ID is discarded. Otherwise the first bound whose airBoundId
        // matches is used. If no bound matches, the result is null and groupBaggage drops the
        // group.
        val id = boundId ?: return null
        val bound = orderDetail.bounds.firstOrNull { it.airBoundId == id } ?: return null

        // The header is built per bound through OverviewSummaryMapper, unlike seat groups, which
        // use a per-flight segment.
        return BoundSummary(
            summaryFlightInfo = OverviewSummaryMapper.toBoundSummary(bound),
            passengerInfos = items.mapNotNull { item ->
                mapBaggageItem(item, orderDetail, bound, baggagePolicies, travelerMembership)
            }
        )
    }

    /**
     * Maps a single baggage selection to passenger info.
     */
    fun mapBaggageItem(
        item: AncillarySelection,
        orderDetail: TspRetrieveOrderResponseModel,
        bound: TspBound,
        baggagePolicies: List<BaggagePolicy>,
        travelerMembership: List<AncillaryMembership>
    ): PassengerInfo.BaggageSummaryPaxInfo? {
        val travelerId = item.travelerId
        // A selection whose traveler ID is not among the order's travelers yields null, so that
        // row is silently left out of the bound summary.
        val traveler = orderDetail.travelers.firstOrNull { it.travelerId == travelerId } ?: return null
        // Looks up the traveler's entry in the bound's baggage prices. When the bound has no
        // baggage prices, null is passed on.
        val baggageInfo = TravelerLookup.findBaggageForTraveler(
            travelerId,
            bound.baggagePrices?.travelerPrices
        )

        return buildBaggageTraveler(
            traveler = traveler,
            baggageInfo = baggageInfo,
            allTravelers = orderDetail.travelers,
            baggagePolicies = baggagePolicies,
            boundId = bound.airBoundId,
            travelerMembership = travelerMembership
        )
    }

    /**
     * Builds the baggage summary for a single traveler.
     */
    fun buildBaggageTraveler(
        traveler: TspTraveler,
        baggageInfo: TspBoundBaggage?,
        allTravelers: List<TspTraveler>,
        baggagePolicies: List<BaggagePolicy>,
        boundId: String,
        travelerMembership: List<AncillaryMembership>
    ): PassengerInfo.BaggageSummaryPaxInfo {
        val paxType = PassengerType.fromCode(traveler.passengerTypeCode)

        // baggageCount is null when the traveler has no baggage entry. The weight text is picked
        // from the policies by passenger type code and bound ID. Unlike the seat rows, infants are
        // kept here and flagged through isInfant.
        return PassengerInfo.BaggageSummaryPaxInfo(
            baggageCount = baggageInfo?.quantity,
            baggageWeight = TravelerLookup.getBaggagePolicyText(
                traveler.passengerTypeCode,
                baggagePolicies,
                boundId
            ),
            baggagePrice = "",
            passengerName = DisplayFormatter.formatName(traveler.name.firstName, traveler.name.lastName),
            passengerType = paxType ?: PassengerType.ADULT,
            ffpTierLevel = TravelerLookup.findMembershipNumber(traveler.travelerId, travelerMembership),
            statusText = "",
            accompanyInfant = TravelerLookup.findInfantForTraveler(traveler, allTravelers),
            isInfant = paxType == PassengerType.INFANT
        )
    }

    /**
     * Builds the seat summary for a single traveler.
     */
    fun buildSeatTraveler(
        traveler: TspTraveler,
        seatInfo: TspFlightSeat?,
        allTravelers: List<TspTraveler>,
        travelerMembership: List<AncillaryMembership>,
        cabinClassType: CabinType
    ): PassengerInfo.SeatSummaryPaxInfo {
        // A missing seat passes an empty key to the seat type lookup.
        val seatType = SeatTypeMapper.findSeatTypeByKey(seatInfo?.type ?: "")
        val seatNumber = seatInfo?.seatNumber ?: ""
        // Despite its name, this holds the seat description built from the cabin type and the seat
        // type.
        val cabinClass = TravelerLookup.getSeatDescription(cabinClassType, seatType)

        // Seat price and status text are always empty in removal rows, and an unknown passenger
        // type shows as ADULT.
        return PassengerInfo.SeatSummaryPaxInfo(
            selectedSeatNumber = seatNumber,
            selectedSeatType = cabinClass,
            seatPrice = "",
            passengerName = DisplayFormatter.formatName(traveler.name.firstName, traveler.name.lastName),
            passengerType = PassengerType.fromCode(traveler.passengerTypeCode) ?: PassengerType.ADULT,
            ffpTierLevel = TravelerLookup.findMembershipNumber(traveler.travelerId, travelerMembership),
            statusText = "",
            accompanyInfant = TravelerLookup.findInfantForTraveler(traveler, allTravelers)
        )
    }

    /** Maps a flight's seat items into a summary. */
    fun mapFlightSeats(
        flightId: String?,
        items: List<AncillarySelection>,
        orderDetail: TspRetrieveOrderResponseModel,
        travelerMembership: List<AncillaryMembership>
    ): BoundSummary? {
        // A group with a null flight ID is discarded, and an ID found in no bound also returns
        // null, so groupSeats drops it.
        val id = flightId ?: return null
        val (flight, bound) = findFlightAndBound(id, orderDetail) ?: return null

        // The header reuses FlightSummaryMapper.buildFlightSegment, so it carries that flight's
        // seat total price even in the removal view.
        return BoundSummary(
            summaryFlightInfo = FlightSummaryMapper.buildFlightSegment(flight, bound),
            passengerInfos = items.mapNotNull { item ->
                mapSeatItem(item, orderDetail, flight, travelerMembership)
            }
        )
    }

    /** Maps a single seat selection to passenger info. */
    fun mapSeatItem(
        item: AncillarySelection,
        orderDetail: TspRetrieveOrderResponseModel,
        flight: TspFlight,
        travelerMembership: List<AncillaryMembership>
    ): PassengerInfo.SeatSummaryPaxInfo? {
        val travelerId = item.travelerId
        // As with baggage, a selection for an unknown traveler yields null and is skipped.
        val traveler = orderDetail.travelers.firstOrNull { it.travelerId == travelerId } ?: return null

        // The cabin type comes from the flight's cabin class code, not from its fare family key as
        // in FlightSummaryMapper.buildFlightTraveler.
        return buildSeatTraveler(
            traveler = traveler,
            seatInfo = TravelerLookup.findFlightItemForTraveler(travelerId, flight),
            allTravelers = orderDetail.travelers,
            travelerMembership = travelerMembership,
            cabinClassType = CabinType.fromCode(flight.cabinClass)
        )
    }

    /**
     * Finds a flight and its bound by flight ID.
     */
    fun findFlightAndBound(
        flightId: String,
        orderDetail: TspRetrieveOrderResponseModel
    ): Pair<TspFlight, TspBound>? {
        // Bounds are scanned in order and the first flight with a matching ID wins. If the same
        // flight ID appears in two bounds, the earlier bound is returned.
        for (bound in orderDetail.bounds) {
            val flight = bound.flights.firstOrNull { it.flightId == flightId }
            if (flight != null) return flight to bound
        }
        return null
    }

    /** Builds all baggage summary groups across bounds. */
    fun groupBaggage(
        baggageItems: List<AncillarySelection>,
        orderDetail: TspRetrieveOrderResponseModel,
        baggagePolicies: List<BaggagePolicy>,
        travelerMembership: List<AncillaryMembership>
    ): List<BoundSummary> {
        // groupBy keeps the order in which keys first appear. For example, items for bounds B, A,
        // B give groups B then A. Items with a null bound ID form one group that mapBoundBaggage
        // drops.
        val byBound = baggageItems.groupBy { it.boundId }
        return byBound.mapNotNull { (boundId, boundItems) ->
            mapBoundBaggage(
                boundId = boundId,
                items = boundItems,
                orderDetail = orderDetail,
                baggagePolicies = baggagePolicies,
                travelerMembership = travelerMembership
            )
        }
    }

    /** Builds all seat summary groups across flights. */
    fun groupSeats(
        seatItems: List<AncillarySelection>,
        orderDetail: TspRetrieveOrderResponseModel,
        travelerMembership: List<AncillaryMembership>
    ): List<BoundSummary> {
        // Same grouping rule keyed by flight ID: group order follows each flight's first
        // selection, and null flight IDs form a group that is dropped.
        val byFlight = seatItems.groupBy { it.flightId }
        return byFlight.mapNotNull { (flightId, flightItems) ->
            mapFlightSeats(
                flightId = flightId,
                items = flightItems,
                orderDetail = orderDetail,
                travelerMembership = travelerMembership
            )
        }
    }

    /**
     * Splits removal selections into seat and baggage content.
     */
    fun buildRemovalItems(
        removalItems: List<AncillarySelection>?,
        orderDetail: TspRetrieveOrderResponseModel?,
        baggagePolicies: List<BaggagePolicy>?,
        travelerMembership: List<AncillaryMembership>?,
        errorMessage: String?
    ): RemovalContentState {
        // Return empty state if required data is missing
        if (orderDetail == null ||
            removalItems.isNullOrEmpty() ||
            baggagePolicies == null ||
            travelerMembership == null
        ) {
            // If any input is missing, only the count and error are returned. amountOfItems is 0
            // for null selections, otherwise their size. For example, two selections with a null
            // orderDetail give 2 and no groups.
            return RemovalContentState(
                amountOfItems = removalItems?.size ?: 0,
                errorMessage = errorMessage.orEmpty()
            )
        }
        // Separate items by service type
        val seatItems = removalItems.filter { it.type == TravelerLookup.ServiceKind.SEAT.key }
        // Selections whose type matches neither key land in neither list, yet they are still
        // counted in amountOfItems.
        val baggageItems = removalItems.filter { it.type == TravelerLookup.ServiceKind.BAGGAGE.key }
        // Build all seat and baggage groups
        val seatGroups = groupSeats(seatItems, orderDetail, travelerMembership)
        val baggageGroups = groupBaggage(baggageItems, orderDetail, baggagePolicies, travelerMembership)

        // Empty group lists become null. amountOfItems counts every removal selection, including
        // any dropped during mapping.
        return RemovalContentState(
            invalidSeatInfos = seatGroups.takeIf { it.isNotEmpty() },
            invalidBaggageInfos = baggageGroups.takeIf { it.isNotEmpty() },
            amountOfItems = removalItems.size,
            errorMessage = errorMessage.orEmpty()
        )
    }

}
