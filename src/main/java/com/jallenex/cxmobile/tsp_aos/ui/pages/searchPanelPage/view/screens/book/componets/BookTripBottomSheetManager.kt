/*
 * Builds and keeps one controller for each bottom sheet of the book-trip search panel, then opens
 * or closes them by an integer type code from 0 to 7. The composable Create functions build each
 * sheet's content, title and layout and store the resulting controller. showBottomSheet and
 * dismissBottomSheet act on those stored controllers. One shared field records which type was last
 * shown, and the dismiss listener attached to every sheet clears it when the user cancels. A
 * Create function must run before its sheet is shown, because showing through a null controller
 * does nothing while the type is still recorded as showing.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import bookmark.BookmarkFlightListState
import ui.sheet.BottomSheetBuilder
import ui.sheet.BottomSheetController
import app.calendar.CalendarState
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.BottomSheetBuilderWrapper
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.BottomSheetConfiguration
import com.jallenex.cxmobile.tl.uicomponent.ui.bottomsheet.UiConfiguration.BottomSheetContentConfig
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextButton
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.bookmarkFlight.BookmarkFlightList
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.Airport
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminder
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.FlightBound
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverDaysState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.GlobalInteractionState
import com.jallenex.cxmobile.tsp_aos.utils.VersionedState
import app.fare.model.FareClass
import app.fare.model.PaxType
import localization.stringLocalized
import travel.dates.SelectTravelDateState
import travel.dates.SelectTravelDatesContent
import travel.dates.hasNoTravelDates
import java.time.LocalDate

/**
 * Each Create call replaces the stored controller for its slot, so the sheet shows whichever state
 * and callbacks were passed in the most recent composition.
 */
class BookTripBottomSheetManager {

    // Bottom Sheets
    private var originSelectionBottomSheet: BottomSheetController? = null

    private var destinationSelectionBottomSheet: BottomSheetController? = null

    private var travelDatesBottomSheet: BottomSheetController? = null

    private var reminderBottomSheet: BottomSheetController? = null

    private var cabinAndPassengerBottomSheet: BottomSheetController? = null

    private var bookmarkFlightListBottomSheet: BottomSheetController? = null

    private var stopOverDaysBottomSheet: BottomSheetController? = null

    private var stopOverDaysInfoBottomSheet: BottomSheetController? = null


    /**
     * -1 means no sheet is recorded as showing; the values 0 to 7 match the branches of the
     * dismiss and show switches.
     */
    private var currentShowingBottomSheet: Int = -1

    /**
     * Clears only the tracking; no open sheet is dismissed.
     */
    fun resetCurrentShowingBottomSheet() {
        currentShowingBottomSheet = -1
    }

    fun getCurrentShowingBottomSheet(): Int {
        return currentShowingBottomSheet
    }

    /**
     * Tracking is cleared only when the given type is the recorded one, but the matching
     * controller is dismissed for any type. For example, with 2 recorded, calling dismiss with 4
     * closes the reminder sheet and leaves 2 recorded. A type outside 0 to 7 changes nothing.
     */
    fun dismissBottomSheet(type: Int) {
        if (currentShowingBottomSheet == type) {
            currentShowingBottomSheet = -1
        }

        when (type) {
            0 -> cabinAndPassengerBottomSheet?.dismiss()

            1 -> travelDatesBottomSheet?.dismiss()

            2 -> originSelectionBottomSheet?.dismiss()

            3 -> destinationSelectionBottomSheet?.dismiss()

            4 -> reminderBottomSheet?.dismiss()

            5 -> bookmarkFlightListBottomSheet?.dismiss()

            6 -> stopOverDaysBottomSheet?.dismiss()

            7 -> stopOverDaysInfoBottomSheet?.dismiss()
        }
    }

    /**
     * The guard makes a repeated call a no-op, so calling show with 1 twice opens the travel dates
     * sheet once. A different type overwrites the record without dismissing the sheet shown
     * before.
     */
    fun showBottomSheet(activity: AppCompatActivity, type: Int) {
        if (currentShowingBottomSheet == type) {
            return
        }

        // The type is recorded before the null-safe show call, so it is recorded even when that
        // controller was never built.
        currentShowingBottomSheet = type

        when (type) {
            0 -> cabinAndPassengerBottomSheet?.show(activity.supportFragmentManager)

            1 -> travelDatesBottomSheet?.show(activity.supportFragmentManager)

            2 -> originSelectionBottomSheet?.show(activity.supportFragmentManager)

            3 -> destinationSelectionBottomSheet?.show(activity.supportFragmentManager)

            4 -> reminderBottomSheet?.show(activity.supportFragmentManager)

            5 -> bookmarkFlightListBottomSheet?.show(activity.supportFragmentManager)

            6 -> stopOverDaysBottomSheet?.show(activity.supportFragmentManager)
            7 -> stopOverDaysInfoBottomSheet?.show(activity.supportFragmentManager)
        }
    }

    /**
     * Declared inside the class so the listener can write the private tracking field. Confirm does
     * nothing; only a cancel clears the tracking and then calls the optional callback.
     */
    fun BottomSheetBuilder.withDismissListener(onDismiss: (() -> Unit)? = null): BottomSheetBuilder {
        return this.setListener(object : BottomSheetBuilder.BottomSheetListener {
            override fun onConfirm() = Unit

            override fun onCancel() {
                // Without this reset, the guard in showBottomSheet would block reopening the same
                // sheet after the user closes it.
                currentShowingBottomSheet = -1
                onDismiss?.invoke()
            }
        })
    }

    /**
     * The reminder sheet has no extra callback on dismiss and sizes its height to its content.
     */
    @Composable
    fun CreatePassengerReminder(
        state: VersionedState<PassengerReminderState>,
        onLinkClick: (String) -> Unit
    ) {
        val sheetTitle = stringLocalized("tsp.mobile.searchPanel.passengerReminder.passengerReminder")
        reminderBottomSheet = BottomSheetBuilderWrapper().setUiConfiguration(
            configuration = BottomSheetContentConfig(
                body = {
                    PassengerReminder(state, onLinkClick = onLinkClick)
                },
                title = sheetTitle,
            )
        ).withDismissListener().setConfiguration(
            configuration = BottomSheetConfiguration(heightLayoutParams = WRAP_CONTENT)
        ).build()
    }

    /**
     * Unlike the reminder sheet, this one keeps the default height configuration, since
     * setConfiguration is not called.
     */
    @Composable
    fun CreateCabinAndPassenger(
        state: VersionedState<SelectCabinAndPassengerState>,
        onCabinAndPassengerChange: (PaxType, FareClass) -> Unit,
        onConfirm: (SelectCabinAndPassengerState) -> Unit
    ) {
        val sheetTitle =
            stringLocalized("tsp.mobile.searchPanel.selectCabinAndPassenger.title")

        cabinAndPassengerBottomSheet = BottomSheetBuilderWrapper().setUiConfiguration(
            configuration = BottomSheetContentConfig(
                body = {
                    SelectCabinAndPassengerContent(
                        state = state,
                        onPassengerTypeChange = onCabinAndPassengerChange,
                        onConfirm = onConfirm
                    )
                },
                title = sheetTitle,
            )
        ).withDismissListener().build()
    }

    /**
     * The caller supplies the title, so the same builder can serve different date-selection
     * wordings.
     */
    @Composable
    fun CreateTravelDates(
        sheetTitle: String,
        calendarState: State<CalendarState>,
        selectTravelDatesState: State<SelectTravelDateState>,
        onDateSelected: (LocalDate) -> Unit,
        onDismiss: () -> Unit,
        onClose: () -> Unit
    ) {
        // The lambda reads the state value each time it composes, so the right-hand title button
        // appears only while the state has travel dates.
        val loadingContent: @Composable () -> Unit = {
            if (!selectTravelDatesState.value.hasNoTravelDates()) {
                TspTextButton(onClick = onClose) {}
            }
        }

        // The title's right-hand slot takes a list containing a single composable that wraps the
        // loading content.
        travelDatesBottomSheet = BottomSheetBuilderWrapper().setUiConfiguration(
            configuration = BottomSheetContentConfig(
                body = {
                    SelectTravelDatesContent(
                        calendarState,
                        selectTravelDatesState,
                        onDateSelected,
                        onDismiss
                    )
                },
                title = sheetTitle,
                titleRightItemList = listOf { loadingContent() },
            )
        ).withDismissListener().build()
    }

    /**
     * Returns the controller instead of storing it, so CreateSelection can build two sheets from
     * one set of parameters.
     */
    @Composable
    fun createODSelection(
        sheetTitle: String,
        state: State<ODSelectionState>,
        onSearch: (String) -> Unit,
        onSelection: (Airport) -> Unit,
        onDismiss: (() -> Unit)? = null
    ): BottomSheetController {
        // The caller's optional dismiss callback runs after the tracking is cleared on cancel.
        return BottomSheetBuilderWrapper().setUiConfiguration(
            configuration = BottomSheetContentConfig(
                body = {
                    // Selection changes are ignored here
                    ODSelectionContent(state, onSearch, {}, onSelection)
                },
                title = sheetTitle,
            )
        ).withDismissListener(onDismiss).build()
    }

    @Composable
    fun CreateSelection(
        state: State<ODSelectionState>,
        onSearch: (String) -> Unit,
        onSelection: (Airport) -> Unit,
        onDismiss: (() -> Unit)? = null
    ) {
        val originSelectionSheetTitle = stringLocalized("tsp.mobile.searchPanel.departFrom")
        val destinationSheetTitle = stringLocalized("tsp.mobile.searchPanel.goingToMsg")
        // The origin and destination sheets share the same state and callbacks and differ only in
        // title, so onSelection receives an airport without any marker of which sheet produced it.
        originSelectionBottomSheet =
            createODSelection(originSelectionSheetTitle, state, onSearch, onSelection, onDismiss)

        destinationSelectionBottomSheet =
            createODSelection(destinationSheetTitle, state, onSearch, onSelection, onDismiss)
    }

    @Composable
    fun CreateBookmarkFlightList(
        state: State<BookmarkFlightListState>,
        globalState: GlobalInteractionState,
        onHeaderActionClick: ((Boolean) -> Unit)? = null,
        onRemoveAll: (() -> Unit)? = null,
        onPrimary: ((Int) -> Unit)? = null,
        onSecondary: ((Int) -> Unit)? = null,
        onPageSwitch: ((Int) -> Unit)? = null,
    ) {
        // This composable is placed in the sheet title's right-hand slot as a header action
        // button.
        val actionSlotContent: @Composable () -> Unit = {
            val onButtonClick = remember(state, globalState, onHeaderActionClick) {
                {
                    // The click forwards true only when the list is not loading, user interaction
                    // is not blocked and a callback exists; otherwise it does nothing.
                    if (!state.value.isLoading && !globalState.isUserInteractionBlocked && onHeaderActionClick != null) {
                        onHeaderActionClick(true)
                    }
                }
            }

            TspTextButton(onClick = onButtonClick) {}
        }

        val sheetTitle =
            stringLocalized("tsp.mobile.bookmarkFlight.favoriteFlightList.title")

        bookmarkFlightListBottomSheet = BottomSheetBuilderWrapper().setUiConfiguration(
            configuration = BottomSheetContentConfig(
                body = {
                    BookmarkFlightList(
                        state,
                        globalState,
                        onRemoveAll,
                        onPrimary,
                        onSecondary,
                        onPageSwitch
                    )
                },
                title = sheetTitle,
                titleRightItemList = listOf { actionSlotContent() }
            )
        ).withDismissListener().build()
    }

    /**
     * The callbacks pass through under other names: onReturning becomes onDecrement, onAlert
     * becomes onIncrement, onDeparture becomes onAlertClick and onStepper becomes onDone, while
     * onSelected becomes onBoundSelected.
     */
    @Composable
    fun CreateStopOverDays(
        state: State<StopOverDaysState>,
        onSelected: (FlightBound) -> Unit,
        onReturning: () -> Unit,
        onAlert: () -> Unit,
        onDeparture: () -> Unit,
        onStepper: () -> Unit
    ) {
        val sheetTitle =
            stringLocalized("tsp.mobile.searchPanel.complexItinerary.stopOver.bottomSheet.title")

        stopOverDaysBottomSheet = BottomSheetBuilderWrapper().setUiConfiguration(
            configuration = BottomSheetContentConfig(
                body = {
                    StopOverDaysBottomSheetContent(
                        stopOverDaysState = state.value,
                        onBoundSelected = onSelected,
                        onDecrement = onReturning,
                        onIncrement = onAlert,
                        onAlertClick = onDeparture,
                        onDone = onStepper
                    )
                },
                title = sheetTitle,
            )
        ).withDismissListener().setConfiguration(
            configuration = BottomSheetConfiguration(heightLayoutParams = WRAP_CONTENT)
        ).build()
    }

    /**
     * An informational sheet with no callbacks that shows a close button in its title and sizes
     * its height to its content.
     */
    @Composable
    fun CreateStopOverDaysInfo() {
        val sheetTitle = stringLocalized("tsp.mobile.searchPanel.complexItinerary.stopOver.days.label")

        stopOverDaysInfoBottomSheet = BottomSheetBuilderWrapper().setUiConfiguration(
            configuration = BottomSheetContentConfig(
                body = { StopOverDaysInfoContent() },
                title = sheetTitle,
                isShowTitleCloseButton = true
            )
        ).withDismissListener().setConfiguration(
            configuration = BottomSheetConfiguration(heightLayoutParams = WRAP_CONTENT)
        ).build()
    }
}
