/*
 * Turns each SearchLayerEvent from the search panel module into a UI action by implementing
 * FlowCollector, so the module's event flow can be collected straight into it. The constructor
 * holds callbacks and Compose state holders supplied by the composable. emit writes to those
 * holders: the travel dates title, the two versioned sheet states and the dialog model. The
 * composable reads them back on recomposition. Most branches call top-level helpers in the same
 * package. Because emit suspends, the travel dates and scroll-to-month branches hold back the next
 * event until their suspend calls return, so events are handled one at a time in arrival order.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.calendar.CalendarState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.DateShiftDialogContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.utils.VersionedState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the one-off events emitted by the search panel module.
 */
class SearchPanelCollector(
    private val activity: AppCompatActivity?,
    private val sharedViewModel: MainViewModel?,
    private val showBottomSheet: (type: Int) -> Unit,
    private val calendarState: State<CalendarState>,
    private val travelDatesBottomSheetTitle: MutableState<String>,
    private val rmbSelectCabinAndPassengerState: VersionedState<SelectCabinAndPassengerState>,
    private val rmbPassengerReminderState: VersionedState<PassengerReminderState>,
    private val module: SearchPanelModule,
    private val onError: ((code: String) -> Unit)?,
    private val hideBottomSheet: () -> Unit,
    private val onNavigateToSearchResultDeparture: (() -> Unit)?,
    private val releasePointerLock: () -> Unit,
    private val dialogModel: MutableState<DateShiftDialogContent?>
) : FlowCollector<SearchLayerEvent> {
    /**
     * Invoked by Flow.collect for each emitted event in turn; a branch that suspends delays
     * handling of every later event.
     */
    override suspend fun emit(value: SearchLayerEvent) {
        when (value) {
            // Both loading dialog branches do nothing unless the activity implements
            // LoadingDialogHost, which includes the null case.
            SearchLayerEvent.ShowLoadingDialog -> showLoadingDialog(activity)
            SearchLayerEvent.DismissLoadingDialog -> dismissLoadingDialog(activity)
            is SearchLayerEvent.SetNonePointerEvents -> setNonePointer(sharedViewModel, value)
            is SearchLayerEvent.ShowODSelectionBottomSheet -> showOdSelection(
                value,
                showBottomSheet
            )

            is SearchLayerEvent.ShowSelectTravelDatesBottomSheet -> showTravelDates(
                value,
                calendarState,
                travelDatesBottomSheetTitle,
                showBottomSheet
            )

            is SearchLayerEvent.ShowSelectCabinAndPassengerBottomSheet -> showCabinAndPassenger(
                value,
                rmbSelectCabinAndPassengerState,
                showBottomSheet
            )

            is SearchLayerEvent.ShowPassengerReminderBottomSheet -> showPassengerReminder(
                value,
                rmbPassengerReminderState,
                showBottomSheet
            )

            is SearchLayerEvent.ShowSelectStopOverDaysBottomSheet -> {
                // Only the sheet type, 6, is passed on; showBottomSheet ignores the call when the
                // composable found no activity.
                showBottomSheet(6)
            }

            SearchLayerEvent.ShowStopOverDaysInfoBottomSheet -> {
                showBottomSheet(7)
            }

            is SearchLayerEvent.ShowInContentErrorMessage -> {
                // Records the error in the module first, then passes just the code to onError if
                // one was given.
                handleInContentError(module, value, onError)
            }

            is SearchLayerEvent.NavigateToSearchResultDeparture -> {
                // Submits the search through the shared view model, closes the current sheet and
                // then calls the navigation callback, in that order.
                navigateToSearchResultDeparture(
                    sharedViewModel,
                    value,
                    hideBottomSheet,
                    onNavigateToSearchResultDeparture
                )
            }

            is SearchLayerEvent.SaveRecentSearchFlightData -> {
                saveRecentSearch(value)
            }

            // Hiding is skipped when no sheet is tracked. releasePointerLock then always sends
            // SetNonePointerEvents(false), the counterpart of a SetNonePointerEvents event sent
            // with true.
            SearchLayerEvent.HideBottomSheet -> {
                hideBottomSheet()
                releasePointerLock()
            }

            // Suspends in CalendarState.scrollToMonth with the month of today's date.
            SearchLayerEvent.ScrollToCurrentMonth -> {
                scrollToCurrentMonth(calendarState)
            }

            is SearchLayerEvent.ShowDialog -> {
                // A non-null model makes the composable show a LumiDialog on its next
                // recomposition; each dialog button and dismissal sets it back to null.
                dialogModel.value = value.model
            }
        }
    }
}
