/*
 * A sealed set of events for the search layer: loading dialogs, bottom sheets, scrolling, error
 * text, dialogs, pointer blocking, saving recent searches and navigation. Events declared as data
 * objects carry no fields, while data classes carry the state or content that the handler
 * receives.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.DateShiftDialogContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverDaysState
import java.time.YearMonth

sealed interface SearchLayerEvent {
    /**
     * Because these are data objects, each has structural equality by type and a readable
     * toString.
     */
    data object ShowLoadingDialog : SearchLayerEvent
    data object DismissLoadingDialog : SearchLayerEvent
    data object ScrollToCurrentMonth : SearchLayerEvent
    data object ShowStopOverDaysInfoBottomSheet : SearchLayerEvent
    /**
     * The month is nullable, so a receiver must handle a null month; the title is always given.
     */
    data class ShowSelectTravelDatesBottomSheet(val month: YearMonth?, val title: String) : SearchLayerEvent
    data class ShowSelectStopOverDaysBottomSheet(val state: StopOverDaysState) : SearchLayerEvent
    data class ShowSelectCabinAndPassengerBottomSheet(val state: SelectCabinAndPassengerState) : SearchLayerEvent
    data class ShowPassengerReminderBottomSheet(val state: PassengerReminderState) : SearchLayerEvent
    data class ShowODSelectionBottomSheet(val isOrigin: Boolean) : SearchLayerEvent
    data object HideBottomSheet : SearchLayerEvent
    /**
     * The code defaults to an empty string when only a message is passed.
     */
    data class ShowInContentErrorMessage(val message: String, val code: String = "") : SearchLayerEvent
    data class SetNonePointerEvents(val isEnabled: Boolean) : SearchLayerEvent
    data class ShowDialog(val model: DateShiftDialogContent) : SearchLayerEvent
    /**
     * This event and NavigateToSearchResultDeparture both carry a SearchFlightData value.
     */
    data class SaveRecentSearchFlightData(val data: SearchFlightData) : SearchLayerEvent
    data class NavigateToSearchResultDeparture(val searchFlightData: SearchFlightData) : SearchLayerEvent
}
