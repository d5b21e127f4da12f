package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import app.search.SearchPanelSelectionBoxState
import app.searchpanel.SearchPanelMultiCityModifyContentState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import travel.dates.SelectTravelDateState

/**
 * The search panel's state for the selected trip type (the tab), built by SearchPanelStateFactory
 * from the selection box's trip type. Multi-city and stopover also carry the modify content of
 * their flight cards.
 */
sealed interface TripTypeState {
    val selectionBoxState: SearchPanelSelectionBoxState
    val travelDatesState: SelectTravelDateState
    val tempTravelDatesState: SelectTravelDateState
    val odSelectionState: ODSelectionState
    val cabinAndPassengerState: SelectCabinAndPassengerState
    val passengerReminderState: PassengerReminderState

    data class RoundTripState(
        override val selectionBoxState: SearchPanelSelectionBoxState,
        override val travelDatesState: SelectTravelDateState,
        override val tempTravelDatesState: SelectTravelDateState,
        override val odSelectionState: ODSelectionState,
        override val cabinAndPassengerState: SelectCabinAndPassengerState,
        override val passengerReminderState: PassengerReminderState,
    ) : TripTypeState

    data class OneWayState(
        override val selectionBoxState: SearchPanelSelectionBoxState,
        override val travelDatesState: SelectTravelDateState,
        override val tempTravelDatesState: SelectTravelDateState,
        override val odSelectionState: ODSelectionState,
        override val cabinAndPassengerState: SelectCabinAndPassengerState,
        override val passengerReminderState: PassengerReminderState,
    ) : TripTypeState

    data class MultiCityState(
        override val selectionBoxState: SearchPanelSelectionBoxState,
        override val travelDatesState: SelectTravelDateState,
        override val tempTravelDatesState: SelectTravelDateState,
        override val odSelectionState: ODSelectionState,
        override val cabinAndPassengerState: SelectCabinAndPassengerState,
        override val passengerReminderState: PassengerReminderState,
        val multiCityModifyContentState: SearchPanelMultiCityModifyContentState,
    ) : TripTypeState

    data class StopOverState(
        override val selectionBoxState: SearchPanelSelectionBoxState,
        override val travelDatesState: SelectTravelDateState,
        override val tempTravelDatesState: SelectTravelDateState,
        override val odSelectionState: ODSelectionState,
        override val cabinAndPassengerState: SelectCabinAndPassengerState,
        override val passengerReminderState: PassengerReminderState,
        val multiCityModifyContentState: SearchPanelMultiCityModifyContentState,
    ) : TripTypeState
}
