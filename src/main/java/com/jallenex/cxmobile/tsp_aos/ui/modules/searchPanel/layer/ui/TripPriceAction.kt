/*
 * Turns trip-price actions into new SelectTravelDateState values through the shared reduce, and
 * each branch returns a copy with only its own fields changed. Several actions are filled through
 * lateinit or mutable properties after construction, so callers must assign these before reduce
 * runs. Price loading is tracked by priceSearchState: RequestTripPriceLoading sets it to 1, and
 * PricesLoaded or StateUpdate set it back to 0.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import app.fare.model.TripType
import travel.dates.DatePrice
import travel.dates.SelectTravelDateState
import java.time.LocalDate

/**
 * Defines all possible actions that can modify the state of the trip price
 */

internal sealed interface TripPriceAction {
    /**
     * StateUpdate takes trip type, endpoints and selectable range from the given state but keeps
     * the rest of oldState, and always discards prices.
     */
    fun reduce(oldState: SelectTravelDateState): SelectTravelDateState {
        return when (this) {
            is StateUpdate ->
                oldState.copy(
                    initialState = true,
                    tripType = state.tripType,
                    origin = state.origin,
                    destination = state.destination,
                    minSelectableDate = state.minSelectableDate,
                    maxSelectableDate = state.maxSelectableDate,
                    prices = emptyMap(),
                    priceSearchState = 0
                )

            RequestTripPriceLoading -> oldState.copy(
                priceSearchState = 1,
                prices = emptyMap()
            )

            is PricesLoaded -> oldState.copy(
                prices = prices,
                priceSearchState = 0
            )

            is SelectDates -> {
                // Unlike DatesChanged, this also sets initialState to false; a null date clears
                // that endpoint's date.
                oldState.copy(
                    initialState = false,
                    origin = oldState.origin.copy(date = departingDate),
                    destination = oldState.destination.copy(date = returningDate)
                )
            }

            is DatesChanged -> {
                oldState.copy(
                    origin = oldState.origin.copy(date = departingDate),
                    destination = oldState.destination.copy(date = returningDate)
                )
            }

            is SelectOdCodes -> {
                oldState.copy(
                    origin = oldState.origin.copy(airportCode = originCode, cityCode = originCityCode),
                    destination = oldState.destination.copy(airportCode = destinationCode, cityCode = destinationCityCode)
                )
            }

            // Clears both dates and sets initialState back to true, keeping airport and city
            // codes.
            ResetSelectDates -> {
                oldState.copy(
                    initialState = true,
                    origin = oldState.origin.copy(date = null),
                    destination = oldState.destination.copy(date = null)
                )
            }

            is TripTypeSelected -> oldState.copy(tripType = tripType)
        }
    }

    data object ResetSelectDates : TripPriceAction
    data object RequestTripPriceLoading : TripPriceAction

    class TripTypeSelected: TripPriceAction {
        /**
         * Reading it in reduce before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var tripType: TripType
    }

    /**
     * All four codes are lateinit and each must be set before reduce, which writes them all.
     */
    class SelectOdCodes: TripPriceAction {
        lateinit var originCode: String
        lateinit var originCityCode: String
        lateinit var destinationCode: String
        lateinit var destinationCityCode: String
    }

    class DatesChanged: TripPriceAction {
        /**
         * Both default to null, so any date left unset is cleared on reduce.
         */
        var departingDate: LocalDate? = null
        var returningDate: LocalDate? = null
    }

    class SelectDates(val departingDate: LocalDate?, val returningDate: LocalDate?) : TripPriceAction

    class PricesLoaded(val prices: Map<String, DatePrice>) : TripPriceAction

    class StateUpdate: TripPriceAction {
        lateinit var state: SelectTravelDateState
    }
}
