/*
 * Builds the seat-and-extras summary state for the overview page from a booking's order detail:
 * bounds, travelers, baggage prices, baggage policies and memberships. createSeatAndExtrasContent
 * reads the booking context to choose a multi-bound or a departing/returning layout. Both layouts
 * send each bound through toBoundSummaries, which pairs one flight summary from toBoundSummary
 * with one baggage row per traveler from toTravelerSummary. Per-traveler lookups go through
 * TravelerLookup, and display text goes through DisplayFormatter and LocalizedStrings. The object
 * keeps no state between calls.
 */
package app.overview.mapper

import app.ancillary.AncillaryMembership
import app.ancillary.BaggagePolicy
import app.booking.passenger.PassengerType
import app.passenger2.BoundSummary
import app.passenger2.PassengerInfo
import app.passenger2.SummaryFlightInfo
import app.seatmap.mapping.CabinClassUtils
import app.seatmap.mapping.FareFamilyLabels
import app.seatmap.mapping.FareFamilyMapper
import app.tsp.overview.DisplayFormatter
import booking.BookingSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import localization.LocalizedStrings
import tsp.model.TspBoundBaggage
import tsp.model.TspBound
import tsp.model.TspTraveler

object OverviewSummaryMapper {

    /**
     * Convert TspTraveler + TspBound to PassengerInfo.BaggageSummaryPaxInfo
     */
    fun toTravelerSummary(
        traveler: TspTraveler,
        bound: TspBound,
        baggagePolicies: List<BaggagePolicy>,
        travelers: List<TspTraveler>,
        travelerMembership : List<AncillaryMembership>
    ): PassengerInfo.BaggageSummaryPaxInfo {
        val travelerId = traveler.travelerId
        // A bound without baggage prices becomes an empty list for the lookup, so baggageItem is
        // null and the row shows the "not added" text.
        val baggagePrice = bound.baggagePrices?.travelerPrices
        
        // Find baggage prices for this traveler
        val baggageItem = TravelerLookup.findBaggageForTraveler(
            travelerId = travelerId,
            baggages = baggagePrice ?: emptyList()
        )
        
        // Find baggage policy for this passenger type
        val baggage = TravelerLookup.getBaggagePolicyText(
            passengerTypeCode = traveler.passengerTypeCode,
            baggagePolicies = baggagePolicies,
            boundId = bound.airBoundId
        )
        
        // fromCode can yield something other than INFANT for an unknown code, so such a traveler
        // is treated as a non-infant here and as ADULT in passengerType below.
        val isInfant = PassengerType.fromCode(traveler.passengerTypeCode) == PassengerType.INFANT
        // With no baggage item, prependCode receives an empty value and an empty code, so the
        // result depends on how DisplayFormatter handles blanks.
        val formattedPrice = DisplayFormatter.prependCode(baggageItem?.price?.value ?: "", baggageItem?.price?.code ?: "")
        
        // accompanyInfant is looked up against the full traveler list, so the caller must pass
        // every traveler on the booking and not just the current one.
        return PassengerInfo.BaggageSummaryPaxInfo(
            baggageCount = baggageItem?.quantity,
            baggageWeight = baggage,
            baggagePrice = formattedPrice,
            passengerName = DisplayFormatter.formatName(traveler.name.firstName, traveler.name.lastName),
            passengerType = PassengerType.fromCode(traveler.passengerTypeCode) ?: PassengerType.ADULT,
            ffpTierLevel = TravelerLookup.findMembershipNumber(travelerId, travelerMembership),
            statusText = getBaggageSummaryText(isInfant = isInfant, baggageInfo = baggageItem),
            accompanyInfant = TravelerLookup.findInfantForTraveler(
                traveler = traveler,
                allTravelers = travelers
            ),
            isInfant = isInfant
        )
    }
    
    fun toBoundSummary(
        bound: TspBound,
    ): SummaryFlightInfo{
        // Only the first flight supplies the flight id and the departure date. A bound with no
        // flights gives an empty id and a null date string to formatDate.
        val flight = bound.flights.firstOrNull()
        // A missing fare family name is looked up as an empty code; cabin and fare labels then
        // come from whatever fromCode returns for it.
        val fareFamily = FareFamilyMapper.fromCode(bound.fareFamilyName ?: "")
        val flightNumber = flight?.flightId ?: ""
        val origin = bound.originCityName
        val destination = bound.destinationCityName
        // This empty campaign value is what fills the result's flightNumber field, while the
        // flight id goes into flightId.
        val campaign = ""
        val date = DisplayFormatter.formatDate(
            dateString = flight?.departure?.dateTime,
            pattern = LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatddMMMYYYY")
        )
        val cabinTypeCode = fareFamily.cabinType
        val cabinClassName = CabinClassUtils.getCabinClassName(fareFamily.cabinType)
        val fareFamilyName = FareFamilyLabels.getFareFamilyTypeName(fareFamily.fareType)
        // The price is shown only when rawValue is above zero; a null rawValue counts as 0.0. For
        // example, a rawValue of 0.0 or null gives "", and 25.0 gives the value with its currency
        // code prepended.
        val fareFamilyPrice = if ((bound.baggagePrices?.totalPrice?.rawValue ?: 0.0) > 0) {
            DisplayFormatter.prependCode(
                bound.baggagePrices?.totalPrice?.value ?: "",
                bound.baggagePrices?.totalPrice?.code ?: ""
            )
        } else {
            ""
        }
        return SummaryFlightInfo(
            flightId = flightNumber,
            departure = origin,
            arrival = destination,
            flightNumber = campaign,
            flightDate = date,
            cabinType = cabinTypeCode,
            cabinLabel = cabinClassName,
            fareClassLabel = fareFamilyName,
            flightPrice = fareFamilyPrice,
            shouldShowCabin = true,
            shouldShowNumberAndDate =  true,
        )
    }

    /**
     * The infant check comes first, so an infant shows "not available" even if baggage exists. A
     * non-infant with baggage gets an empty string, and one without baggage gets "not added".
     */
    fun getBaggageSummaryText(
        isInfant: Boolean,
        baggageInfo: TspBoundBaggage?,
    ): String {
        return if (isInfant) {
            LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.notAvailable")
        } else if (baggageInfo == null) {
            LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.summary.baggage.notAdded")
        } else {
            ""
        }
    }


    /**
     * Always returns a one-element list for the single bound given, with one passenger row per
     * traveler in input order.
     */
    fun toBoundSummaries(
        bound: TspBound,
        travelers: List<TspTraveler>,
        baggagePolicies: List<BaggagePolicy>,
        travelerMembership : List<AncillaryMembership>
    ): List<BoundSummary> {
        return listOf(BoundSummary(
            summaryFlightInfo = toBoundSummary(bound),
            passengerInfos = travelers.map { traveler ->
                toTravelerSummary(traveler, bound, baggagePolicies, travelers, travelerMembership)
            }
        ))
    }


    fun createSeatAndExtrasContent(overviewContext: BookingSelectionState): SeatAndExtrasContentState {
        // The layout is chosen from the global booking context, not from overviewContext, so the
        // two must describe the same booking.
        if (ApiCaller.getBookingContext().tripBooking.isComplex()) {
            return createMultiBoundSeatContent(overviewContext)
        } else {
            return createSingleBoundSeatContent(overviewContext)
        }
    }

    fun createMultiBoundSeatContent(
        overviewContext: BookingSelectionState
    ): SeatAndExtrasContentState {
        // Without an order detail, the initial empty state is returned and no summaries are built.
        val orderDetail = overviewContext.orderDetail
            ?: return SeatAndExtrasContentState.INIT

        val baggagePolicies = overviewContext.baggagePolicies
        val tierMemberships = overviewContext.travelerMembership
        val allTravelers = orderDetail.travelers

        // It makes a list of summaries, one for each bound
        val boundSummaries = orderDetail.bounds.map { bound ->
            toBoundSummaries(bound, allTravelers, baggagePolicies, tierMemberships)
        }

        return SeatAndExtrasContentState(
            complexItineraryInfos = boundSummaries,
            isComplexItinerary = true,
            noOfPax = allTravelers.size,
            totalPrice = orderDetail.prices.travelExtrasDetails?.baggage?.totalPrice?.value ?: "",
            priceCurrency = orderDetail.prices.travelExtrasDetails?.baggage?.totalPrice?.code ?: ""
        )
    }

    fun createSingleBoundSeatContent(
        overviewContext: BookingSelectionState
    ): SeatAndExtrasContentState {
        val orderDetail = overviewContext.orderDetail
            ?: return SeatAndExtrasContentState.INIT

        val baggagePolicies = overviewContext.baggagePolicies
        val tierMemberships = overviewContext.travelerMembership
        val allTravelers = orderDetail.travelers
        val allBounds = orderDetail.bounds

        // For single-bound itineraries, we only show departing and returning
        val departingBound = allBounds.firstOrNull()
        // there might be cases when returning bound is not involved
        val returningBound = if (allBounds.size > 1) allBounds.lastOrNull() else null


        // It makes a list of summaries, one for each bound
        val departingInfo = departingBound?.let { toBoundSummaries(it, allTravelers, baggagePolicies, tierMemberships) }
        val returningInfo = returningBound?.let { toBoundSummaries(it, allTravelers, baggagePolicies, tierMemberships) }
        return SeatAndExtrasContentState(
            departingInfos = departingInfo,
            returningInfos = returningInfo,
            noOfPax = allTravelers.size,
            totalPrice = orderDetail.prices.travelExtrasDetails?.baggage?.totalPrice?.value ?: "",
            priceCurrency = orderDetail.prices.travelExtrasDetails?.baggage?.totalPrice?.code ?: ""
        )
    }
}
