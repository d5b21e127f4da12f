package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data

import datetime.formatDate
import app.fare.model.FareClass
import app.fare.model.PaxType
import app.fare.model.TripType
import app.search.SearchPanelOriginDestination
import app.search.SearchPanelSelectionBoxState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain.TripCountryChecker
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.toDisplayString
import travel.dates.ODInfo
import travel.dates.SelectTravelDateState
import java.time.LocalDate

/**
 * A saved booking search: trip type, cabin, airports, dates, passengers and promotion code.
 *
 * @param tripType One-way, return, or multi-city.
 * @param cabin The selected [FareClass].
 * @param originAirportCode Origin airport code.
 * @param destinationAirportCode Destination airport code.
 * @param departingDate Outbound date.
 * @param returningDate Return date.
 * @param selectedPassengers List of passenger slots from [SelectPassengerState]; used to
 *   reconstruct the passenger panel.
 * @param promotionCode Optional promotion code entered by the user.
 */
data class BookTripModel(
    val tripType: TripType,
    val cabin: FareClass,
    val originAirportCode: String? = null,
    val destinationAirportCode: String? = null,
    val departingDate: LocalDate?,
    val returningDate: LocalDate?,
    val selectedPassengers: List<SelectPassengerState>,
    val promotionCode: String? = null,
    /** Whether the flight search for this model should be loaded in the background. */
    val loadApiInBackground: Boolean = false,
) {
    /**
     * Returns true when the passed-in search-panel states represent the same search
     * as this model (promo code, trip type, airports, dates, cabin, passengers).
     */
    fun matchesSearchState(
        selectionBoxState: SearchPanelSelectionBoxState?,
        travelDateState: SelectTravelDateState?,
        cabinAndPassengerState: SelectCabinAndPassengerState?,
    ): Boolean {
        // Surrounding whitespace is ignored, and a null code on either side counts as empty, so
        // null and "" match.
        val recentPromo = this.promotionCode?.trim().orEmpty()
        val currentPromo = selectionBoxState?.promotionCode?.trim().orEmpty()
        if (currentPromo != recentPromo) return false
        // A null travel-date state never matches; the return exits the whole function, not just
        // the apply block.
        travelDateState?.apply {
            if (tripType != this@BookTripModel.tripType) return false
            // Airport codes are compared as nullable strings, so a model with no origin code only
            // matches a state whose origin code is also null.
            if (origin.airportCode != originAirportCode) return false
            if (destination.airportCode != destinationAirportCode) return false
            if (origin.date != departingDate) return false
            if (destination.date != returningDate) return false
        } ?: return false
        // A null cabin-and-passenger state never matches.
        cabinAndPassengerState?.apply {
            if (selectedCabin != cabin) return false
            // Each panel passenger needs some saved entry with the same type and count, but saved
            // entries missing from the panel are not checked, so the comparison is
            // one-directional.
            passengers.forEach { pax ->
                val match = selectedPassengers.any {
                    it.passengerType.type == pax.passengerType.type &&
                        it.selectedCount == pax.selectedCount
                }
                if (!match) return false
            }
        } ?: return false

        return true
    }

    /**
     * Trip type with the given origin and destination, as the panel's selection box takes them.
     */
    fun toTravelTriple(
        originInfo: SearchPanelOriginDestination? = null,
        destinationInfo: SearchPanelOriginDestination? = null,
    ): Triple<TripType, SearchPanelOriginDestination?, SearchPanelOriginDestination?> =
        Triple(tripType, originInfo, destinationInfo)

    /**
     * True when the model names both airports and the dates its trip type needs, so nothing has
     * to be looked up before the panel can show it.
     */
    fun isModelDataComplete(): Boolean =
        !originAirportCode.isNullOrEmpty() &&
            !destinationAirportCode.isNullOrEmpty() &&
            departingDate != null &&
            (tripType != TripType.RETURN || returningDate != null)

    /**
     * Reconstructs [SearchPanelSelectionBoxState], [SelectTravelDateState], and
     * [SelectCabinAndPassengerState] from this model.
     *
     * @param originInfo Origin to use; falls back to [originAirportCode] when null.
     * @param destinationInfo Destination to use; falls back to [destinationAirportCode] when null.
     * @return A triple of the three states in
     *  (SearchPanelSelectionBoxState, SelectTravelDateState, SelectCabinAndPassengerState) order.
     */
    fun toSearchState(
        originInfo: SearchPanelOriginDestination?,
        destinationInfo: SearchPanelOriginDestination?,
    ): Triple<SearchPanelSelectionBoxState, SelectTravelDateState, SelectCabinAndPassengerState> {
        // Codes fall back to the saved model, but names come only from the passed info, so a null
        // info gives an empty airport name.
        val origin = ODInfo(
            airportCode = originInfo?.airportCode ?: originAirportCode.orEmpty(),
            cityCode = originInfo?.cityCode.orEmpty(),
            date = departingDate,
            type = 0,
        )
        // The destination reuses the return date; for one-way trips this is whatever returningDate
        // holds, which may be null.
        val destination = ODInfo(
            airportCode = destinationInfo?.airportCode ?: destinationAirportCode.orEmpty(),
            cityCode = destinationInfo?.cityCode.orEmpty(),
            date = returningDate,
            type = 1,
        )

        val travelDateState = SelectTravelDateState(
            tripType = tripType,
            origin = origin,
            destination = destination,
        )
        // Country codes come only from the passed infos, so with both null the check gets no
        // country information.
        val hasGbAirport = TripCountryChecker().involvesGb(
            tripType,
            originInfo?.countryCode,
            destinationInfo?.countryCode,
        )

        // Normalise the raw list into canonical fixed-order slots (adult, children, infant, youngAdult).
        val adultPassengerState = SelectPassengerState(
            passengerType = PaxType.adult,
            selectedCount = selectedPassengers.firstOrNull { it.passengerType == PaxType.adult }?.selectedCount ?: 1,
        )
        // Missing passenger types default to 0, except adult, which defaults to 1 so a rebuilt
        // search always has at least one adult.
        val childrenPassengerState = SelectPassengerState(
            passengerType = PaxType.children,
            selectedCount = selectedPassengers.firstOrNull { it.passengerType == PaxType.children }?.selectedCount ?: 0,
        )
        val infantPassengerState = SelectPassengerState(
            passengerType = PaxType.infant,
            selectedCount = selectedPassengers.firstOrNull { it.passengerType == PaxType.infant }?.selectedCount ?: 0,
        )
        val youngAdultPassengerState = SelectPassengerState(
            passengerType = PaxType.youngAdult,
            selectedCount = selectedPassengers.firstOrNull { it.passengerType == PaxType.youngAdult }?.selectedCount ?: 0,
        )

        // Passengers are always listed in the fixed order adult, children, infant, youngAdult,
        // whatever order the saved list had.
        val cabinAndPassengerState = SelectCabinAndPassengerState(
            selectedCabin = cabin,
            isDepartingOnUk = hasGbAirport,
            passengers = listOf(
                adultPassengerState,
                childrenPassengerState,
                infantPassengerState,
                youngAdultPassengerState,
            ),
        )

        // Dates are read back from travelDateState, so both the box text and the date state come
        // from the same ODInfo values; a null date becomes an empty string.
        val selectionBoxState = SearchPanelSelectionBoxState(
            origin = originInfo,
            destination = destinationInfo,
            departDate = travelDateState.origin.date?.formatDate().orEmpty(),
            returnDate = travelDateState.destination.date?.formatDate().orEmpty(),
            cabinPaxText = cabinAndPassengerState.toDisplayString(),
            promotionCode = promotionCode.orEmpty(),
            tripType = tripType,
        )

        // The order in the returned Triple is fixed, and callers destructure it by position.
        return Triple(selectionBoxState, travelDateState, cabinAndPassengerState)
    }
}
