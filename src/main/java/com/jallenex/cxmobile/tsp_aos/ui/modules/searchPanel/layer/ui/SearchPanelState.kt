/*
 * Holds the search panel's UI state as one immutable value, with content, selection box, OD
 * selection, travel dates, cabin and passengers, reminder and calendar sub-states side by side.
 * Every field has a default, so SearchPanelState() gives the starting state, and changes go
 * through copy() with only the altered fields. Travel dates are kept twice, in travelDatesState
 * and tempTravelDatesState, both starting at SelectTravelDateState.INIT.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import app.search.SearchPanelSelectionBoxState
import app.calendar.CalendarState
import app.searchpanel.SearchPanelContentState
import app.searchpanel.SearchPanelMultiCityModifyContentState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import localization.LocalizedStrings
import travel.dates.SelectTravelDateState

/**
 * The title's default calls LocalizedStrings on each construction that omits it, but copy()
 * carries the existing title over without looking it up again.
 */
data class SearchPanelState(
    val searchPanelContentState: SearchPanelContentState = SearchPanelContentState.init,
    val searchPanelMultiCityModifyContentState: SearchPanelMultiCityModifyContentState = SearchPanelMultiCityModifyContentState.init,
    val selectionBoxState: SearchPanelSelectionBoxState = SearchPanelSelectionBoxState.init,
    val odSelectionState: ODSelectionState = ODSelectionState.INIT,
    val travelDatesState: SelectTravelDateState = SelectTravelDateState.INIT,
    val tempTravelDatesState: SelectTravelDateState = SelectTravelDateState.INIT,
    val cabinAndPassengerState: SelectCabinAndPassengerState = SelectCabinAndPassengerState.INIT,
    val passengerReminderState: PassengerReminderState = PassengerReminderState.default,
    val calendarState: CalendarState = CalendarState.initialState,
    val travelDatesBottomSheetTitle: String = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.calendar.title")
)
