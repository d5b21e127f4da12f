package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.i5_2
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
 * globalInteractionState and searchFlightErrorLauncher is wrapped in e2_2, i5_2 or VersionedState
 * rather than held as a plain value, so updates go through those holders and not by rebuilding
 * this class. A data class copy() is shallow, so a copy keeps the very same holders and launcher.
 * Both copies then see each other's changes. equals and hashCode cover every field, including the
 * launcher.
 */
data class BookTripScreenUiState(
    val isPromotionCardSheetVisible: e2_2<Boolean>,
    val isPromotionDetailsSheetVisible: e2_2<Boolean>,
    val rmbSelectCabinAndPassengerState: VersionedState<SelectCabinAndPassengerState>,
    val rmbPassengerReminderState: VersionedState<PassengerReminderState>,
    val rmbInContentErrorMessage: e2_2<String>,
    val showPromotionErrorDialog: e2_2<Boolean>,
    val searchPanelDialogModel: e2_2<DateShiftDialogContent>,

    val calendarState: i5_2<CalendarState>,
    val travelDatesBottomSheetTitle: e2_2<String>,
    val selectionBoxState: i5_2<SearchPanelSelectionBoxState>,
    val panelModeState: i5_2<TripType>,
    val multiCityFlightsState: i5_2<List<MultiCityFlightCardState>>,
    val stopOverFlightsState: i5_2<List<StopOverFlightCardState>>,
    val odSelectionState: i5_2<ODSelectionState>,
    val selectTravelDatesState: i5_2<SelectTravelDateState>,
    val stopOverDaysState: i5_2<StopOverDaysState>,
    val bookmarkBarState: i5_2<BookmarkFlightListState>,
    val globalInteractionState: GlobalInteractionState,
    val promotionSectionState: i5_2<PromotionSectionState>,
    val searchFlightErrorLauncher: ActivityResultLauncher<Intent>
)
