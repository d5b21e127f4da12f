/*
 * Builds and updates the per-trip-type search panel state. createLayerState picks the
 * TripTypeState subtype from the selection box's trip type. Each with* method returns a copy of
 * the given state with one sub-state replaced, keeping the subtype it was given. Every when here
 * lists all four cases with no else, so a new trip type or subtype must get a branch in each
 * method before the code compiles.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState.MultiCityState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState.OneWayState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState.RoundTripState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState.StopOverState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import travel.dates.SelectTravelDateState
import app.search.SearchPanelSelectionBoxState
import app.searchpanel.SearchPanelMultiCityModifyContentState
import app.fare.model.TripType

object SearchPanelStateFactory {

    fun createLayerState(
        selectionBoxState: SearchPanelSelectionBoxState,
        travelDatesState: SelectTravelDateState,
        tempTravelDatesState: SelectTravelDateState,
        odSelectionState: ODSelectionState,
        cabinAndPassengerState: SelectCabinAndPassengerState,
        passengerReminderState: PassengerReminderState,
        multiCityModifyContentState: SearchPanelMultiCityModifyContentState
    ): TripTypeState {
        // Only MULTI_CITY and STOPOVER receive multiCityModifyContentState. RETURN and ONE_WAY get
        // the other six states.
        return when (selectionBoxState.tripType) {
            TripType.RETURN -> RoundTripState(selectionBoxState, travelDatesState, tempTravelDatesState, odSelectionState, cabinAndPassengerState, passengerReminderState)
            TripType.ONE_WAY -> OneWayState(selectionBoxState, travelDatesState, tempTravelDatesState, odSelectionState, cabinAndPassengerState, passengerReminderState)
            TripType.MULTI_CITY -> MultiCityState(selectionBoxState, travelDatesState, tempTravelDatesState, odSelectionState, cabinAndPassengerState, passengerReminderState, multiCityModifyContentState)
            TripType.STOPOVER -> StopOverState(selectionBoxState, travelDatesState, tempTravelDatesState, odSelectionState, cabinAndPassengerState, passengerReminderState, multiCityModifyContentState)
        }
    }

    /**
     * For MultiCityState and StopOverState, the new cabin and passenger state is written both at
     * the top level and inside multiCityModifyContentState, so the two copies stay the same. The
     * other two subtypes hold only the top-level one.
     */
    fun withCabinAndPassenger(tripTypeState: TripTypeState, state: SelectCabinAndPassengerState): TripTypeState {
        return when (tripTypeState) {
            is RoundTripState -> tripTypeState.copy(cabinAndPassengerState = state)
            is OneWayState -> tripTypeState.copy(cabinAndPassengerState = state)
            is MultiCityState -> tripTypeState.copy(
                cabinAndPassengerState = state,
                multiCityModifyContentState = tripTypeState.multiCityModifyContentState.copy(
                    cabinAndPassengerState = state
                )
            )
            is StopOverState -> tripTypeState.copy(
                cabinAndPassengerState = state,
                multiCityModifyContentState = tripTypeState.multiCityModifyContentState.copy(
                    cabinAndPassengerState = state
                )
            )
        }
    }

    /**
     * Replaces only the top-level OD selection. For MultiCityState and StopOverState, the nested
     * multiCityModifyContentState is left as it was.
     */
    fun withOdSelection(tripTypeState: TripTypeState, state: ODSelectionState): TripTypeState {
        return when (tripTypeState) {
            is RoundTripState -> tripTypeState.copy(odSelectionState = state)
            is OneWayState -> tripTypeState.copy(odSelectionState = state)
            is MultiCityState -> tripTypeState.copy(odSelectionState = state)
            is StopOverState -> tripTypeState.copy(odSelectionState = state)
        }
    }

    /**
     * As in withOdSelection, only the top-level reminder state changes.
     */
    fun withPassengerReminder(tripTypeState: TripTypeState, state: PassengerReminderState): TripTypeState {
        return when (tripTypeState) {
            is RoundTripState -> tripTypeState.copy(passengerReminderState = state)
            is OneWayState -> tripTypeState.copy(passengerReminderState = state)
            is MultiCityState -> tripTypeState.copy(passengerReminderState = state)
            is StopOverState -> tripTypeState.copy(passengerReminderState = state)
        }
    }

    /**
     * Keeps the current subtype even if the new state carries a different trip type.
     * createLayerState is the method that chooses the subtype from tripType.
     */
    fun withSelectionBox(tripTypeState: TripTypeState, state: SearchPanelSelectionBoxState): TripTypeState {
        return when (tripTypeState) {
            is RoundTripState -> tripTypeState.copy(selectionBoxState = state)
            is OneWayState -> tripTypeState.copy(selectionBoxState = state)
            is MultiCityState -> tripTypeState.copy(selectionBoxState = state)
            is StopOverState -> tripTypeState.copy(selectionBoxState = state)
        }
    }

    /**
     * Writes the given state into tempTravelDatesState and leaves travelDatesState unchanged.
     */
    fun withTravelDates(tripTypeState: TripTypeState, state: SelectTravelDateState): TripTypeState {
        return when (tripTypeState) {
            is RoundTripState -> tripTypeState.copy(tempTravelDatesState = state)
            is OneWayState -> tripTypeState.copy(tempTravelDatesState = state)
            is MultiCityState -> tripTypeState.copy(tempTravelDatesState = state)
            is StopOverState -> tripTypeState.copy(tempTravelDatesState = state)
        }
    }

    /**
     * Writes the given state into travelDatesState and leaves tempTravelDatesState unchanged, the
     * reverse of withTravelDates.
     */
    fun withTempTravelDates(tripTypeState: TripTypeState, state: SelectTravelDateState): TripTypeState {
        return when (tripTypeState) {
            is RoundTripState -> tripTypeState.copy(travelDatesState = state)
            is OneWayState -> tripTypeState.copy(travelDatesState = state)
            is MultiCityState -> tripTypeState.copy(travelDatesState = state)
            is StopOverState -> tripTypeState.copy(travelDatesState = state)
        }
    }
}
