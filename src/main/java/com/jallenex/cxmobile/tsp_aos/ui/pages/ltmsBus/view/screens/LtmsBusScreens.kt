/*
 * Composes the LTMS bus search screen from a BusSearchViewModel built with the optional argument,
 * whose UI, station list, filter and date-picker state flows it collects. It draws the search page
 * above one bottom sheet whose content, title and top-bar items are picked by an integer sheet
 * type. User actions are dispatched to the view model as BusScreenEvent intents. The view model
 * answers through its event flow with BottomSheetEvent values that switch the sheet type, show or
 * hide the sheet, navigate, or set pointer blocking on the activity-scoped MainViewModel. Showing
 * and hiding act only once TspBottomSheetLayout has passed its layout object back through its
 * content callback; before that they are no-ops.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view.screens

import app.calendar.CalendarState
import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.cxmobile.tsp_aos.ui.components.TspBottomSheetLayout
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController as LocalBookingNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusRouteEndpoint as StationSheetTarget
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.layer.ui.BottomSheetEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.layer.ui.BusScreenEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.layer.ui.BusSearchViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.layer.ui.BusViewModelFactory
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view.odSelectionContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view.LTMSBusSortAndFilterContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view.LTMSBusSearchPage
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.screens.BusSearchResultArgument
import com.jallenex.cxmobile.tsp_aos.utils.observeResultWithLifecycle
import com.jallenex.mobile.core.basePresentation.PageTaggingEffect
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.CXBottomSheetTopBarItem
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import app.flight.dates.CalendarStrings
import app.flight.dates.LtmsSelectTravelDatesState as CalendarVisibleState
import app.flight.dates.LtmsSelectTravelDatesContent
import dates.hasSelection
import dates.monthOf
import dates.toVisibleState
import localization.localizedString
import ui.navigation.GatedNavController
import app.fare.model.BookingScreen
import app.fare.model.fillPath
import java.time.YearMonth

/**
 * Entry composable for LTMS BUS Search screen.
 */
@Composable
fun LTMSBusSearchScreen(
    argument: LtmsBusSearchArgument? = null
) {
    val nav = LocalBookingNavController.current
    // The cast yields null when the host is not a ComponentActivity, and then rootView and
    // sharedViewModel are null as well.
    val activity = LocalActivity.current as? ComponentActivity
    val rootView = activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
    // Fails fast with an IllegalArgumentException carrying the message below if the application
    // context is not an Application.
    val application = requireNotNull(LocalContext.current.applicationContext as? Application) {
        "Unable to cast application"
    }
    // The factory is built on every recomposition, but viewModel() uses it only when no
    // BusSearchViewModel exists yet for the current owner, so the argument affects only the first
    // creation.
    val factory = BusViewModelFactory(application, argument)
    val viewModel: BusSearchViewModel = viewModel(factory = factory)

    // ViewModelProvider on the activity returns the activity-scoped MainViewModel instance rather
    // than one tied to this screen.
    val sharedViewModel = activity?.let { ViewModelProvider(it).get(MainViewModel::class.java) }
    val uiState by viewModel.uiState.collectAsState()
    val busOdListState by viewModel.busOdListState.collectAsState()
    val busFilterState by viewModel.busFilterState.collectAsState()
    val datePickerState by viewModel.datePickerState.collectAsState()
    // This is null when the back stack has no current entry, and the back-result handling below
    // tolerates that.
    val savedStateHandle = nav.currentBackStackEntry?.savedStateHandle

    // Reads the "BACK_RESULT" flag from the saved state, with false given as its default.
    val backResult by savedStateHandle.observeResultWithLifecycle("BACK_RESULT", false)

    PageTaggingEffect(
        config = viewModel.pageTaggingConfig
    )
    // Handle events
    var bottomSheetLayout by remember { mutableStateOf<CXBottomSheetLayoutContentProp?>(null) }
    // 1 = station selection, 2 = sort and filter, 3 = travel dates
    var bottomSheetType by remember { mutableIntStateOf(0) }

    // Keyed on Unit, so it starts once when the screen enters composition and collects for as long
    // as it stays there. bottomSheetLayout is read through its state when each event arrives, not
    // frozen at launch.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            handleEvent(event, bottomSheetLayout, { bottomSheetType = it }, nav, sharedViewModel)
        }
    }
    // The calendar spans the current month up to twelve months later and is remembered so that its
    // scroll position survives recomposition.
    val calendarState = remember {
        mutableStateOf(
            CalendarState(
                YearMonth.now(),
                YearMonth.now().plusMonths(12)
            )
        )
    }

    // Reruns whenever visibility or the selected month changes. Reopening therefore scrolls the
    // calendar to monthOf(datePickerState), and a move of month while open scrolls it again.
    LaunchedEffect(datePickerState.isBottomSheetVisible, monthOf(datePickerState)) {
        if (datePickerState.isBottomSheetVisible) {
            bottomSheetLayout?.showBottomSheet?.invoke()
            calendarState.value.scrollToMonth(monthOf(datePickerState))
        } else {
            bottomSheetLayout?.hideBottomSheet?.invoke()
        }
    }

    // Handling navigation back
    LaunchedEffect(backResult) {
        // Runs on each change of backResult, so a true flag triggers one refresh and is then
        // removed.
        handleBackResult(backResult, viewModel, savedStateHandle)
    }

    LumiOverlayLayout {
        LTMSBusSearchPage(
            uiState,
            { nav.popBackStack() },
            onSwap = { viewModel.dispatchIntent(BusScreenEvent.OnSwap) },
            onSelection = { target -> viewModel.dispatchIntent(BusScreenEvent.OnOpenStationSelection(target)) },
            onSearchEvent = { option -> viewModel.dispatchIntent(BusScreenEvent.OnTripTypeChange(option)) },
            onToggle = { checked -> viewModel.dispatchIntent(BusScreenEvent.OnSameStationChange(checked)) },
            onLaterPurchase = { viewModel.dispatchIntent(BusScreenEvent.OnLaterPurchase) },
            onDateClick = { viewModel.dispatchIntent(BusScreenEvent.OnDateClick) },
            onSearch = { viewModel.dispatchIntent(BusScreenEvent.OnSearchClick) }
        )
        // Derived on every recomposition and shared by the title and the top-bar builders, so both
        // reflect the same date-picker state.
        val visibleState = toVisibleState(datePickerState)
        val title = bottomSheetTitle(bottomSheetType, busOdListState.stationSheetTarget, visibleState)
        val topBarItems = bottomSheetTopBarItems(bottomSheetType, viewModel, visibleState)
        // isShown stays true; actual visibility is driven through the layout's show and hide
        // callbacks, and the layout is captured by the content lambda at the end.
        TspBottomSheetLayout(
            isShown = true,
            title = title,
            isCancelable = true,
            rightItems = topBarItems,
            isDraggable = false,
            sheetContent = { _ ->
                when (bottomSheetType) {
                    // Type 0 is the initial value and leaves the sheet empty.
                    0 -> Unit
                    1 -> odSelectionContent(
                        busOdListState,
                        { query -> viewModel.dispatchIntent(BusScreenEvent.OnQueryChange(query)) },
                        { viewModel.dispatchIntent(BusScreenEvent.OnFilterClick) },
                        { station -> viewModel.dispatchIntent(BusScreenEvent.OnStationSelected(station)) }
                    )

                    2 -> LTMSBusSortAndFilterContent(
                        busFilterState,
                        { region, company ->
                            viewModel.dispatchIntent(BusScreenEvent.OnFilterChange(region, company))
                        },
                        { viewModel.dispatchIntent(BusScreenEvent.OnFilterApply) }
                    )

                    3 -> {
                        // Keyed on datePickerState, so a new derived state is created whenever the
                        // picker state object changes, and the calendar content always sees the
                        // current one.
                        val calendarVisibleState = remember(datePickerState) {
                            derivedStateOf { toVisibleState(datePickerState) }
                        }
                        LtmsSelectTravelDatesContent(
                            calendarState,
                            calendarVisibleState,
                            { viewModel.dispatchIntent(BusScreenEvent.OnDatePickerConfirm) },
                            { date -> viewModel.dispatchIntent(BusScreenEvent.OnDatePickerSelectedDate(date)) },
                            { index -> viewModel.dispatchIntent(BusScreenEvent.OnDatePickerSwitchTab(index)) }
                        )
                    }

                    else -> Unit
                }
            },
            anchorView = rootView,
            onDismiss = { viewModel.dispatchIntent(BusScreenEvent.OnBottomSheetClose(bottomSheetType)) },
            content = { layout -> bottomSheetLayout = layout }
        )
    }
}

/**
 * Type 2 always offers a filter reset. Type 3 offers a date reset only while hasSelection is true,
 * and otherwise returns an empty list. Any other type returns null rather than an empty list.
 */
private fun bottomSheetTopBarItems(
    bottomSheetType: Int,
    viewModel: BusSearchViewModel,
    visibleState: CalendarVisibleState
): List<CXBottomSheetTopBarItem>? =
    when (bottomSheetType) {
        2 -> listOf(
            CXBottomSheetTopBarItem(
                text = localizedString("tsp.mobile.busSearchPage.sortAndFilter.reset"),
                onClick = { viewModel.dispatchIntent(BusScreenEvent.OnFilterReset) }
            )
        )

        3 -> if (hasSelection(visibleState)) {
            listOf(
                CXBottomSheetTopBarItem(
                    text = CalendarStrings.resetLabel,
                    onClick = { viewModel.dispatchIntent(BusScreenEvent.OnDatePickerReset) }
                )
            )
        } else {
            emptyList()
        }

        else -> null
    }

/**
 * Type 0 and unknown types get an empty title.
 */
private fun bottomSheetTitle(
    bottomSheetType: Int,
    stationSheetTarget: StationSheetTarget?,
    visibleState: CalendarVisibleState
): String =
    when (bottomSheetType) {
        1 -> stationSheetTitle(stationSheetTarget)
        2 -> localizedString("tsp.mobile.busSearchPage.sortAndFilter.title")
        3 -> CalendarStrings.getPanelTitle(visibleState)
        else -> ""
    }

/**
 * Removing the key after dispatching BackRefresh keeps the stored true from being read again, so a
 * single return from a later page yields one refresh.
 */
private fun handleBackResult(backResult: Boolean, viewModel: BusSearchViewModel, savedStateHandle: SavedStateHandle?) {
    if (backResult) {
        viewModel.dispatchIntent(BusScreenEvent.BackRefresh)
        savedStateHandle?.remove<Boolean>("BACK_RESULT")
    }
}

/**
 * Applies one view-model event to the sheet, navigation or shared view model.
 */
private fun handleEvent(
    event: BottomSheetEvent,
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    onBottomSheetTypeChanged: (Int) -> Unit,
    navController: GatedNavController,
    sharedViewModel: MainViewModel?
) {
    when (event) {
        is BottomSheetEvent.ShowBottomSheet -> {
            // The type is set before showing so that the sheet opens with the matching content,
            // title and top-bar items.
            onBottomSheetTypeChanged(event.type)
            bottomSheetLayout?.showBottomSheet?.invoke()
        }

        BottomSheetEvent.NavigateToOverviewPage -> {
            // popUpTo with inclusive false pops every entry above TripSummary but keeps
            // TripSummary itself, then pushes Overview on top of it.
            navController.navigate(BookingScreen.Overview.path) {
                popUpTo(BookingScreen.TripSummary.path) {
                    inclusive = false
                }
            }
        }

        is BottomSheetEvent.NavigateToResultPage -> {
            // The result route is built by filling the LTMSBusSearchResult path with the trip type
            // and the two flow flags from the event.
            navController.navigate(
                BookingScreen.LTMSBusSearchResult.fillPath(
                    BusSearchResultArgument(
                        type = event.type,
                        isBackFromReviewPage = event.isBackFromReviewPage,
                        isPrimeFlow = event.isPrimeFlow
                    )
                )
            )
        }

        BottomSheetEvent.CloseBottomSheet -> {
            bottomSheetLayout?.hideBottomSheet?.invoke()
        }

        is BottomSheetEvent.ChangeBottomSheetType -> {
            // Switches the sheet content without showing or hiding it.
            onBottomSheetTypeChanged(event.type)
        }

        is BottomSheetEvent.NonePointerEvent -> {
            // When the host is not a ComponentActivity, sharedViewModel is null and this event has
            // no effect.
            sharedViewModel?.sendIntent(
                LayerEvent.SetNonePointerEvents(isNonePointerEvents = event.isNonePointer)
            )
        }
    }
}

/**
 * Both origin endpoints map to the departure key, and both destinations map to the arrival key. A
 * null target also falls back to the arrival key, so INBOUND_ORIGIN yields departureTitle while
 * null yields arrivalTitle.
 */
private fun stationSheetTitle(target: StationSheetTarget?): String =
    localizedString(
        when (target) {
            null -> "tsp.mobile.busSearchPage.odSelection.arrivalTitle"
            StationSheetTarget.OUTBOUND_ORIGIN,
            StationSheetTarget.INBOUND_ORIGIN -> "tsp.mobile.busSearchPage.odSelection.departureTitle"

            StationSheetTarget.OUTBOUND_DESTINATION,
            StationSheetTarget.INBOUND_DESTINATION -> "tsp.mobile.busSearchPage.odSelection.arrivalTitle"
        }
    )
