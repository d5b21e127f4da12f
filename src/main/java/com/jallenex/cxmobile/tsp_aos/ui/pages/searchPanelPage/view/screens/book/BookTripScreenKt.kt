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
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel.PromotionCodeBottomSheet
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets.BookTripBottomSheetManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets.BookTripCallbacks
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.componets.BookTripContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.BookTripModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.ShareItineraryLaunchState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.AddMultiCityFlight
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.AddStopOverFlight
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.AirportSearchQuery
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.AirportSelected
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.ApplyPromotionCode
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.BookSearchPanelViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.ChangePassengerCount
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.ConfirmCabinAndPassenger
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.ConfirmSelectDatesAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.DateSelection
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.DecreaseDays
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.IncreaseDays
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.IndexedCardAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.MultiCityCardPositionChanged
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.OpenMultiCityDestination
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.OpenMultiCityOrigin
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.OpenMultiCityTravelDates
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.OpenPromotionDetails
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.OpenStopOverDestination
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.OpenStopOverOrigin
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.OpenStopOverTravelDates
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.PromotionCardClicked
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.PromotionErrorReceived
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.RemoveAppliedPromoCode
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.RemoveMultiCityFlight
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.RemoveStopOverFlight
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.SearchPanelEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.StopOverCardPositionChanged
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.StopOverDaysDismissed
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.StopOverOptionSelected
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.SubmitPromotionCode
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.TravelDatesDismissed
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.cxmobile.tsp_aos.utils.VersionedState
import com.jallenex.cxmobile.tsp_aos.utils.versionedStateOf
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BookingPageTracker
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import host.BookTripHost
import java.time.LocalDate
import selection.SelectionBoxState
import app.services.AppServiceLocator
import translation.translate
import app.uiutil.WebViewUrlHandler

@Composable
internal fun BookTripScreen(
    model: BookTripModel? = null,
    autoClickOD: AutoClickOD = AutoClickOD.NO_CLICK,
    shareItineraryLaunchState: ShareItineraryLaunchState? = null,
) {
    // Fails fast if the context yields no Application, because the view model factory needs one.
    val application =
        LocalContext.current.applicationContext as? Application ?: error("Unable to cast application")
    val viewModel: BookSearchPanelViewModel =
        viewModel(
            factory = BookTripScreenViewModelFactory(application),
        )
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val activity = context as? AppCompatActivity
    val uiState = rememberBookTripScreenUiState(viewModel)
    val isPromotionBottomSheetVisible by viewModel.isPromotionBottomSheetVisible.collectAsState()
    val bottomSheetManager = viewModel.bottomSheetManager

    // Without an AppCompatActivity the request is dropped silently. Every show* handler below goes
    // through this function.
    val showBottomSheet: (Int) -> Unit = { sheet ->
        if (activity != null) {
            bottomSheetManager.showBottomSheet(activity, sheet)
        }
    }
    val hideBottomSheet: (Int) -> Unit = { sheet ->
        bottomSheetManager.dismissBottomSheet(sheet)
    }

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
    // Re-sent whenever the model argument changes, including to null.
    LaunchedEffect(model) {
        viewModel.dispatchIntent(SearchPanelIntent.ModelUpdate(model))
    }
    // Opens the booking flow only when launch state with booking data is given. It runs again only
    // if that state object changes.
    LaunchedEffect(shareItineraryLaunchState) {
        shareItineraryLaunchState?.bookingData?.let { data ->
            uiState.searchFlightLauncher.launch(createBookingIntent(context, data))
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

    BookTripContent(
        uiState.selectionBoxState,
        uiState.panelMode,
        uiState.flightCards,
        uiState.stopOverFlights,
        uiState.inContentErrorMessage,
        uiState.promotionState,
        uiState.promotionSection,
        isPromotionBottomSheetVisible,
        createBookTripCallbacks(viewModel, uiState.panelMode, uiState.selectionBoxState),
    )

    // The sheet needs the activity's fragment manager. If the activity is not an
    // AppCompatActivity, the sheet stays hidden even while the flag is true.
    if (isPromotionBottomSheetVisible) {
        val supportFragmentManager = activity?.supportFragmentManager
        if (supportFragmentManager != null) {
            PromotionCodeBottomSheet(
                uiState.promotionSection,
                uiState.showPromotionCodeInput,
                uiState.showPromotionTerms,
                { code, source -> viewModel.dispatchIntent(SubmitPromotionCode(code, source)) },
                { tag -> viewModel.dispatchIntent(OpenPromotionDetails(tag)) },
                supportFragmentManager,
            )
        }
    }

    LumiDialogView(
        isShow = uiState.showPromotionQuotaExceededDialog.value,
        title = translate("tsp.mobile.searchPanel.promotion.errorDialog.quotaExceeded.title"),
        content = translate("tsp.mobile.searchPanel.promotion.errorDialog.quotaExceeded.body"),
        primaryButton =
            LumiDialog.ButtonParams(
                translate("tsp.mobile.searchPanel.promotion.errorDialog.quotaExceeded.primaryButton.title"),
            ) {
                // The dialog is closed before the code is applied again. A blank code is sent as
                // null, so ApplyPromotionCode never receives an empty string.
                uiState.showPromotionQuotaExceededDialog.value = false
                val promotionCode = uiState.selectionBoxState.value.promotionCode
                viewModel.dispatchIntent(ApplyPromotionCode(promotionCode.ifBlank { null }))
            },
        dismissOnClickOutside = false,
        onDismissRequest = {},
    )

    val dialog = uiState.dialog.value
    LumiDialogView(
        isShow = dialog != null,
        title = dialog?.title,
        content = dialog?.content,
        primaryButton =
            dialog?.let {
                LumiDialog.ButtonParams(it.primaryButtonText) {
                    // Even when the primary action is skipped for lack of an activity, the dialog
                    // is still cleared.
                    if (activity != null) {
                        handleDialogPrimaryAction(it, activity)
                    }
                    uiState.dialog.value = null
                }
            },
        secondaryButton =
            dialog?.secondaryButtonText?.takeIf { it.isNotEmpty() }?.let { text ->
                LumiDialog.ButtonParams(text) {
                    uiState.dialog.value = null
                }
            },
        dismissOnClickOutside = true,
        onDismissRequest = { uiState.dialog.value = null },
    )
}

@Composable
private fun rememberBookTripScreenUiState(
    viewModel: BookSearchPanelViewModel,
): BookTripScreenUiState {
    val showPromotionCodeInput = remember { mutableStateOf(false) }
    val showPromotionTerms = remember { mutableStateOf(false) }
    // Seeded once from the view model's value at first composition. Later values come only through
    // update() in the show handlers.
    val rmbPassengerReminderState =
        remember { versionedStateOf(viewModel.passengerReminderState.value) }
    val rmbSelectCabinAndPassengerState =
        remember { versionedStateOf(viewModel.selectCabinAndPassengerState.value) }
    // Starts empty. Only ShowInContentErrorMessage events replace it.
    val rmbInContentErrorMessage = remember { mutableStateOf<String>("") }
    val showPromotionQuotaExceededDialog = remember { mutableStateOf(false) }
    val dialog = remember { mutableStateOf<DateShiftDialogContent?>(null) }

    val calendarState = viewModel.calendarState.collectAsState()
    val travelDatesBottomSheetTitleFlow = viewModel.travelDatesBottomSheetTitle.collectAsState()
    // Local copy of the title flow so handleShowSelectTravelDatesBottomSheet can set the title
    // right away, before the view model's flow catches up. The effect below copies flow changes
    // back in, and whichever value was written last wins.
    val travelDatesBottomSheetTitle = remember { mutableStateOf(travelDatesBottomSheetTitleFlow.value) }
    // Keyed on the flow value, so a new emission overwrites a title set locally by an event.
    LaunchedEffect(travelDatesBottomSheetTitleFlow.value) {
        travelDatesBottomSheetTitle.value = travelDatesBottomSheetTitleFlow.value
    }
    val selectionBoxState = viewModel.selectionBoxState.collectAsState()
    val panelMode = viewModel.panelMode.collectAsState()
    val flightCards = viewModel.flightCards.collectAsState()
    val stopOverFlights = viewModel.stopOverFlights.collectAsState()
    val promotionState = viewModel.promotionState.collectAsState()
    val promotionSection = viewModel.promotionSection.collectAsState()
    val odSelectionState = viewModel.odSelectionState.collectAsState()
    val dateRangeState = viewModel.dateRangeState.collectAsState()
    val seatSelection by viewModel.seatSelectionState.collectAsState()
    val stopOverDaysState = viewModel.stopOverDaysState.collectAsState()

    val searchFlightLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { activityResult ->
            val data = activityResult.data
            // The search flow reports errors back with result code 1
            if (data != null && activityResult.resultCode == 1) {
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
                val businessErrorCode =
                    data.getStringExtra("SEARCH_FLIGHT_BUSINESS_ERROR_CODE") ?: ""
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
        rmbPassengerReminderState,
        rmbSelectCabinAndPassengerState,
        rmbInContentErrorMessage,
        showPromotionQuotaExceededDialog,
        dialog,
        calendarState,
        travelDatesBottomSheetTitle,
        selectionBoxState,
        panelMode,
        flightCards,
        stopOverFlights,
        promotionState,
        promotionSection,
        odSelectionState,
        dateRangeState,
        seatSelection,
        stopOverDaysState,
        searchFlightLauncher,
    )
}

@Composable
private fun BookTripScreenBottomSheets(
    uiState: BookTripScreenUiState,
    bottomSheetManager: BookTripBottomSheetManager,
    context: Context,
    viewModel: BookSearchPanelViewModel,
    hideBottomSheet: (Int) -> Unit,
) {
    com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel.PromotionBottomSheet(
        uiState.promotionState,
        uiState.seatSelection,
        { isShown -> viewModel.dispatchIntent(SearchPanelIntent.BottomSheetToggle(isShown)) },
        { viewModel.dispatchIntent(SearchPanelIntent.PromotionBottomSheetDismissed) },
        { index ->
            BookingPageTracker.trackPromotionCardSelected()
            viewModel.dispatchIntent(SearchPanelIntent.SelectPromotionCard(index))
        },
        { index ->
            BookingPageTracker.trackPromotionCardClicked()
            viewModel.dispatchIntent(PromotionCardClicked(index))
            // Closes sheet 5, the same id handleShowPromotionError opens.
            hideBottomSheet(5)
        },
        { _ -> viewModel.dispatchIntent(SearchPanelIntent.PromotionCarouselScrolled) },
    )
    bottomSheetManager.PassengerReminderBottomSheet(uiState.passengerReminderState) { url ->
        WebViewUrlHandler.open(context, url)
    }
    // Sheet 2 is the origin selection, anything else is treated as destination
    bottomSheetManager.ODSelectionBottomSheet(
        uiState.odSelectionState,
        { query -> viewModel.dispatchIntent(AirportSearchQuery(query, bottomSheetManager.getCurrentShowingBottomSheet() == 2)) },
        { airport -> viewModel.dispatchIntent(AirportSelected(airport, bottomSheetManager.getCurrentShowingBottomSheet() == 2)) },
    )
    bottomSheetManager.TravelDatesBottomSheet(
        uiState.travelDatesBottomSheetTitle.value,
        uiState.calendarState,
        uiState.dateRangeState,
        { date -> viewModel.dispatchIntent(DateSelection(date)) },
        {
            // The sheet is hidden before TravelDatesDismissed is sent, so the view model sees it
            // already closed.
            hideBottomSheet(1)
            viewModel.dispatchIntent(TravelDatesDismissed)
        },
        { viewModel.dispatchIntent(ConfirmSelectDatesAction()) },
    )
    bottomSheetManager.CabinAndPassengerBottomSheet(
        uiState.selectCabinAndPassengerState,
        { passengerType, action -> viewModel.dispatchIntent(ChangePassengerCount(passengerType, action)) },
        { state ->
            hideBottomSheet(0)
            viewModel.dispatchIntent(ConfirmCabinAndPassenger(state))
        },
    )
    bottomSheetManager.StopOverDaysBottomSheet(
        uiState.stopOverDaysState,
        { option -> viewModel.dispatchIntent(StopOverOptionSelected(option)) },
        { viewModel.dispatchIntent(DecreaseDays) },
        { viewModel.dispatchIntent(IncreaseDays) },
        { viewModel.dispatchIntent(SearchPanelIntent.ConfirmStopOverDays) },
        {
            // Hides sheet 6 first, the same id handleShowSelectStopOverDaysBottomSheet opens.
            hideBottomSheet(6)
            viewModel.dispatchIntent(StopOverDaysDismissed)
        },
    )
    bottomSheetManager.StopOverDaysInfoBottomSheet()
}

@Composable
private fun BookTripScreenLifecycleEffect(
    owner: LifecycleOwner,
    uiState: BookTripScreenUiState,
    bottomSheetManager: BookTripBottomSheetManager,
    autoClickOD: AutoClickOD,
    model: BookTripModel?,
    viewModel: BookSearchPanelViewModel,
) {
    // Keyed on the owner: a new owner removes the old observer before a new one is added, so at
    // most one observer is registered.
    DisposableEffect(owner) {
        val lifecycle: Lifecycle = owner.lifecycle
        val observer =
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        handleOnResume(
                            selectionBoxState = uiState.selectionBoxState,
                            bottomSheetManager = bottomSheetManager,
                            autoClickOD = autoClickOD,
                            model = model,
                            viewModel = viewModel,
                        )
                        viewModel.dispatchIntent(SearchPanelIntent.BottomSheetToggle(false))
                        viewModel.dispatchIntent(SearchPanelIntent.RefreshOnResume)
                    }
                    else -> Unit
                }
            }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            // Leaving the composition, or changing the lifecycle owner, closes every sheet so none
            // outlives this screen.
            bottomSheetManager.dismissAllBottomSheets()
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
    // Keyed on Unit, so one collector runs for the life of the composition. The lambdas and state
    // it captures come from the first composition.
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
        SearchPanelEvent.ResetToolbar -> handleResetToolbar(activity)
        SearchPanelEvent.Close -> handleClose(activity)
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
            handleShowSelectCabinAndPassengerBottomSheet(event, uiState.selectCabinAndPassengerState, showBottomSheet)
        is SearchPanelEvent.ShowSelectStopOverDaysBottomSheet ->
            handleShowSelectStopOverDaysBottomSheet(showBottomSheet)
        SearchPanelEvent.ShowStopOverDaysInfoBottomSheet ->
            handleShowStopOverDaysInfoBottomSheet(showBottomSheet)
        is SearchPanelEvent.ShowPassengerReminderBottomSheet ->
            handleShowPassengerReminderBottomSheet(event, uiState.passengerReminderState, showBottomSheet)
        is SearchPanelEvent.ShowPromotionError ->
            handleShowPromotionError(viewModel, event.errorMessage, showBottomSheet)
        is SearchPanelEvent.ShowInContentErrorMessage ->
            handleShowInContentErrorMessage(event, uiState.inContentErrorMessage)
        is SearchPanelEvent.ShareItinerary ->
            handleShareItinerary(event, bottomSheetManager, context, searchFlightErrorLauncher)
        is SearchPanelEvent.SaveRecentSearchFlightData ->
            handleSaveRecentSearchFlightData(event)
        is SearchPanelEvent.HideBottomSheet ->
            handleHideBottomSheet(bottomSheetManager, hideBottomSheet)
        SearchPanelEvent.ScrollToCurrentMonth ->
            scrollToCurrentMonth(uiState.calendarState)
        is SearchPanelEvent.ShowDialog -> {
            uiState.dialog.value = event.dialog
        }
        is SearchPanelEvent.ShowPromotionTerms -> {
            uiState.showPromotionTerms.value = true
        }
        is SearchPanelEvent.ShowPromotionCodeInput -> {
            uiState.showPromotionCodeInput.value = true
        }
        is SearchPanelEvent.ShowPromotionQuotaExceededDialog -> {
            uiState.showPromotionQuotaExceededDialog.value = true
        }
    }
}

private fun handleShowPromotionError(
    viewModel: BookSearchPanelViewModel,
    errorMessage: String,
    showBottomSheet: (Int) -> Unit,
) {
    // The error goes to the view model first, then sheet 5, the promotion sheet, is shown.
    viewModel.dispatchIntent(PromotionErrorReceived(errorMessage))
    showBottomSheet(5)
}

private fun handleShowInContentErrorMessage(
    event: SearchPanelEvent.ShowInContentErrorMessage,
    rmbInContentErrorMessage: MutableState<String>,
) {
    rmbInContentErrorMessage.value = event.message
}

private fun handleResetToolbar(activity: AppCompatActivity?) {
    // Does nothing unless the activity implements BookTripHost. Both the title and the subtitle
    // are set to empty strings.
    if (activity is BookTripHost) {
        activity.updateToolbar("", "")
    }
}

private fun handleShowODSelectionBottomSheet(
    event: SearchPanelEvent.ShowODSelectionBottomSheet,
    showBottomSheet: (Int) -> Unit,
) {
    // Sheet 2 is used for origin and sheet 3 for destination, matching the check in the OD sheet
    // callbacks.
    showBottomSheet(if (event.isOrigin) 2 else 3)
}

private fun handleShowPassengerReminderBottomSheet(
    event: SearchPanelEvent.ShowPassengerReminderBottomSheet,
    rmbPassengerReminderState: VersionedState<PassengerReminderState>,
    showBottomSheet: (Int) -> Unit,
) {
    // The state is stored before sheet 4 opens, so the sheet shows with the new values.
    rmbPassengerReminderState.update(event.state)
    showBottomSheet(4)
}

private fun handleShowSelectCabinAndPassengerBottomSheet(
    event: SearchPanelEvent.ShowSelectCabinAndPassengerBottomSheet,
    rmbSelectCabinAndPassengerState: VersionedState<SelectCabinAndPassengerState>,
    showBottomSheet: (Int) -> Unit,
) {
    // The state is stored before sheet 0 opens, so the sheet shows with the new values.
    rmbSelectCabinAndPassengerState.update(event.state)
    showBottomSheet(0)
}

private fun handleShowSelectStopOverDaysBottomSheet(showBottomSheet: (Int) -> Unit) {
    showBottomSheet(6)
}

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
    // Scrolls only after the sheet has been asked to show; a null month falls back to the current
    // month from the device clock.
    calendarState.value.scrollToMonth(event.month ?: LocalDate.now().toYearMonth())
}

private fun handleShowStopOverDaysInfoBottomSheet(showBottomSheet: (Int) -> Unit) {
    showBottomSheet(7)
}

private fun createBookTripCallbacks(
    viewModel: BookSearchPanelViewModel,
    panelModeState: State<TripType>,
    selectionBoxState: State<SelectionBoxState>,
): BookTripCallbacks {
    // Picks the intent that matches the current panel mode
    val sendByPanelMode: (SearchPanelIntent, SearchPanelIntent) -> Unit = { multiCityIntent, stopOverIntent ->
        when (panelModeState.value) {
            TripType.MULTI_CITY -> viewModel.dispatchIntent(multiCityIntent)
            TripType.STOPOVER -> viewModel.dispatchIntent(stopOverIntent)
            else -> Unit
        }
    }
    // Same rule as sendByPanelMode; the index is passed unchanged to the chosen intent factory.
    val sendIndexedByPanelMode: ((Int) -> SearchPanelIntent, (Int) -> SearchPanelIntent, Int) -> Unit =
        { multiCityIntent, stopOverIntent, index ->
            when (panelModeState.value) {
                TripType.MULTI_CITY -> viewModel.dispatchIntent(multiCityIntent(index))
                TripType.STOPOVER -> viewModel.dispatchIntent(stopOverIntent(index))
                else -> Unit
            }
        }
    // Same rule again, for card moves. Both the card id and its display index are forwarded.
    val sendCardByPanelMode: ((Int, Int) -> SearchPanelIntent, (Int, Int) -> SearchPanelIntent, Int, Int) -> Unit =
        { multiCityIntent, stopOverIntent, cardId, displayIndex ->
            when (panelModeState.value) {
                TripType.MULTI_CITY -> viewModel.dispatchIntent(multiCityIntent(cardId, displayIndex))
                TripType.STOPOVER -> viewModel.dispatchIntent(stopOverIntent(cardId, displayIndex))
                else -> Unit
            }
        }
    return BookTripCallbacks(
        { viewModel.dispatchIntent(SearchPanelIntent.OpenOriginSelectionBottomSheet) },
        { viewModel.dispatchIntent(SearchPanelIntent.OpenDestinationSelectionBottomSheet) },
        { viewModel.dispatchIntent(SearchPanelIntent.RequestSwapOriginAndDestination) },
        { viewModel.dispatchIntent(SearchPanelIntent.OpenSelectTravelDatesBottomSheet) },
        { viewModel.dispatchIntent(SearchPanelIntent.OpenSelectCabinAndPassengerBottomSheet) },
        { tripType ->
            viewModel.dispatchIntent(SearchPanelIntent.TripTypeChanged(tripType))
            // Every trip type sends TripTypeChanged. Only RETURN and ONE_WAY also switch the panel
            // mode; other types leave it as it was.
            when (tripType) {
                TripType.RETURN -> viewModel.dispatchIntent(SearchPanelIntent.PanelModeChanged(TripType.RETURN))
                TripType.ONE_WAY -> viewModel.dispatchIntent(SearchPanelIntent.PanelModeChanged(TripType.ONE_WAY))
                else -> Unit
            }
        },
        { viewModel.dispatchIntent(SearchPanelIntent.IntentWrapper(SearchPanelIntent.ClickSearchFlight)) },
        { sendByPanelMode(AddMultiCityFlight, AddStopOverFlight) },
        { index -> sendIndexedByPanelMode(::RemoveMultiCityFlight, ::RemoveStopOverFlight, index) },
        { index -> sendIndexedByPanelMode(::OpenMultiCityOrigin, ::OpenStopOverOrigin, index) },
        { index -> sendIndexedByPanelMode(::OpenMultiCityDestination, ::OpenStopOverDestination, index) },
        { index -> sendIndexedByPanelMode(::OpenMultiCityTravelDates, ::OpenStopOverTravelDates, index) },
        { cardId, displayIndex ->
            sendCardByPanelMode(::createMultiCityCardIntent, ::createStopOverCardIntent, cardId, displayIndex)
        },
        { index -> viewModel.dispatchIntent(IndexedCardAction(index)) },
        { viewModel.dispatchIntent(SearchPanelIntent.OpenBookmarkFlightBottomSheet) },
        { viewModel.dispatchIntent(RemoveAppliedPromoCode) },
        {
            // Reads the promotion code at tap time. A blank code is sent as null, the same as the
            // quota dialog's retry.
            val promotionCode = selectionBoxState.value.promotionCode
            viewModel.dispatchIntent(ApplyPromotionCode(promotionCode.ifBlank { null }))
        },
        { tag -> viewModel.dispatchIntent(OpenPromotionDetails(tag)) },
    )
}

private fun createBookingIntent(context: Context, bookingData: MainBookingData): Intent {
    val intent = Intent(context, BookingActivity::class.java)
    // The booking data goes in as a RouteModel under "ROUTE_MODEL" and always targets the main
    // booking screen.
    intent.putExtra("ROUTE_MODEL", RouteModel(BookingScreen.MainBooking, bookingData))
    return intent
}

private fun createMultiCityCardIntent(cardId: Int, displayIndex: Int): SearchPanelIntent =
    MultiCityCardPositionChanged(cardId, displayIndex)

private fun createStopOverCardIntent(cardId: Int, displayIndex: Int): SearchPanelIntent =
    StopOverCardPositionChanged(cardId, displayIndex)

private fun handleDialogPrimaryAction(
    model: DateShiftDialogContent,
    activity: AppCompatActivity,
) {
    // Only BlockedPorts opens a link. Informational dialogs just close.
    when (model) {
        is DateShiftDialogContent.BlockedPorts ->
            UrlLauncher.launch(activity, translate("tsp.mobile.searchPanel.blockedPorts.link"))
        is DateShiftDialogContent.Informational -> Unit
    }
}

private fun handleClose(activity: AppCompatActivity?) {
    // Does nothing when the activity is null or does not implement BookTripHost.
    if (activity is BookTripHost) {
        activity.close()
    }
}

private fun handleHideBottomSheet(
    bottomSheetManager: BookTripBottomSheetManager,
    hideBottomSheet: (Int) -> Unit,
) {
    // Hides whichever sheet the manager reports as current, whatever its id.
    hideBottomSheet(bottomSheetManager.getCurrentShowingBottomSheet())
}

private fun handleShareItinerary(
    event: SearchPanelEvent.ShareItinerary,
    bottomSheetManager: BookTripBottomSheetManager,
    context: Context,
    launcher: ActivityResultLauncher<Intent>,
) {
    // Sheets are closed before the booking activity starts so none is left showing when the user
    // comes back.
    bottomSheetManager.dismissAllBottomSheets()
    launcher.launch(createBookingIntent(context, event.bookingData))
}

private fun handleOnResume(
    selectionBoxState: State<SelectionBoxState>,
    bottomSheetManager: BookTripBottomSheetManager,
    autoClickOD: AutoClickOD,
    model: BookTripModel?,
    viewModel: BookSearchPanelViewModel,
) {
    viewModel.dispatchIntent(SearchPanelIntent.RefreshFeatureToggles)
    // A missing origin is sent as an empty code instead of null.
    val originCode = selectionBoxState.value.origin?.code ?: ""
    viewModel.dispatchIntent(
        SearchPanelIntent.SyncScreenState(originCode, currentBottomSheet = bottomSheetManager.getCurrentShowingBottomSheet()),
    )
    // With an auto-click, the model is pushed again on every resume before the sheet opens, so the
    // sheet sees the model passed to this screen and not a state edited earlier.
    if (autoClickOD != AutoClickOD.NO_CLICK) {
        viewModel.dispatchIntent(SearchPanelIntent.ModelUpdate(model))
        when (autoClickOD) {
            AutoClickOD.ORIGIN -> viewModel.dispatchIntent(SearchPanelIntent.OpenOriginSelectionBottomSheet)
            AutoClickOD.DESTINATION -> viewModel.dispatchIntent(SearchPanelIntent.OpenDestinationSelectionBottomSheet)
            else -> Unit
        }
    }
}

private fun handleSaveRecentSearchFlightData(event: SearchPanelEvent.SaveRecentSearchFlightData) {
    // Skipped when the locator returns no saver.
    AppServiceLocator.recentSearchFlightSaver()?.save(event.data)
}

private suspend fun scrollToCurrentMonth(calendarState: State<CalendarState>) {
    // Uses the device's current date to pick the month.
    calendarState.value.scrollToMonth(LocalDate.now().toYearMonth())
}
