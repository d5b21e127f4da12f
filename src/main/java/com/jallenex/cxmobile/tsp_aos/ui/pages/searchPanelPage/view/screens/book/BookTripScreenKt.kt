/*
 * Builds the book-a-trip search panel screen in Compose and wires it to BookSearchPanelViewModel
 * in a loop: user taps become SearchPanelIntent values sent through dispatchIntent, and the view
 * model answers through collected state flows and a SearchPanelEvent flow. Local and collected
 * state is gathered into one BookTripScreenUiState that the content, bottom sheets, dialogs and
 * event handler all read and write. Bottom sheets are addressed by integer ids through
 * BookTripBottomSheetManager: 0 cabin and passengers, 1 travel dates, 2 origin, 3 destination, 4
 * passenger reminder, 5 bookmarked flights, 6 stop-over days, 7 stop-over days info. A lifecycle
 * observer refreshes the view model on each resume, and activity results carrying a search error
 * are turned back into a SearchError intent.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.fare.model.BookingScreen
import app.fare.model.TripType
import app.calendar.CalendarState
import calendarutils.toYearMonth
import com.jallenex.cxmobile.tsp_aos.models.RouteModel
import com.jallenex.cxmobile.tsp_aos.models.SearchFlightErrorModel
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.DateShiftDialogContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.BookingActivity
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.dismissLoadingDialog
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.showLoadingDialog
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel.PromotionBottomSheet
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets.BookTripBottomSheetManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets.BookTripCallbacks
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets.BookTripContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.BookTripModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.ShareItineraryLaunchState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.AddFlight
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.BoundLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.BottomSheetToggle
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.CabinPassengerStateIntent
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.CardMoved
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.CardPosition
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.AirportSearchQuery
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.AirportSelected
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.ApplyPromotionCode
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.BookSearchPanelViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.ChangeFlightCabinAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.ConfirmSelectDates
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.ConfirmSelection
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.DateSelection
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.DecreaseDays
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.IncreaseDays
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.IndexedCardAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.OpenPromotionCardBottomSheet
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.OpenPromotionDetailsBottomSheet
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.RemoveAppliedPromoCode
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.SearchPanelEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.cxmobile.tsp_aos.utils.VersionedState
import com.jallenex.cxmobile.tsp_aos.utils.versionedStateOf
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BookingPageTracker
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import host.BookTripHost
import java.time.LocalDate
import app.search.SearchPanelSelectionBoxState
import app.services.AppServiceLocator
import translation.translate
import app.uiutil.WebViewUrlHandler

@Composable
internal fun BookTripScreen(
    model: BookTripModel? = null,
    autoClickOD: AutoClickOD = AutoClickOD.NO_CLICK,
    shareItineraryLaunchState: ShareItineraryLaunchState? = null,
) {
    // The safe cast yields null when the application context is not an Application, and error()
    // then throws IllegalStateException, so the screen cannot compose without one.
    val application =
        LocalContext.current.applicationContext as? Application ?: error("Unable to cast application")
    // viewModel() keeps one instance per ViewModelStoreOwner, so recomposition and configuration
    // changes reuse it; the factory is only consulted when no instance exists yet.
    val viewModel: BookSearchPanelViewModel =
        viewModel(
            factory = BookTripScreenViewModelFactory(application),
        )
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Null when the composition's context is not an AppCompatActivity (for example a wrapped
    // context); sheets then never open, dialog links are not launched, and loading dialogs receive
    // null.
    val activity = context as? AppCompatActivity
    val uiState = rememberBookTripScreenUiState(viewModel)
    val isPromotionEnabled by viewModel.isPromotionEnabled.collectAsState()
    val bottomSheetManager = viewModel.bottomSheetManager

    // Every sheet opening in this file goes through this lambda, so with no activity each show
    // request is silently dropped.
    val showBottomSheet: (Int) -> Unit = { sheet ->
        if (activity != null) {
            bottomSheetManager.showBottomSheet(activity, sheet)
        }
    }
    val hideBottomSheet: (Int) -> Unit = { sheet ->
        bottomSheetManager.dismissBottomSheet(sheet)
    }

    // Registers the composables for all sheet ids before any event can ask to show one, so a later
    // showBottomSheet call has content to display.
    BookTripScreenBottomSheets(
        uiState = uiState,
        bottomSheetManager = bottomSheetManager,
        context = context,
        viewModel = viewModel,
        hideBottomSheet = hideBottomSheet,
    )
    BookTripScreenLifecycleEffect(
        owner = lifecycleOwner,
        uiState = uiState,
        bottomSheetManager = bottomSheetManager,
        autoClickOD = autoClickOD,
        model = model,
        viewModel = viewModel,
    )
    // Runs on first composition and again whenever model changes by equality, so each new
    // BookTripModel reaches the view model once; a null model is sent as well.
    LaunchedEffect(model) {
        viewModel.dispatchIntent(SearchPanelIntent.ModelUpdate(model))
    }
    // Keyed on the launch state, so a new share state launches BookingActivity once; a null state
    // or null bookingData launches nothing.
    LaunchedEffect(shareItineraryLaunchState) {
        shareItineraryLaunchState?.bookingData?.let { data ->
            uiState.searchFlightErrorLauncher.launch(createBookingIntent(context, data))
        }
    }
    BookTripScreenEventCollector(
        uiState = uiState,
        bottomSheetManager = bottomSheetManager,
        viewModel = viewModel,
        context = context,
        activity = activity,
        showBottomSheet = showBottomSheet,
        hideBottomSheet = hideBottomSheet,
    )

    // The callbacks object is rebuilt on each recomposition, but its lambdas read panel mode and
    // selection box State values at tap time rather than capturing their current values.
    BookTripContent(
        uiState.selectionBoxState,
        uiState.panelModeState,
        uiState.multiCityFlightsState,
        uiState.stopOverFlightsState,
        uiState.rmbInContentErrorMessage,
        uiState.bookmarkBarState,
        uiState.promotionSectionState,
        isPromotionEnabled,
        createBookTripCallbacks(viewModel, uiState.panelModeState, uiState.selectionBoxState),
    )

    // The promotion sheets compose only when the feature flag is on and a fragment manager is
    // available; with no AppCompatActivity nothing is shown even if the flag is on.
    if (isPromotionEnabled) {
        val supportFragmentManager = activity?.supportFragmentManager
        if (supportFragmentManager != null) {
            PromotionBottomSheet(
                uiState.promotionSectionState,
                uiState.isPromotionCardSheetVisible,
                uiState.isPromotionDetailsSheetVisible,
                { code, source -> viewModel.dispatchIntent(ApplyPromotionCode(code, source)) },
                { tag -> viewModel.dispatchIntent(OpenPromotionDetailsBottomSheet(tag)) },
                supportFragmentManager,
            )
        }
    }

    // With dismissOnClickOutside false and an empty onDismiss, the positive button is the only way
    // this quota dialog closes.
    LumiDialogView(
        showDialog = uiState.showPromotionErrorDialog.value,
        title = translate("tsp.mobile.searchPanel.promotion.errorDialog.quotaExceeded.title"),
        subtitle = translate("tsp.mobile.searchPanel.promotion.errorDialog.quotaExceeded.body"),
        positive =
            LumiDialog.ButtonParams(
                translate("tsp.mobile.searchPanel.promotion.errorDialog.quotaExceeded.primaryButton.title"),
            ) {
                // The dialog is closed before the code is applied again. A blank code is not sent,
                // so ApplyPromotionCode never receives an empty string.
                uiState.showPromotionErrorDialog.value = false
                val promotionCode = uiState.selectionBoxState.value.promotionCode
                // The retry is sent with the MANUAL_INPUT source whatever source the first attempt
                // used.
                promotionCode.ifBlank { null }?.let { viewModel.dispatchIntent(ApplyPromotionCode(it, SearchPanelIntent.FlightInputMode.MANUAL_INPUT)) }
            },
        dismissOnClickOutside = false,
        onDismiss = {},
    )

    // Non-null only after a ShowDialog event writes a model into this state; every button and the
    // outside-tap dismissal set it back to null, which hides the dialog.
    val dialog = uiState.searchPanelDialogModel.value
    LumiDialogView(
        showDialog = dialog != null,
        title = dialog?.title,
        subtitle = dialog?.content,
        positive =
            dialog?.let {
                // The primary action runs before the model is cleared, so
                // handleDialogPrimaryAction still receives the dialog's content.
                LumiDialog.ButtonParams(it.primaryButton) {
                    // Without an activity the link cannot be opened, yet the dialog is still
                    // closed on the next line.
                    if (activity != null) {
                        handleDialogPrimaryAction(it, activity)
                    }
                    uiState.searchPanelDialogModel.value = null
                }
            },
        negative =
            dialog?.secondaryButton?.takeIf { it.isNotEmpty() }?.let { text ->
                LumiDialog.ButtonParams(text) {
                    // The negative button exists only when secondaryButton is non-null and
                    // non-empty, and it only closes the dialog.
                    uiState.searchPanelDialogModel.value = null
                }
            },
        dismissOnClickOutside = true,
        onDismiss = { uiState.searchPanelDialogModel.value = null },
    )
}

/**
 * Creates the remembered local states and collects every view model flow the screen needs, then
 * bundles them, along with an activity-result launcher, into one BookTripScreenUiState; each
 * collectAsState keeps the screen recomposing when its flow emits.
 */
@Composable
private fun rememberBookTripScreenUiState(
    viewModel: BookSearchPanelViewModel,
): BookTripScreenUiState {
    val showPromotionCodeInput = remember { mutableStateOf(false) }
    val showPromotionTerms = remember { mutableStateOf(false) }
    // Seeded once from the view model's current value; later values arrive through updateValue
    // when a ShowSelectCabinAndPassengerBottomSheet event comes in, not from the flow.
    val rmbSelectCabinAndPassengerState =
        remember { versionedStateOf(viewModel.cabinAndPassengerState.value) }
    val rmbPassengerReminderState =
        remember { versionedStateOf(viewModel.passengerReminderState.value) }
    // Starts empty and is replaced whole by each ShowInContentErrorMessage event.
    val rmbInContentErrorMessage = remember { mutableStateOf<String>("") }
    val showPromotionQuotaExceededDialog = remember { mutableStateOf(false) }
    val dialog = remember { mutableStateOf<DateShiftDialogContent?>(null) }

    val calendarState = viewModel.calendarState.collectAsState()
    val travelDatesBottomSheetTitleFlow = viewModel.travelDatesBottomSheetTitle.collectAsState()
    // A writable copy of the title flow, so handleShowSelectTravelDatesBottomSheet can set the
    // title directly from an event; whichever write comes last wins.
    val travelDatesBottomSheetTitle = remember { mutableStateOf(travelDatesBottomSheetTitleFlow.value) }
    // Copies each new flow value into the writable copy. If an event set the title to "A" and the
    // flow later emits "B", the sheet shows "B"; a flow value equal to the previous one does not
    // restart the effect.
    LaunchedEffect(travelDatesBottomSheetTitleFlow.value) {
        travelDatesBottomSheetTitle.value = travelDatesBottomSheetTitleFlow.value
    }
    val selectionBoxState = viewModel.selectionBoxState.collectAsState()
    val panelMode = viewModel.panelModeState.collectAsState()
    val flightCards = viewModel.multiCityFlightsState.collectAsState()
    val stopOverFlights = viewModel.stopOverFlightsState.collectAsState()
    val bookmarkBarState = viewModel.bookmarkFlightListState.collectAsState()
    val promotionSection = viewModel.promotionSectionState.collectAsState()
    val odSelectionState = viewModel.odSelectionState.collectAsState()
    val dateRangeState = viewModel.tempTravelDatesState.collectAsState()
    // Delegated with by, so the UI state receives the plain value read in this composition rather
    // than a State object.
    val globalInteractionState by viewModel.globalInteractionState.collectAsState()
    val stopOverDaysState = viewModel.stopOverDaysState.collectAsState()

    // The callback runs when the started activity finishes; results with no data or another result
    // code are ignored.
    val searchFlightLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { activityResult ->
            val data = activityResult.data
            // The search flow reports errors back with result code 1
            if (data != null && activityResult.resultCode == 1) {
                // From API 33 (TIRAMISU) the typed getParcelableExtra overload is used; earlier
                // releases fall back to the deprecated untyped call.
                val model =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(
                            "SEARCH_FLIGHT_ERROR",
                            SearchFlightErrorModel::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<SearchFlightErrorModel>("SEARCH_FLIGHT_ERROR")
                    }
                // A missing business error code is sent as an empty string rather than null.
                val businessErrorCode =
                    data.getStringExtra("SEARCH_FLIGHT_BUSINESS_ERROR_CODE") ?: ""
                // Without a SearchFlightErrorModel extra no intent is dispatched, even when the
                // result code is 1.
                if (model != null) {
                    viewModel.dispatchIntent(
                        SearchPanelIntent.SearchError(model, businessErrorCode),
                    )
                }
            }
        }

    return BookTripScreenUiState(
        showPromotionCodeInput,
        showPromotionTerms,
        rmbSelectCabinAndPassengerState,
        rmbPassengerReminderState,
        rmbInContentErrorMessage,
        showPromotionQuotaExceededDialog,
        dialog,
        calendarState,
        travelDatesBottomSheetTitle,
        selectionBoxState,
        panelMode,
        flightCards,
        stopOverFlights,
        odSelectionState,
        dateRangeState,
        stopOverDaysState,
        bookmarkBarState,
        globalInteractionState,
        promotionSection,
        searchFlightLauncher,
    )
}

/**
 * Declares the content and callbacks of every bottom sheet once, each translating the user's
 * actions into view model intents; whether a sheet is visible is decided elsewhere through its
 * integer id.
 */
@Composable
private fun BookTripScreenBottomSheets(
    uiState: BookTripScreenUiState,
    bottomSheetManager: BookTripBottomSheetManager,
    context: Context,
    viewModel: BookSearchPanelViewModel,
    hideBottomSheet: (Int) -> Unit,
) {
    // Links tapped inside the passenger reminder open through WebViewUrlHandler with this
    // composable's context.
    bottomSheetManager.CreatePassengerReminder(uiState.rmbPassengerReminderState) { url ->
        WebViewUrlHandler.openUrl(context, url)
    }
    // Sheet 2 is the origin selection, anything else is treated as destination
    bottomSheetManager.CreateSelection(
        uiState.odSelectionState,
        { query -> viewModel.dispatchIntent(AirportSearchQuery(query, bottomSheetManager.getCurrentShowingBottomSheet() == 2)) },
        { airport -> viewModel.dispatchIntent(AirportSelected(airport, bottomSheetManager.getCurrentShowingBottomSheet() == 2)) },
    )
    // Three callbacks: a tapped date, the sheet's Done action, and a third that only confirms the
    // dates without hiding sheet 1.
    bottomSheetManager.CreateTravelDates(
        uiState.travelDatesBottomSheetTitle.value,
        uiState.calendarState,
        uiState.selectTravelDatesState,
        { date -> viewModel.dispatchIntent(DateSelection(date)) },
        {
            // The sheet's Done: it is hidden, the picked dates are confirmed (as the module's own
            // sheet does), then the closed flag is sent, so the view model sees it already closed.
            hideBottomSheet(1)
            viewModel.dispatchIntent(ConfirmSelectDates)
            viewModel.dispatchIntent(BottomSheetToggle(false))
        },
        { viewModel.dispatchIntent(ConfirmSelectDates) },
    )
    // Each cabin or passenger change is sent at once; the confirm callback hides sheet 0 before
    // sending the whole final state.
    bottomSheetManager.CreateCabinAndPassenger(
        uiState.rmbSelectCabinAndPassengerState,
        { passengerType, cabin -> viewModel.dispatchIntent(ChangeFlightCabinAction(passengerType, cabin)) },
        { state ->
            hideBottomSheet(0)
            viewModel.dispatchIntent(CabinPassengerStateIntent(state))
        },
    )
    // Done confirms the days; the view model then sends HideBottomSheet for sheet 6.
    bottomSheetManager.CreateStopOverDays(
        uiState.stopOverDaysState,
        { option -> viewModel.dispatchIntent(BoundLayerAction(option)) },
        { viewModel.dispatchIntent(DecreaseDays) },
        { viewModel.dispatchIntent(IncreaseDays) },
        { viewModel.dispatchIntent(SearchPanelIntent.OpenStopOverDaysInfoBottomSheet) },
        { viewModel.dispatchIntent(ConfirmSelection) },
    )
    // The info sheet takes no callbacks, so its content and closing are left to the manager.
    bottomSheetManager.CreateStopOverDaysInfo()
    // The two index callbacks send different intents for the same card index: IndexedCardAction
    // for the primary action, SelectIndex for the secondary.
    bottomSheetManager.CreateBookmarkFlightList(
        uiState.bookmarkBarState,
        uiState.globalInteractionState,
        onRemoveAll = { viewModel.dispatchIntent(SearchPanelIntent.RequestRemoveAllExpiredBookmarkFlight) },
        onPrimary = { index -> viewModel.dispatchIntent(IndexedCardAction(index)) },
        onSecondary = { index -> viewModel.dispatchIntent(SearchPanelIntent.SelectIndex(index)) },
    )
}

/**
 * Adds a lifecycle observer for the given owner and removes it when the effect leaves, dismissing
 * the sheet that is open at that time.
 */
@Composable
private fun BookTripScreenLifecycleEffect(
    owner: LifecycleOwner,
    uiState: BookTripScreenUiState,
    bottomSheetManager: BookTripBottomSheetManager,
    autoClickOD: AutoClickOD,
    model: BookTripModel?,
    viewModel: BookSearchPanelViewModel,
) {
    // The observer is created once per owner, so it reads the model through this updated State to
    // see the latest value without being registered again.
    val currentModel by rememberUpdatedState(model)
    // Keyed only on owner; autoClickOD, uiState and viewModel are captured when the effect starts
    // and stay fixed until the owner changes.
    DisposableEffect(owner) {
        val lifecycle: Lifecycle = owner.lifecycle
        val observer =
            LifecycleEventObserver { _, event ->
                when (event) {
                    // LifecycleRegistry sends a newly added observer the events up to the current
                    // state, so this branch also runs right after registration if the owner is
                    // already resumed.
                    Lifecycle.Event.ON_RESUME -> {
                        handleOnResume(
                            selectionBoxState = uiState.selectionBoxState,
                            bottomSheetManager = bottomSheetManager,
                            autoClickOD = autoClickOD,
                            model = currentModel,
                            viewModel = viewModel,
                        )
                        // Sent after handleOnResume, so the view model first records the previous
                        // airport and sheet, then learns that no sheet is open, then refreshes.
                        viewModel.dispatchIntent(BottomSheetToggle(false))
                        viewModel.dispatchIntent(SearchPanelIntent.RefreshOnResume)
                    }
                    else -> Unit
                }
            }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            // Any open sheet is dismissed when the screen leaves the composition or the owner
            // changes, so no sheet outlives the screen.
            bottomSheetManager.dismissBottomSheet(bottomSheetManager.getCurrentShowingBottomSheet())
        }
    }
}

@Composable
private fun BookTripScreenEventCollector(
    uiState: BookTripScreenUiState,
    bottomSheetManager: BookTripBottomSheetManager,
    viewModel: BookSearchPanelViewModel,
    context: Context,
    activity: AppCompatActivity?,
    showBottomSheet: (Int) -> Unit,
    hideBottomSheet: (Int) -> Unit,
) {
    // Keyed on Unit, so collection starts once and is cancelled only when the collector leaves the
    // composition; each event is handled in full, including any frame wait, before the next is
    // taken.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            handleEventSuspend(
                event = event,
                uiState = uiState,
                bottomSheetManager = bottomSheetManager,
                viewModel = viewModel,
                context = context,
                activity = activity,
                searchFlightErrorLauncher = uiState.searchFlightErrorLauncher,
                showBottomSheet = showBottomSheet,
                hideBottomSheet = hideBottomSheet,
            )
        }
    }
}

/**
 * Maps one SearchPanelEvent to its UI effect: opening a sheet by id, writing a state in uiState,
 * scrolling the calendar, showing loading, or launching the booking activity.
 */
internal suspend fun handleEventSuspend(
    event: SearchPanelEvent,
    uiState: BookTripScreenUiState,
    bottomSheetManager: BookTripBottomSheetManager,
    viewModel: BookSearchPanelViewModel,
    context: Context,
    activity: AppCompatActivity?,
    searchFlightErrorLauncher: ActivityResultLauncher<Intent>,
    showBottomSheet: (Int) -> Unit,
    hideBottomSheet: (Int) -> Unit,
) {
    when (event) {
        // The activity is passed even when null, and the loading dialog functions receive it as
        // is.
        SearchPanelEvent.ShowLoadingDialog -> showLoadingDialog(activity)
        SearchPanelEvent.DismissLoadingDialog -> dismissLoadingDialog(activity)
        is SearchPanelEvent.ShowODSelectionBottomSheet ->
            handleShowODSelectionBottomSheet(event, showBottomSheet)
        is SearchPanelEvent.ShowSelectTravelDatesBottomSheet ->
            handleShowSelectTravelDatesBottomSheet(
                event,
                uiState.calendarState,
                uiState.travelDatesBottomSheetTitle,
                showBottomSheet,
            )
        is SearchPanelEvent.ShowSelectCabinAndPassengerBottomSheet ->
            handleShowSelectCabinAndPassengerBottomSheet(event, uiState.rmbSelectCabinAndPassengerState, showBottomSheet)
        is SearchPanelEvent.ShowSelectStopOverDaysBottomSheet ->
            handleShowSelectStopOverDaysBottomSheet(showBottomSheet)
        SearchPanelEvent.ShowStopOverDaysInfoBottomSheet ->
            handleShowStopOverDaysInfoBottomSheet(showBottomSheet)
        is SearchPanelEvent.ShowPassengerReminderBottomSheet ->
            handleShowPassengerReminderBottomSheet(event, uiState.rmbPassengerReminderState, showBottomSheet)
        is SearchPanelEvent.ShowBookmarkFlightListBottomSheet ->
            showBottomSheet(5)
        is SearchPanelEvent.ShowInContentErrorMessage ->
            handleShowInContentErrorMessage(event, uiState.rmbInContentErrorMessage)
        is SearchPanelEvent.JumpToSearchLoadingScreen ->
            handleShareItinerary(event, bottomSheetManager, context, searchFlightErrorLauncher)
        is SearchPanelEvent.SaveRecentSearchFlightData ->
            handleSaveRecentSearchFlightData(event)
        is SearchPanelEvent.HideBottomSheet ->
            handleHideBottomSheet(bottomSheetManager, hideBottomSheet)
        // Scrolls to the month of today's date on the device.
        SearchPanelEvent.ScrollToCurrentMonth ->
            scrollToCurrentMonth(uiState.calendarState)
        is SearchPanelEvent.ShowDialog -> {
            // Setting this model is what makes the second LumiDialogView in BookTripScreen appear.
            uiState.searchPanelDialogModel.value = event.model
        }
        is SearchPanelEvent.ShowPromotionDetailsBottomSheet -> {
            uiState.isPromotionDetailsSheetVisible.value = true
        }
        is SearchPanelEvent.ShowPromotionCardBottomSheet -> {
            uiState.isPromotionCardSheetVisible.value = true
        }
        is SearchPanelEvent.ShowPromotionErrorDialog -> {
            uiState.showPromotionErrorDialog.value = true
        }
    }
}

/**
 * Replaces the shown in-content message with the event's text; an empty message is written too.
 */
private fun handleShowInContentErrorMessage(
    event: SearchPanelEvent.ShowInContentErrorMessage,
    rmbInContentErrorMessage: MutableState<String>,
) {
    rmbInContentErrorMessage.value = event.message
}

private fun handleResetToolbar(activity: AppCompatActivity?) {
    if (activity is BookTripHost) {
        activity.updateToolbar("", "")
    }
}

private fun handleShowODSelectionBottomSheet(
    event: SearchPanelEvent.ShowODSelectionBottomSheet,
    showBottomSheet: (Int) -> Unit,
) {
    // isOrigin true opens sheet 2, false opens sheet 3, matching the origin check used by the
    // selection callbacks.
    showBottomSheet(if (event.isOrigin) 2 else 3)
}

/**
 * The state is updated before the sheet opens, so sheet 4 is first drawn with the event's reminder
 * content.
 */
private fun handleShowPassengerReminderBottomSheet(
    event: SearchPanelEvent.ShowPassengerReminderBottomSheet,
    rmbPassengerReminderState: VersionedState<PassengerReminderState>,
    showBottomSheet: (Int) -> Unit,
) {
    rmbPassengerReminderState.updateValue(event.state)
    showBottomSheet(4)
}

/**
 * Same order as the reminder: the event's state is stored first, then sheet 0 is opened with it.
 */
private fun handleShowSelectCabinAndPassengerBottomSheet(
    event: SearchPanelEvent.ShowSelectCabinAndPassengerBottomSheet,
    rmbSelectCabinAndPassengerState: VersionedState<SelectCabinAndPassengerState>,
    showBottomSheet: (Int) -> Unit,
) {
    rmbSelectCabinAndPassengerState.updateValue(event.state)
    showBottomSheet(0)
}

private fun handleShowSelectStopOverDaysBottomSheet(showBottomSheet: (Int) -> Unit) {
    showBottomSheet(6)
}

/**
 * Sets the title, waits one frame, opens sheet 1, then scrolls the calendar. With event.month null
 * and today being 2 March, the scroll target is the YearMonth of March of this year.
 */
private suspend fun handleShowSelectTravelDatesBottomSheet(
    event: SearchPanelEvent.ShowSelectTravelDatesBottomSheet,
    calendarState: State<CalendarState>,
    travelDatesBottomSheetTitle: MutableState<String>,
    showBottomSheet: (Int) -> Unit,
) {
    travelDatesBottomSheetTitle.value = event.title
    // Let the new title be drawn before the sheet opens
    withFrameNanos { }
    showBottomSheet(1)
    calendarState.value.scrollToMonth(event.month ?: LocalDate.now().toYearMonth())
}

private fun handleShowStopOverDaysInfoBottomSheet(showBottomSheet: (Int) -> Unit) {
    showBottomSheet(7)
}

/**
 * Builds the callbacks for the panel content, each sending one or more intents; card actions are
 * routed through three helpers that choose between the multi-city and stop-over intent by the
 * panel mode read at tap time.
 */
private fun createBookTripCallbacks(
    viewModel: BookSearchPanelViewModel,
    panelModeState: State<TripType>,
    selectionBoxState: State<SearchPanelSelectionBoxState>,
): BookTripCallbacks {
    // Picks the intent that matches the current panel mode
    val sendByPanelMode: (SearchPanelIntent, SearchPanelIntent) -> Unit = { multiCityIntent, stopOverIntent ->
        when (panelModeState.value) {
            TripType.MULTI_CITY -> viewModel.dispatchIntent(multiCityIntent)
            TripType.STOPOVER -> viewModel.dispatchIntent(stopOverIntent)
            else -> Unit
        }
    }
    // The factories are called with the index only after the mode is known, so only the chosen
    // intent is ever built.
    val sendIndexedByPanelMode: ((Int) -> SearchPanelIntent, (Int) -> SearchPanelIntent, Int) -> Unit =
        { multiCityIntent, stopOverIntent, index ->
            when (panelModeState.value) {
                TripType.MULTI_CITY -> viewModel.dispatchIntent(multiCityIntent(index))
                TripType.STOPOVER -> viewModel.dispatchIntent(stopOverIntent(index))
                else -> Unit
            }
        }
    // Same as above for date taps, which carry both the card id and its displayed position.
    val sendCardByPanelMode: ((Int, Int) -> SearchPanelIntent, (Int, Int) -> SearchPanelIntent, Int, Int) -> Unit =
        { multiCityIntent, stopOverIntent, cardId, displayIndex ->
            when (panelModeState.value) {
                TripType.MULTI_CITY -> viewModel.dispatchIntent(multiCityIntent(cardId, displayIndex))
                TripType.STOPOVER -> viewModel.dispatchIntent(stopOverIntent(cardId, displayIndex))
                else -> Unit
            }
        }
    // Trip-type tabs send TripTypeChanged on every selection; origin, destination, date and cabin
    // taps only ask the view model to open a sheet, which it answers with a Show event.
    return BookTripCallbacks(
        onOriginSelectionClicked = { viewModel.dispatchIntent(SearchPanelIntent.OpenOriginSelectionBottomSheet) },
        onDestinationSelectionClicked = { viewModel.dispatchIntent(SearchPanelIntent.OpenDestinationSelectionBottomSheet) },
        onODSwapListener = { viewModel.dispatchIntent(SearchPanelIntent.RequestSwapOriginAndDestination) },
        onDateSelectionClicked = { viewModel.dispatchIntent(SearchPanelIntent.OpenSelectTravelDatesBottomSheet) },
        onCabinPaxSelectionClicked = { viewModel.dispatchIntent(SearchPanelIntent.OpenSelectCabinAndPassengerBottomSheet) },
        onSelectedTabListener = { tripType ->
            viewModel.dispatchIntent(SearchPanelIntent.TripTypeChanged(tripType))
            when (tripType) {
                // Only RETURN and ONE_WAY also send PanelModeChanged; any other tab sends
                // TripTypeChanged alone from here.
                TripType.RETURN -> viewModel.dispatchIntent(SearchPanelIntent.PanelModeChanged(TripType.RETURN))
                TripType.ONE_WAY -> viewModel.dispatchIntent(SearchPanelIntent.PanelModeChanged(TripType.ONE_WAY))
                else -> Unit
            }
        },
        onSearchFlightClicked = { viewModel.dispatchIntent(SearchPanelIntent.IntentWrapper(SearchPanelIntent.ClickSearchFlight)) },
        // The view model's module tells multi-city from stop-over cards by the selected tab itself.
        onAddFlightClick = { sendByPanelMode(AddFlight, AddFlight) },
        onRemoveFlightClick = { index -> sendIndexedByPanelMode(ItineraryIntentFactory, CurrencyIntentFactory, index) },
        onMultiCityOriginClick = { index -> sendIndexedByPanelMode(SeatIntentFactory, CabinIntentFactory, index) },
        onMultiCityDestinationClick = { index -> sendIndexedByPanelMode(PassengerIntentFactory, FareTypeIntentFactory, index) },
        onSwapMultiCityFlightClick = { index -> sendIndexedByPanelMode(PromoCodeIntentFactory, AirportIntentFactory, index) },
        onMultiCityDateClick = { cardId, displayIndex ->
            sendCardByPanelMode(MultiCityDateIntentFactory, StopOverDateIntentFactory, cardId, displayIndex)
        },
        onStopOverDaysSelectionClick = { index -> viewModel.dispatchIntent(SearchPanelIntent.SelectCard(index)) },
        onBookmarkBarClick = { viewModel.dispatchIntent(SearchPanelIntent.OpenBookmarkFlightBottomSheet) },
        onRemovePromotionClicked = {
            // Reads the promotion code at tap time, so the removal is tracked with the code shown.
            val promotionCode = selectionBoxState.value.promotionCode
            viewModel.dispatchIntent(RemoveAppliedPromoCode(promotionCode))
        },
        onApplyPromotionClicked = { viewModel.dispatchIntent(OpenPromotionCardBottomSheet) },
        onUpsellTagClicked = { tag -> viewModel.dispatchIntent(OpenPromotionDetailsBottomSheet(tag)) },
    )
}

/**
 * Wraps the booking data in a RouteModel targeting BookingScreen.MainBooking under the ROUTE_MODEL
 * extra; both the share-itinerary launch and the search-loading jump use it.
 */
private fun createBookingIntent(context: Context, bookingData: MainBookingData): Intent {
    val intent = Intent(context, BookingActivity::class.java)
    intent.putExtra("ROUTE_MODEL", RouteModel(BookingScreen.MainBooking, bookingData))
    return intent
}

internal fun createMultiCityDateIntent(cardId: Int, displayIndex: Int): SearchPanelIntent =
    CardPosition(cardId, displayIndex)

internal fun createStopOverDateIntent(cardId: Int, displayIndex: Int): SearchPanelIntent =
    CardMoved(cardId, displayIndex)

private fun handleDialogPrimaryAction(
    model: DateShiftDialogContent,
    activity: AppCompatActivity,
) {
    // Only the blocked-ports dialog (DefaultDialogContent) opens a link. The other one just closes.
    when (model) {
        is DateShiftDialogContent.DefaultDialogContent ->
            UrlLauncher.openExternalUrl(activity, translate("tsp.mobile.searchPanel.blockedPorts.link"))
        is DateShiftDialogContent.AlternateDialogContent -> Unit
    }
}

private fun handleClose(activity: AppCompatActivity?) {
    if (activity is BookTripHost) {
        activity.close()
    }
}

/**
 * The event carries no sheet id, so whichever sheet the manager reports as current is hidden.
 */
private fun handleHideBottomSheet(
    bottomSheetManager: BookTripBottomSheetManager,
    hideBottomSheet: (Int) -> Unit,
) {
    hideBottomSheet(bottomSheetManager.getCurrentShowingBottomSheet())
}

/**
 * The open sheet is dismissed before BookingActivity is launched with the event's booking data,
 * through the launcher that handles its error result.
 */
private fun handleShareItinerary(
    event: SearchPanelEvent.JumpToSearchLoadingScreen,
    bottomSheetManager: BookTripBottomSheetManager,
    context: Context,
    launcher: ActivityResultLauncher<Intent>,
) {
    bottomSheetManager.dismissBottomSheet(bottomSheetManager.getCurrentShowingBottomSheet())
    launcher.launch(createBookingIntent(context, event.model))
}

/**
 * Runs on each resume: refreshes feature toggles, reports the current origin and open sheet to the
 * view model, and, when asked, resends the model and opens an airport sheet.
 */
private fun handleOnResume(
    selectionBoxState: State<SearchPanelSelectionBoxState>,
    bottomSheetManager: BookTripBottomSheetManager,
    autoClickOD: AutoClickOD,
    model: BookTripModel?,
    viewModel: BookSearchPanelViewModel,
) {
    viewModel.dispatchIntent(SearchPanelIntent.RefreshFeatureToggles)
    // With no origin selected, an empty code is sent instead of null.
    val originCode = selectionBoxState.value.origin?.airportCode ?: ""
    viewModel.dispatchIntent(
        SearchPanelIntent.PreviousAirportState(originCode, currentBottomSheet = bottomSheetManager.getCurrentShowingBottomSheet()),
    )
    // This runs on every resume, not only the first. With autoClickOD ORIGIN, each return to the
    // screen sends ModelUpdate and then OpenOriginSelectionBottomSheet again.
    if (autoClickOD != AutoClickOD.NO_CLICK) {
        viewModel.dispatchIntent(SearchPanelIntent.ModelUpdate(model))
        when (autoClickOD) {
            AutoClickOD.ORIGIN -> viewModel.dispatchIntent(SearchPanelIntent.OpenOriginSelectionBottomSheet)
            AutoClickOD.DESTINATION -> viewModel.dispatchIntent(SearchPanelIntent.OpenDestinationSelectionBottomSheet)
            else -> Unit
        }
    }
}

/**
 * When the service locator returns no recent-search service, the safe call skips saving and
 * nothing else happens.
 */
private fun handleSaveRecentSearchFlightData(event: SearchPanelEvent.SaveRecentSearchFlightData) {
    AppServiceLocator.getRecentSearchService()?.onSearchFlight(event.data)
}

/**
 * Scrolls to today's month by the device clock, the same default used when a travel-dates event
 * carries no month.
 */
private suspend fun scrollToCurrentMonth(calendarState: State<CalendarState>) {
    calendarState.value.scrollToMonth(LocalDate.now().toYearMonth())
}
