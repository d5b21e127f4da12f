/*
 * Closed set of one-off events for the screen to act on. They open bottom sheets and dialogs, show
 * error text, save a recent search, navigate to the search loading screen, show or dismiss a
 * loading dialog, scroll the calendar and hide the bottom sheet. Because the interface is sealed,
 * a when over it needs no else branch. Adding a case then makes every such when fail to compile
 * until it handles the new case.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.DateShiftDialogContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverDaysState
import java.time.YearMonth

sealed interface SearchPanelEvent {
    /**
     * The month may be null, so the receiver must handle a sheet opened without a target month.
     */
    data class ShowSelectTravelDatesBottomSheet(val month: YearMonth?, val title: String) : SearchPanelEvent
    data class SaveRecentSearchFlightData(val data: SearchFlightData) : SearchPanelEvent
    data class ShowPassengerReminderBottomSheet(val state: PassengerReminderState) : SearchPanelEvent
    /**
     * The single flag selects whether the sheet picks the origin or the destination.
     */
    data class ShowODSelectionBottomSheet(val isOrigin: Boolean) : SearchPanelEvent
    data class ShowSelectStopOverDaysBottomSheet(val state: StopOverDaysState) : SearchPanelEvent
    data object ShowStopOverDaysInfoBottomSheet : SearchPanelEvent
    data class ShowSelectCabinAndPassengerBottomSheet(val state: SelectCabinAndPassengerState) : SearchPanelEvent
    data class ShowBookmarkFlightListBottomSheet(val errorMessage: String) : SearchPanelEvent
    data object ShowPromotionCardBottomSheet : SearchPanelEvent
    data class ShowDialog(val model: DateShiftDialogContent) : SearchPanelEvent
    data class ShowInContentErrorMessage(val message: String) : SearchPanelEvent
    /**
     * Carries the complete booking model the loading screen needs.
     */
    data class JumpToSearchLoadingScreen(val model: MainBookingData) : SearchPanelEvent
    data object ShowPromotionErrorDialog : SearchPanelEvent
    /**
     * Pairs with DismissLoadingDialog; each show is expected to be followed by a dismiss.
     */
    data object ShowLoadingDialog : SearchPanelEvent
    data object DismissLoadingDialog : SearchPanelEvent
    data object ShowPromotionDetailsBottomSheet : SearchPanelEvent
    data object ScrollToCurrentMonth : SearchPanelEvent
    data object HideBottomSheet : SearchPanelEvent
}
