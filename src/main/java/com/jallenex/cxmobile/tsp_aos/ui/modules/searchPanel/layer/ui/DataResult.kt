/*
 * Represents the search panel's state as one of four trip shapes, each holding the same six UI
 * states plus a fixed trip type. Because the class is sealed, a `when` over it can cover every
 * case without an else branch. OneWay and RoundTrip take every state from the caller, while
 * MultipleCity and StopOver default each one to an initial state. Those two also carry an extra
 * multi-city modify-content state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import app.fare.model.TripType
import app.search.SearchPanelSelectionBoxState
import app.searchpanel.SearchPanelMultiCityModifyContentState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import travel.dates.SelectTravelDateState

sealed class DataResult {

    abstract val selectionBoxState: SearchPanelSelectionBoxState

    abstract val travelDatesState: SelectTravelDateState

    /**
     * Same type as travelDatesState but held as a separate value, so the two can differ within one
     * result.
     */
    abstract val tempTravelDatesState: SelectTravelDateState

    abstract val odSelectionState: ODSelectionState

    abstract val cabinAndPassengerState: SelectCabinAndPassengerState

    abstract val passengerReminderState: PassengerReminderState

    /**
     * Each subclass pins this to a constant rather than taking it as a parameter, so it always
     * matches the concrete class.
     */
    abstract val tripType: TripType

    data class OneWay(
        override val selectionBoxState: SearchPanelSelectionBoxState,
        override val travelDatesState: SelectTravelDateState,
        override val tempTravelDatesState: SelectTravelDateState,
        override val odSelectionState: ODSelectionState,
        override val cabinAndPassengerState: SelectCabinAndPassengerState,
        override val passengerReminderState: PassengerReminderState
    ) : DataResult() {

        /**
         * Declared in the body, so the data class's equals, hashCode, copy and toString ignore it
         * and compare only the six constructor states.
         */
        override val tripType: TripType = TripType.ONE_WAY
    }

    /**
     * Calling MultipleCity() with no arguments gives a complete initial state. The selection box
     * and both date states are copied from their initial values with tripType set to MULTI_CITY,
     * so they agree with this class's tripType.
     */
    data class MultipleCity(
        override val selectionBoxState: SearchPanelSelectionBoxState = SearchPanelSelectionBoxState.init.copy(tripType = TripType.MULTI_CITY),
        override val travelDatesState: SelectTravelDateState = SelectTravelDateState.INIT.copy(tripType = TripType.MULTI_CITY),
        override val tempTravelDatesState: SelectTravelDateState = SelectTravelDateState.INIT.copy(tripType = TripType.MULTI_CITY),
        override val odSelectionState: ODSelectionState = ODSelectionState.INIT,
        override val cabinAndPassengerState: SelectCabinAndPassengerState = SelectCabinAndPassengerState.INIT,
        override val passengerReminderState: PassengerReminderState = PassengerReminderState.default,
        val multiCityModifyContentState: SearchPanelMultiCityModifyContentState = SearchPanelMultiCityModifyContentState.init
    ) : DataResult() {

        override val tripType: TripType = TripType.MULTI_CITY
    }

    data class RoundTrip(
        override val selectionBoxState: SearchPanelSelectionBoxState,
        override val travelDatesState: SelectTravelDateState,
        override val tempTravelDatesState: SelectTravelDateState,
        override val odSelectionState: ODSelectionState,
        override val cabinAndPassengerState: SelectCabinAndPassengerState,
        override val passengerReminderState: PassengerReminderState
    ) : DataResult() {

        /**
         * The round-trip case maps to TripType.RETURN, not a separate round-trip constant.
         */
        override val tripType: TripType = TripType.RETURN
    }

    /**
     * Uses the same defaults as MultipleCity, stamped with STOPOVER instead, and also carries the
     * multi-city modify-content state.
     */
    data class StopOver(
        override val selectionBoxState: SearchPanelSelectionBoxState = SearchPanelSelectionBoxState.init.copy(tripType = TripType.STOPOVER),
        override val travelDatesState: SelectTravelDateState = SelectTravelDateState.INIT.copy(tripType = TripType.STOPOVER),
        override val tempTravelDatesState: SelectTravelDateState = SelectTravelDateState.INIT.copy(tripType = TripType.STOPOVER),
        override val odSelectionState: ODSelectionState = ODSelectionState.INIT,
        override val cabinAndPassengerState: SelectCabinAndPassengerState = SelectCabinAndPassengerState.INIT,
        override val passengerReminderState: PassengerReminderState = PassengerReminderState.default,
        val multiCityModifyContentState: SearchPanelMultiCityModifyContentState = SearchPanelMultiCityModifyContentState.init
    ) : DataResult() {

        override val tripType: TripType = TripType.STOPOVER
    }
}
