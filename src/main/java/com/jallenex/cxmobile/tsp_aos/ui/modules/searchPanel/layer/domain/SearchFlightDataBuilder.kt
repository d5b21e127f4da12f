/*
 * Turns the search panel's selection, travel-date and cabin/passenger states into a
 * SearchFlightData and wraps it in a MainBookingData. Origin and destination fields fall back to
 * empty strings when a place is null. The promotion code is normalized, and flight segments are
 * built only from the dates that are present. The same SearchFlightData instance is both returned
 * and held inside the booking data.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.PassengerCounts
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.isEconomyAndDepartingOnUk
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.NormalBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchSegmentData
import app.fare.model.TripType
import app.search.SearchPanelSelectionBoxState
import travel.dates.SelectTravelDateState

class SearchFlightDataBuilder {

    fun buildSearchData(
        selectionBoxState: SearchPanelSelectionBoxState,
        travelDateState: SelectTravelDateState,
        cabinAndPassengerState: SelectCabinAndPassengerState,
        promotionCode: String? = null
    ): Pair<MainBookingData, SearchFlightData> {

        val passengerCounts = PassengerCounts(cabinAndPassengerState)
        // Young adults are sent only when this check holds; otherwise selectedYoungAdults is 0
        // whatever count the passenger state has.
        val youngAdultNeedRebook = cabinAndPassengerState.isEconomyAndDepartingOnUk()
        // A non-blank argument wins after trimming; otherwise the selection box's trimmed code is
        // used, and blank in both gives null. For example, an argument of "  " with a stored " ABC
        // " yields "ABC".
        val normalizedPromotionCode = promotionCode?.trim()?.ifEmpty { null }
            ?: selectionBoxState.promotionCode.trim().takeIf { it.isNotEmpty() }

        val origin = selectionBoxState.origin
        val destination = selectionBoxState.destination
        val outboundDate = travelDateState.origin.date
        val inboundDate = travelDateState.destination.date

        // listOfNotNull drops missing legs. Without an outbound date there is no leg 0, and leg 1
        // exists only for a RETURN trip with an inbound date, so a one-way search has at most one
        // segment even if an inbound date is still set.
        val searchSegmentDataList = listOfNotNull(
            outboundDate?.let {
                // Leg 0 runs from origin to destination and carries the outbound date.
                SearchSegmentData(
                    0,
                    origin?.airportCode ?: "",
                    origin?.rawAirportCode ?: "",
                    origin?.cityName ?: "",
                    origin?.cityCode ?: "",
                    origin?.countryCode ?: "",
                    destination?.airportCode ?: "",
                    destination?.rawAirportCode ?: "",
                    destination?.cityName ?: "",
                    destination?.cityCode ?: "",
                    destination?.countryCode ?: "",
                    it
                )
            },
            inboundDate.takeIf { selectionBoxState.tripType.value == TripType.RETURN.value }?.let {
                // Leg 1 swaps the ends, running from destination back to origin with the inbound
                // date. The trip type is compared by its value field, not by enum identity.
                SearchSegmentData(
                    1,
                    destination?.airportCode ?: "",
                    destination?.rawAirportCode ?: "",
                    destination?.cityName ?: "",
                    destination?.cityCode ?: "",
                    destination?.countryCode ?: "",
                    origin?.airportCode ?: "",
                    origin?.rawAirportCode ?: "",
                    origin?.cityName ?: "",
                    origin?.cityCode ?: "",
                    origin?.countryCode ?: "",
                    it
                )
            }
        )

        // departureDate and returningDate are copied as they stand, independent of trip type, so
        // they need not match the segment list.
        val searchFlightData = SearchFlightData(
            tripType = selectionBoxState.tripType,
            cabinClass = cabinAndPassengerState.selectedCabin,
            originAirportCode = origin?.airportCode ?: "",
            rawOriginAirportCode = origin?.rawAirportCode ?: "",
            originCityName = origin?.cityName ?: "",
            originCityCode = origin?.cityCode ?: "",
            originCountryCode = origin?.countryCode ?: "",
            destinationAirportCode = destination?.airportCode ?: "",
            rawDestinationAirportCode = destination?.rawAirportCode ?: "",
            destinationCityName = destination?.cityName ?: "",
            destinationCityCode = destination?.cityCode ?: "",
            destinationCountryCode = destination?.countryCode ?: "",
            departureDate = outboundDate,
            returningDate = inboundDate,
            selectedAdults = passengerCounts.adults,
            selectedYoungAdults = if (youngAdultNeedRebook) passengerCounts.youngAdults else 0,
            selectedChildren = passengerCounts.children,
            selectedInfants = passengerCounts.infants,
            promotionCode = normalizedPromotionCode,
            segments = searchSegmentDataList
        )

        val mainBookingData = MainBookingData(NormalBookingData(searchFlightData = searchFlightData))
        // The pair is ordered with the booking data first and the search data second.
        return mainBookingData to searchFlightData
    }
}
