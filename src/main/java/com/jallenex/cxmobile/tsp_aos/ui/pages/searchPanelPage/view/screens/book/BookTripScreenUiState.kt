package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.calendar.CalendarState
import app.fare.model.TripType
import app.search.SearchPanelSelectionBoxState
import bookmark.BookmarkFlightListState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.DateShiftDialogContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionSectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverDaysState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.GlobalInteractionState
import com.jallenex.cxmobile.tsp_aos.utils.VersionedState
import travel.dates.SelectTravelDateState

/**
 * Bundles the state holders and the launcher that the book-trip screen shares. Every field except
 * globalInteractionState and searchFlightErrorLauncher is wrapped in MutableState, State or VersionedState
 * rather than held as a plain value, so updates go through those holders and not by rebuilding
 * this class. A data class copy() is shallow, so a copy keeps the very same holders and launcher.
 * Both copies then see each other's changes. equals and hashCode cover every field, including the
 * launcher.
 */
data class BookTripScreenUiState(
    val isPromotionCardSheetVisible: MutableState<Boolean>,
    val isPromotionDetailsSheetVisible: MutableState<Boolean>,
    val rmbSelectCabinAndPassengerState: VersionedState<SelectCabinAndPassengerState>,
    val rmbPassengerReminderState: VersionedState<PassengerReminderState>,
    val rmbInContentErrorMessage: MutableState<String>,
    val showPromotionErrorDialog: MutableState<Boolean>,
    val searchPanelDialogModel: MutableState<DateShiftDialogContent?>,

    val calendarState: State<CalendarState>,
    val travelDatesBottomSheetTitle: MutableState<String>,
    val selectionBoxState: State<SearchPanelSelectionBoxState>,
    val panelModeState: State<TripType>,
    val multiCityFlightsState: State<List<MultiCityFlightCardState>>,
    val stopOverFlightsState: State<List<StopOverFlightCardState>>,
    val odSelectionState: State<ODSelectionState>,
    val selectTravelDatesState: State<SelectTravelDateState>,
    val stopOverDaysState: State<StopOverDaysState>,
    val bookmarkBarState: State<BookmarkFlightListState>,
    val globalInteractionState: GlobalInteractionState,
    val promotionSectionState: State<PromotionSectionState>,
    val searchFlightErrorLauncher: ActivityResultLauncher<Intent>
)
