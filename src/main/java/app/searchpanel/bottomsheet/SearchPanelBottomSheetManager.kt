/*
 * Builds eight Compose bottom sheets for the search panel and lets callers open and close them by
 * an integer type code. Each Create function is a composable that lays out one or two sheets
 * through TspBottomSheetLayout. It stores the CXBottomSheetLayoutContentProp handed to the
 * trailing lambda in a private field. showBottomSheet and hideBottomSheet map a code to one of
 * those fields and call its show or hide action, while currentBottomSheetType records which code
 * was last shown. The Create functions must have been composed before show and hide can reach a
 * sheet, and every sheet's onDismiss goes back through resetBottomSheetType so the recorded type
 * follows gesture dismissals too.
 */
package app.searchpanel.bottomsheet

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.calendar.CalendarState
import app.fare.model.FareClass
import app.fare.model.PaxType
import app.featuretoggle.TspFeatureToggleResponse
import app.searchpanel.helper.SearchPanelLayer
import app.searchpanel.SearchPanelContent
import com.jallenex.cxmobile.tsp_aos.ui.components.TspBottomSheetLayout
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.Airport
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminder
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets.StopOverDaysBottomSheetContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.FlightBound
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverDaysState
import com.jallenex.cxmobile.tsp_aos.utils.VersionedState
import com.jallenex.mobile.uicomponent.CXBottomSheetContentProp
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.CXBottomSheetTopBarItem
import localization.LocalizedStrings
import travel.dates.SelectTravelDateState
import travel.dates.SelectTravelDatesContent
import java.time.LocalDate

/**
 * Manages all bottom sheets related functionalities
 */
public class SearchPanelBottomSheetManager {

    /**
     * Private helper used only by the travel-dates sheet; it builds a single localized reset item
     * wired to the given callback for the sheet's right-hand top bar.
     */
    private companion object {
        fun resetTopBarItems(onResetClick: () -> Unit): List<CXBottomSheetTopBarItem> {
            return listOf(
                CXBottomSheetTopBarItem(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.common.reset"),
                    onClick = onResetClick
                )
            )
        }
    }

    /**
     * Each field holds the prop captured from one sheet's TspBottomSheetLayout and stays null
     * until that Create function has been composed; show and hide use safe calls, so acting on a
     * null field does nothing. Codes: 5 search panel, 1 travel dates, 2 origin, 3 destination, 0
     * cabin and passenger, 4 passenger reminder.
     */
    private var searchPanelBottomSheetProp: CXBottomSheetLayoutContentProp? = null
    private var travelDatesBottomSheetProp: CXBottomSheetLayoutContentProp? = null
    private var originSelectionBottomSheetProp: CXBottomSheetLayoutContentProp? = null
    private var destinationSelectionBottomSheetProp: CXBottomSheetLayoutContentProp? = null
    private var cabinAndPassengerBottomSheetProp: CXBottomSheetLayoutContentProp? = null
    private var passengerReminderBottomSheetProp: CXBottomSheetLayoutContentProp? = null

    /**
     * The stop-over sheets use code 6 for the days sheet and 7 for its info sheet, and both are
     * filled by CreateStopOverDays.
     */
    private var stopOverDaysBottomSheetProp: CXBottomSheetLayoutContentProp? = null
    private var stopOverDaysInfoBottomSheetProp: CXBottomSheetLayoutContentProp? = null

    /**
     * Code of the sheet last opened through showBottomSheet, or -1 when none is recorded; it is
     * readable from outside but written only here, set in showBottomSheet and cleared by the hide
     * and reset methods.
     */
    var currentBottomSheetType = -1
        private set

    /**
     * Full-height, non-draggable sheet with code 5 that hosts SearchPanelContent for the given
     * module and layer; featureToggle falls back to a newly built TspFeatureToggleResponse when
     * the caller passes none.
     */
    @Composable
    fun CreateSearchPanel(
        searchPanelModule: SearchPanelModule,
        searchPanelLayer: SearchPanelLayer,
        onResetClick: (() -> Unit)? = null,
        featureToggle: TspFeatureToggleResponse = TspFeatureToggleResponse(),
    ) {
        // The reset item appears only when both conditions hold: the multi-city modify layer with
        // a null onResetClick, or any other layer even with a callback, gives null and so no
        // right-hand items.
        val modifySearchResultTopBarItems = if (searchPanelLayer == SearchPanelLayer.SEARCH_RESULT_MULTI_CITY_MODIFY && onResetClick != null) {
            listOf(
                CXBottomSheetTopBarItem(
                    text = LocalizedStrings.getLocalizedString("tsp.mobile.common.reset"),
                    onClick = onResetClick
                )
            )
        } else {
            null
        }

        // sheetContent ignores its lambda argument; the trailing lambda receives the prop that
        // showBottomSheet(5) and hideBottomSheet(5) later use.
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            title = LocalizedStrings.getLocalizedString("tsp.mobile.common.modifySearchPanel.modifySearchTitle"),
            contentModifier = Modifier.fillMaxHeight(),
            isDraggable = false,
            rightItems = modifySearchResultTopBarItems,
            onDismiss = {
                resetBottomSheetType(5)
            },
            sheetContent = { _ ->
                SearchPanelContent(
                    searchPanelModule = searchPanelModule,
                    layer = searchPanelLayer,
                    featureToggle = featureToggle,
                )
            }
        ) {
            // Overwritten each time the trailing lambda runs, so the field keeps the most recent
            // prop.
            searchPanelBottomSheetProp = it
        }
    }

    /**
     * Draggable sheet with code 1 showing the travel-date picker: an applied date goes to
     * onFlightsSelected, the picker's close goes to onBackBlocker, and the top bar reset item
     * calls onResetClick.
     */
    @Composable
    fun CreateTravelDates(
        title: String,
        calendarStateData: State<CalendarState>,
        selectTravelDateState: State<SelectTravelDateState>,
        onFlightsSelected: (LocalDate) -> Unit,
        onBackBlocker: () -> Unit,
        onResetClick: () -> Unit
    ) {
        // Unlike the search panel sheet, the reset item here is always present because
        // onResetClick is not nullable.
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            title = title,
            rightItems = resetTopBarItems(onResetClick),
            contentModifier = Modifier.fillMaxWidth(),
            isDraggable = true,
            onDismiss = {
                resetBottomSheetType(1)
            },
            sheetContent = { _ ->
                SelectTravelDatesContent(
                    calendarState = calendarStateData,
                    pageState = selectTravelDateState,
                    onDateApply = onFlightsSelected,
                    onClose = onBackBlocker
                )
            }
        ) {
            // Stored for showBottomSheet(1) and hideBottomSheet(1).
            travelDatesBottomSheetProp = it
        }
    }

    /**
     * Composes the origin sheet with code 2 and the destination sheet with code 3. They differ
     * only in title and code: both read the same ODSelectionState and send text input and picked
     * airports to the same callbacks, so nothing in the callbacks themselves says which sheet a
     * pick came from.
     */
    @Composable
    fun CreateSelection(
        bookingDataState: State<ODSelectionState>,
        onTextInput: (String) -> Unit,
        onAirportSelected: (Airport) -> Unit,
    ) {
        // onExpandMapLoadState gets an empty lambda, so that event is dropped in both sheets.
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            title = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.departFrom"),
            contentModifier = Modifier.fillMaxWidth(),
            isDraggable = true,
            onDismiss = {
                resetBottomSheetType(2)
            },
            sheetContent = { _ ->
                ODSelectionContent(
                    bookingSelection = bookingDataState,
                    onTextInput = onTextInput,
                    onExpandMapLoadState = {},
                    onSelectorSelected = onAirportSelected
                )
            }
        ) {
            originSelectionBottomSheetProp = it
        }
        // Destination sheet, built from the same content as the origin sheet above, with its own
        // title and dismiss code 3.
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            title = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.goingToMsg"),
            contentModifier = Modifier.fillMaxWidth(),
            isDraggable = true,
            onDismiss = {
                resetBottomSheetType(3)
            },
            sheetContent = { _ ->
                ODSelectionContent(
                    bookingSelection = bookingDataState,
                    onTextInput = onTextInput,
                    onExpandMapLoadState = {},
                    onSelectorSelected = onAirportSelected
                )
            }
        ) {
            destinationSelectionBottomSheetProp = it
        }
    }

    /**
     * Composes the cabin-and-passenger sheet with code 0 and the passenger reminder sheet with
     * code 4; both take VersionedState rather than Compose State.
     */
    @Composable
    fun CreateCabinAndPassenger(
        cabinAndPassengerState: VersionedState<SelectCabinAndPassengerState>,
        passengerReminderState: VersionedState<PassengerReminderState>,
        onPassengerChanged: (PaxType, FareClass) -> Unit,
        onCabinClassSelected: (SelectCabinAndPassengerState) -> Unit,
        onPassengerReminderSelected: (String) -> Unit
    ) {
        // Passenger type changes are forwarded to onPassengerChanged, and confirming hands a
        // SelectCabinAndPassengerState to onCabinClassSelected.
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            title = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.selectCabinAndPassenger.title"),
            contentModifier = Modifier.fillMaxWidth(),
            isDraggable = true,
            onDismiss = {
                resetBottomSheetType(0)
            },
            sheetContent = { _ ->
                SelectCabinAndPassengerContent(
                    state = cabinAndPassengerState,
                    onPassengerTypeChange = onPassengerChanged,
                    onConfirm = onCabinClassSelected
                )
            }
        ) {
            cabinAndPassengerBottomSheetProp = it
        }
        // The reminder's content uses wrapContentSize instead of fillMaxWidth, and a link click
        // passes its String to onPassengerReminderSelected.
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            title = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.passengerReminder.passengerReminder"),
            contentModifier = Modifier.wrapContentSize(),
            isDraggable = true,
            onDismiss = {
                resetBottomSheetType(4)
            },
            sheetContent = { _ ->
                PassengerReminder(
                    versionedState = passengerReminderState,
                    onLinkClick = onPassengerReminderSelected
                )
            }
        ) {
            passengerReminderBottomSheetProp = it
        }
    }

    /**
     * Hides one sheet by code. A code outside 0 to 7 matches no branch and hides nothing, but the
     * clearing check below still runs.
     */
    fun hideBottomSheet(bottomSheetType: Int) {
        when (bottomSheetType) {
            0 -> cabinAndPassengerBottomSheetProp?.hideBottomSheet?.invoke()
            5 -> searchPanelBottomSheetProp?.hideBottomSheet?.invoke()
            1 -> travelDatesBottomSheetProp?.hideBottomSheet?.invoke()
            2 -> originSelectionBottomSheetProp?.hideBottomSheet?.invoke()
            3 -> destinationSelectionBottomSheetProp?.hideBottomSheet?.invoke()
            4 -> passengerReminderBottomSheetProp?.hideBottomSheet?.invoke()
            6 -> stopOverDaysBottomSheetProp?.hideBottomSheet?.invoke()
            7 -> stopOverDaysInfoBottomSheetProp?.hideBottomSheet?.invoke()
        }
        // Cleared here as well as in onDismiss, so the type is cleared even when no
        // dismiss callback runs after the sheet is hidden.
        if (bottomSheetType == currentBottomSheetType) {
            currentBottomSheetType = -1
        }
    }

    /**
     * Every sheet's onDismiss calls this with its own code. Clearing only on a match stops a late
     * dismiss from erasing a newer sheet's code: after showBottomSheet(1) then showBottomSheet(2),
     * a later reset with 1 sees 2 and leaves it.
     */
    fun resetBottomSheetType(bottomSheetType: Int) {
        if (currentBottomSheetType == bottomSheetType) {
            currentBottomSheetType = -1
        }
    }

    /**
     * Calls hide on every stored sheet in turn, skipping fields that are still null, then clears
     * the type unconditionally; any onDismiss that runs after this finds -1 and changes nothing.
     */
    fun hideAllBottomSheets() {
        searchPanelBottomSheetProp?.hideBottomSheet?.invoke()
        travelDatesBottomSheetProp?.hideBottomSheet?.invoke()
        originSelectionBottomSheetProp?.hideBottomSheet?.invoke()
        destinationSelectionBottomSheetProp?.hideBottomSheet?.invoke()
        cabinAndPassengerBottomSheetProp?.hideBottomSheet?.invoke()
        passengerReminderBottomSheetProp?.hideBottomSheet?.invoke()
        stopOverDaysBottomSheetProp?.hideBottomSheet?.invoke()
        stopOverDaysInfoBottomSheetProp?.hideBottomSheet?.invoke()
        currentBottomSheetType = -1
    }

    /**
     * Showing does not hide the sheet opened before; only the recorded code moves. The code is
     * stored before the lookup whether or not a sheet is found, e.g. showBottomSheet(9) stores 9
     * and opens nothing.
     */
    fun showBottomSheet(bottomSheetType: Int) {
        currentBottomSheetType = bottomSheetType
        when (bottomSheetType) {
            0 -> cabinAndPassengerBottomSheetProp?.showBottomSheet?.invoke()
            5 -> searchPanelBottomSheetProp?.showBottomSheet?.invoke()
            1 -> travelDatesBottomSheetProp?.showBottomSheet?.invoke()
            2 -> originSelectionBottomSheetProp?.showBottomSheet?.invoke()
            3 -> destinationSelectionBottomSheetProp?.showBottomSheet?.invoke()
            4 -> passengerReminderBottomSheetProp?.showBottomSheet?.invoke()
            6 -> stopOverDaysBottomSheetProp?.showBottomSheet?.invoke()
            7 -> stopOverDaysInfoBottomSheetProp?.showBottomSheet?.invoke()
        }
    }

    /**
     * Composes the stop-over days sheet with code 6 and its info sheet with code 7. The wrapper
     * lambdas forward decrement to onLeftActionButtonClick, increment to onRightActionButtonClick
     * and the alert click to onHideButtonClick. bookingDataState.value is read inside
     * sheetContent, so the content gets the current StopOverDaysState each time it recomposes.
     */
    @Composable
    fun CreateStopOverDays(
        bookingDataState: State<StopOverDaysState>,
        onFlightBoundSelected: (FlightBound) -> Unit,
        onLeftActionButtonClick: () -> Unit,
        onRightActionButtonClick: () -> Unit,
        onDonePressed: () -> Unit,
        onHideButtonClick: () -> Unit
    ) {
        // Each sheet passes an onDismiss, so dismissing either by gesture clears
        // currentBottomSheetType from 6 or 7.
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            title = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.complexItinerary.stopOver.bottomSheet.title"),
            contentModifier = Modifier.wrapContentSize(),
            isDraggable = true,
            onDismiss = {
                resetBottomSheetType(6)
            },
            sheetContent = { _ ->
                StopOverDaysBottomSheetContent(
                    stopOverDaysState = bookingDataState.value,
                    onBoundSelected = { flightBound ->
                        onFlightBoundSelected(flightBound)
                    },
                    onDecrement = {
                        onLeftActionButtonClick()
                    },
                    onIncrement = {
                        onRightActionButtonClick()
                    },
                    onDone = {
                        onDonePressed()
                    },
                    onAlertClick = {
                        onHideButtonClick()
                    }
                )
            }
        ) {
            // Stored for showBottomSheet(6) and hideBottomSheet(6).
            stopOverDaysBottomSheetProp = it
        }
        // The title is looked up before building the info sheet, whose content comes from
        // StopOverDaysInfoComposables rather than an inline lambda.
        val infoTitle = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.complexItinerary.stopOver.days.label")
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            title = infoTitle,
            contentModifier = Modifier.wrapContentSize(),
            isDraggable = true,
            onDismiss = {
                resetBottomSheetType(7)
            },
            sheetContent = StopOverDaysInfoComposables.stopOverDaysInfoContentLambda
        ) {
            // Stored for showBottomSheet(7) and hideBottomSheet(7); like the other fields, it
            // stays null until this function has been composed.
            stopOverDaysInfoBottomSheetProp = it
        }
    }
}
