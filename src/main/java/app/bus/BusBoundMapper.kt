/*
 * Builds the journey cards for a bus review page and fills in bus fare prices, reading everything
 * from the booking context that ApiCaller returns. getBusReviewItems turns each order bound into a
 * flight card. It then pairs each flight card with either a booked bus card from buildBusItem or
 * an add-bus card from createAddBusItem, matching them by air bound id. The first bound is treated
 * as outbound and every later one as inbound. mergeFareInfo works on its own: it puts
 * per-passenger-type base prices onto the passengers of the first selected option that has any
 * passengers.
 */
package app.bus

import app.raltevex.busreview.BusJourneyState
import app.raltevex.busreview.FlightJourneyState
import app.raltevex.busreview.JourneyState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusSummaryPassenger
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusSummaryUiState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import localization.LocalizedStrings
import tsp.model.PickupDropoffType
import tsp.model.TspOrderEvlarexBound

object BusBoundMapper {

    /**
     * Returns an add-bus placeholder card only when the eligibility entry whose id equals
     * airBoundId is marked eligible. A missing eligibility list, no matching entry, or an
     * isEligible of false or null all give null, and the caller then adds no bus card for that
     * flight. The card id is the direction name, for example "OUTBOUND".
     */
    fun createAddBusItem(airBoundId: String, busBoundType: BusDirection): BusJourneyState? {
        val evlarexList = ApiCaller.getBookingContext().tspData.evlarexEligibility

        val matchingBound = evlarexList?.bounds?.firstOrNull { it.id == airBoundId }

        // Comparing with true turns a null flag into false rather than failing.
        val isEligible = matchingBound?.isEligible == true

        if (isEligible) {
            return BusJourneyState(
                id = busBoundType.name,
                bound = busBoundType,
                companyName = null,
                placeholderText = LocalizedStrings.getLocalizedString(
                    if (busBoundType == BusDirection.OUTBOUND) {
                        "tsp.mobile.busReviewPage.addBus.outBound.desc"
                    } else {
                        "tsp.mobile.busReviewPage.addBus.inBound.desc"
                    },
                ),
                showAddButton = true,
                canEdit = false,
                canDelete = false,
            )
        }

        return null
    }

    /**
     * Walks the retrieveOrderResponse bounds in order and returns flight and bus cards
     * interleaved, with at most one bus card per flight; with no bounds the result is an empty
     * list.
     */
    fun getBusReviewItems(): List<JourneyState> {
        val bounds = ApiCaller.getBookingContext().tspData.retrieveOrderResponse?.bounds

        val flightJourneyList = bounds?.map {
            val firstFlight = it.flights.firstOrNull()
            // A missing departure or arrival time falls back to "", and that empty string is
            // handed to DateFormatter as it is.
            val startingDate = firstFlight?.departure?.dateTime ?: ""
            val lastFlight = it.flights.lastOrNull()
            val endingDate = lastFlight?.arrival?.dateTime ?: ""
            val date =
                DateFormatter.formatIsoDate(startingDate, LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM"))
            val startTime = DateFormatter.formatTime(startingDate)
            val endTime = DateFormatter.formatTime(endingDate)
            val time = "$startTime - $endTime"
            // The bound's own day difference wins, the last flight's value is used only when the
            // bound has none, and "" is used when neither has one.
            val daysOffset = it.arrivalTimeDayDiff ?: lastFlight?.arrivalTimeDayDiff ?: ""

            FlightJourneyState(
                id = it.airBoundId,
                origin = it.originCityName,
                originCode = it.origin,
                destination = it.destinationCityName,
                destinationCode = it.destination,
                dateDisplay = date,
                timeDisplay = time,
                arrivalTimeDayDiff = daysOffset,
            )
        }

        val busReviewPageData = mutableListOf<JourneyState>()
        val evlarexInfo = ApiCaller.getBookingContext().tspData.retrieveOrderResponse?.evlarex
        // Only the first flight's origin code sets the ordering for every bound; a null or empty
        // list gives false.
        val isOutboundFromHK = (flightJourneyList?.firstOrNull()?.originCode ?: "") == "HKG"

        flightJourneyList?.forEachIndexed { index, item ->
            val busBoundType = if (index == 0) BusDirection.OUTBOUND else BusDirection.INBOUND
            val evlarexBound = evlarexInfo?.bounds?.firstOrNull { it.airBoundId == item.id }
            // A booked bus for this air bound takes precedence, so the eligibility check runs only
            // for flights without one.
            val busItem = if (evlarexBound != null) {
                buildBusItem(evlarexBound, busBoundType)
            } else {
                createAddBusItem(item.id, busBoundType)
            }

            // The bus leg is placed on the Hong Kong side of its flight
            val shouldRenderBusFirst = isOutboundFromHK == (busBoundType == BusDirection.OUTBOUND)
            if (shouldRenderBusFirst) {
                if (busItem != null) busReviewPageData.add(busItem)
                busReviewPageData.add(item)
            } else {
                busReviewPageData.add(item)
                if (busItem != null) busReviewPageData.add(busItem)
            }
        }

        return busReviewPageData
    }

    /**
     * Builds an editable, deletable card for a booked bus, keyed by the schedule id. The pick-up
     * and drop-off names come from the first station of each type, or "" when no station of that
     * type exists.
     */
    private fun buildBusItem(bound: TspOrderEvlarexBound, busBoundType: BusDirection): BusJourneyState {
        val busSchedule = bound.schedule
        val date = DateFormatter.formatIsoDate(
            busSchedule.departureDateTime,
            LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMM"),
        )
        val startTime = DateFormatter.formatTime(busSchedule.departureDateTime)
        val endTime = DateFormatter.formatTime(busSchedule.arrivalDateTime)
        val pickUpStation = bound.busStations.firstOrNull { it.type == PickupDropoffType.PICK_UP.value }
        val dropOffStation = bound.busStations.firstOrNull { it.type == PickupDropoffType.DROP_OFF.value }
        val pickUpPoint = pickUpStation?.name ?: ""
        val dropOffPoint = dropOffStation?.name ?: ""
        val timeRange = "$startTime - $endTime"

        return BusJourneyState(
            id = busSchedule.id,
            bound = busBoundType,
            origin = pickUpPoint,
            destination = dropOffPoint,
            dateDisplay = date,
            timeDisplay = timeRange,
            arrivalTimeDayDiff = busSchedule.arrivalTimeDayDiff,
            companyName = bound.busCompany.name,
            placeholderText = null,
            showAddButton = false,
            canEdit = true,
            canDelete = true,
        )
    }

    /**
     * Returns the passengers of the first selected option that has a non-empty passenger list.
     * Each passenger's price is replaced by the base price for its passenger type code when the
     * order lists one, and kept otherwise. If no option has passengers, the result is an empty
     * list.
     */
    fun mergeFareInfo(busResultUiState: BusSummaryUiState): List<BusSummaryPassenger> {
        val evlarexInfo = ApiCaller.getBookingContext().tspData.retrieveOrderResponse
        val perPassengerTypePrices =
            evlarexInfo?.evlarex?.perPassengerTypePrices

        val passengers = busResultUiState.selectedOptions
            .firstOrNull { it?.passengers.isNullOrEmpty().not() }
            ?.passengers

        return passengers?.map { passenger ->
            val price = perPassengerTypePrices
                ?.firstOrNull { it.passengerTypeCode == passenger.passengerType.type }
                ?.basePrice ?: passenger.price
            passenger.copy(price = price)
        } ?: emptyList()
    }
}
