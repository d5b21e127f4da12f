/*
 * Builds the search panel's bottom sheets in Compose and connects them to SearchPanelModule in
 * both directions. SearchPanelBottomSheet collects the module's state flows and keeps remembered
 * holders for values the event handlers write. It registers each sheet with
 * SearchPanelBottomSheetManager and wires the sheet callbacks to module.launchIntent. Events flow
 * the other way: a LaunchedEffect collects module.eventFlow into a SearchPanelCollector, which
 * uses the internal helpers below. Those helpers open or close sheets, fill sheet state, message
 * the shared MainViewModel or set the dialog model. A DisposableEffect re-sends the airport
 * selection state on each resume, and on disposal releases the pointer lock and hides all sheets.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.searchpanel.bottomsheet.SearchPanelBottomSheetManager
import app.services.AppServiceLocator
import app.calendar.CalendarState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.DateShiftDialogContent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.DateSelection
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ConfirmSelectDates
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ConfirmStopOverDays
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.DecreaseStopOverDays
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.IncreaseStopOverDays
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.OpenStopOverDaysInfoBottomSheet
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ResetCurrentTab
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.AirportSearchQuery
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.AirportSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SelectDateIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.BoundSelected
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.cxmobile.tsp_aos.utils.VersionedState
import com.jallenex.cxmobile.tsp_aos.utils.versionedStateOf
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import dateutils.toYearMonth
import host.LoadingDialogHost
import java.time.LocalDate
import localization.getLocalizedString
import app.searchpanel.helper.SearchPanelLayer

/**
 * Sheets open only inside an AppCompatActivity, because showBottomSheet does nothing otherwise and
 * sharedViewModel is then null, so its intents are dropped. onDismiss runs after a search is
 * submitted for navigation, and onMessageRequested receives the code of in-content errors.
 */
@Composable
fun SearchPanelBottomSheet(
    searchPanelModule: SearchPanelModule,
    searchPanelLayer: SearchPanelLayer,
    bottomSheetManager: SearchPanelBottomSheetManager,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onDismiss: (() -> Unit)? = null,
    onMessageRequested: ((String) -> Unit)? = null,
) {
    val module = searchPanelModule
    val layer = searchPanelLayer
    val onNavigateToSearchResultDeparture = onDismiss
    val onError = onMessageRequested
    val context = LocalContext.current // Get the current context
    val activity = context as? AppCompatActivity
    // Scoped to the activity's ViewModelStore, so every composition gets the same instance as
    // other code asking that activity for MainViewModel.
    val sharedViewModel: MainViewModel? = activity?.let {
        ViewModelProvider(it)[MainViewModel::class.java]
    }
    bottomSheetManager.CreateSearchPanel(module, layer, { module.launchIntent(ResetCurrentTab) })

    val searchPanelState = module.selectionBoxState.collectAsState()
    val calendarState = module.calendarState.collectAsState()
    val travelDatesBottomSheetTitleFlow = module.travelDatesBottomSheetTitle.collectAsState()
    // Kept in a remembered MutableState because SearchPanelCollector writes the title directly
    // before opening the sheet. The LaunchedEffect below copies in each new flow value, so either
    // source can set it and the latest write wins.
    val travelDatesBottomSheetTitle = remember { mutableStateOf(travelDatesBottomSheetTitleFlow.value) }
    LaunchedEffect(travelDatesBottomSheetTitleFlow.value) {
        travelDatesBottomSheetTitle.value = travelDatesBottomSheetTitleFlow.value
    }
    val odSelectionState = module.odSelectionState.collectAsState()
    val travelDatesState = module.travelDatesState.collectAsState()
    val bookContentState = module.searchPanelMultiCityModifyContentState.collectAsState()
    // Recomputes only when bookContentState changes, and notifies readers only when
    // stopOverDaysState itself differs.
    val stopOverDaysState = remember { derivedStateOf { bookContentState.value.stopOverDaysState } }
    // Seeded once from the module's current value. Afterwards the collector replaces each one from
    // the payload of the matching show event, not from the module flows.
    val rmbSelectCabinAndPassengerState = remember { versionedStateOf(module.cabinAndPassengerState.value) }
    val rmbPassengerReminderState = remember { versionedStateOf(module.passengerReminderState.value) }
    val dialogModel = remember {
        mutableStateOf<DateShiftDialogContent?>(null)
    }

    // Ignores the request when there is no activity; every sheet opened by SearchPanelCollector
    // goes through this check.
    val showBottomSheet: (Int) -> Unit = { type ->
        if (activity != null) {
            bottomSheetManager.showBottomSheet(type)
        }
    }
    val hideBottomSheet: () -> Unit = {
        val type = bottomSheetManager.currentBottomSheetType
        // -1 means no bottom sheet is shown
        if (type != -1) {
            bottomSheetManager.hideBottomSheet(type)
        }
    }
    val releasePointerLock: () -> Unit = {
        sharedViewModel?.sendIntent(LayerEvent.SetNonePointerEvents(false))
    }

    // Bottom sheet type 2 is the origin selection, any other is the destination selection
    bottomSheetManager.CreateSelection(
        odSelectionState,
        { keyword -> module.launchIntent(AirportSearchQuery(keyword, bottomSheetManager.currentBottomSheetType == 2)) },
        { airport -> module.launchIntent(AirportSelected(airport, bottomSheetManager.currentBottomSheetType == 2)) },
    )
    bottomSheetManager.CreateTravelDates(
        travelDatesBottomSheetTitle.value,
        calendarState,
        travelDatesState,
        { date -> module.launchIntent(SelectDateIntent(date)) },
        {
            // The sheet is hidden while currentBottomSheetType still names the travel dates sheet,
            // and only then is the confirmation sent to the module.
            hideBottomSheet()
            module.launchIntent(ConfirmSelectDates)
        },
        { module.launchIntent(DateSelection(null, null)) },
    )
    bottomSheetManager.CreateStopOverDays(
        stopOverDaysState,
        { bound -> module.launchIntent(BoundSelected(bound)) },
        onLeftActionButtonClick = { module.launchIntent(DecreaseStopOverDays) },
        onRightActionButtonClick = { module.launchIntent(IncreaseStopOverDays) },
        onHideButtonClick = { module.launchIntent(OpenStopOverDaysInfoBottomSheet) },
        onDonePressed = { module.launchIntent(ConfirmStopOverDays) },
    )
    bottomSheetManager.CreateCabinAndPassenger(
        rmbSelectCabinAndPassengerState,
        rmbPassengerReminderState,
        { paxType, cabinClass ->
            module.launchIntent(SearchPanelIntent.SearchFormChange.CabinTypeSelected(paxType, cabinClass))
        },
        { state ->
            hideBottomSheet()
            module.launchIntent(SearchPanelIntent.SearchFormChange.CabinAndPassengerChanged(state))
        },
        { url -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
    )

    // Keyed on lifecycleOwner, so a new owner removes the old observer through
    // SearchPanelDisposable and registers a fresh one on the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // An empty code is sent when no origin is chosen. The sheet type is read from
                    // the manager at resume time, for example 2 or 3 for an airport list or -1
                    // when none is open.
                    val originCode = searchPanelState.value.origin?.airportCode ?: ""
                    module.launchIntent(
                        SearchPanelIntent.AirportSelectionState(
                            originCode,
                            currentBottomSheet = bottomSheetManager.currentBottomSheetType
                        )
                    )
                }

                else -> Unit
            }
        }
        // A newly added observer is brought up to the lifecycle's current state, so ON_RESUME also
        // fires right away when the owner is already resumed.
        lifecycle.addObserver(lifecycleObserver)
        SearchPanelDisposable(releasePointerLock, bottomSheetManager, lifecycle, lifecycleObserver)
    }

    // Keyed on Unit, so collection starts once and is cancelled when the composable leaves
    // composition. The collector keeps the lambdas and holders from the first composition, which
    // is why the state it writes lives in remembered objects.
    LaunchedEffect(Unit) {
        module.eventFlow.collect(
            SearchPanelCollector(
                activity,
                sharedViewModel,
                showBottomSheet,
                calendarState,
                travelDatesBottomSheetTitle,
                rmbSelectCabinAndPassengerState,
                rmbPassengerReminderState,
                module,
                onError,
                hideBottomSheet,
                onNavigateToSearchResultDeparture,
                releasePointerLock,
                dialogModel
            )
        )
    }

    // A null model keeps the dialog hidden; whenever a model is set there is a confirm button.
    val dialog = dialogModel.value
    val confirmButton = if (dialog == null) {
        null
    } else {
        LumiDialog.ButtonParams(
            title = dialog.primaryButton,
            onClick = {
                if (activity != null) {
                    // Without an activity the confirm button only closes the dialog; the model is
                    // cleared afterwards in both cases.
                    handleDialogModel(dialog, activity, sharedViewModel, hideBottomSheet)
                }
                dialogModel.value = null
            },
        )
    }
    // A null or empty secondaryButton leaves the dialog without a cancel button.
    val cancelButtonText = dialog?.secondaryButton?.takeIf { it.isNotEmpty() }
    val cancelButton = if (cancelButtonText == null) {
        null
    } else {
        LumiDialog.ButtonParams(
            title = cancelButtonText,
            onClick = { dialogModel.value = null },
        )
    }
    LumiDialogView(
        dialog != null,
        dialog?.title,
        dialog?.content,
        positive = confirmButton,
        negative = cancelButton,
        cancelable = true,
        onDismiss = { dialogModel.value = null },
    )
}

/**
 * AlternateDialogContent asks the shared view model to jump to the book trip page and does not
 * hide the sheet here. DefaultDialogContent opens the localized link externally and then hides the
 * current sheet.
 */
internal fun handleDialogModel(
    model: DateShiftDialogContent,
    activity: AppCompatActivity,
    sharedViewModel: MainViewModel?,
    hideBottomSheet: () -> Unit,
) {
    when (model) {
        is DateShiftDialogContent.AlternateDialogContent -> {
            sharedViewModel?.sendIntent(LayerEvent.JumpToBookTripPage)
        }

        is DateShiftDialogContent.DefaultDialogContent -> {
            UrlLauncher.openExternalUrl(activity, getLocalizedString("tsp.mobile.searchPanel.blockedPorts.link"))
            hideBottomSheet()
        }
    }
}

internal fun dismissLoadingDialog(activity: AppCompatActivity?) {
    if (activity is LoadingDialogHost) {
        activity.dismissLoadingDialog()
    }
}

internal fun navigateToSearchResultDeparture(
    sharedViewModel: MainViewModel?,
    event: SearchLayerEvent.NavigateToSearchResultDeparture,
    hideBottomSheet: () -> Unit,
    onNavigateToSearchResultDeparture: (() -> Unit)?,
) {
    // The search is submitted before the sheet closes and before onDismiss runs.
    sharedViewModel?.sendIntent(LayerEvent.SubmitSearchFlight(event.searchFlightData))
    hideBottomSheet()
    onNavigateToSearchResultDeparture?.invoke()
}

internal fun saveRecentSearch(event: SearchLayerEvent.SaveRecentSearchFlightData) {
    // Does nothing when the service locator returns no recent search service.
    AppServiceLocator.getRecentSearchService()?.onSearchFlight(event.data)
}

internal suspend fun scrollToCurrentMonth(calendarState: State<CalendarState>) {
    // LocalDate.now() reads the system clock in the default time zone, so the target month follows
    // the device's date.
    calendarState.value.scrollToMonth(LocalDate.now().toYearMonth())
}

internal fun setNonePointer(sharedViewModel: MainViewModel?, event: SearchLayerEvent.SetNonePointerEvents) {
    sharedViewModel?.sendIntent(LayerEvent.SetNonePointerEvents(event.isEnabled))
}

internal fun handleInContentError(
    module: SearchPanelModule,
    event: SearchLayerEvent.ShowInContentErrorMessage,
    onError: ((String) -> Unit)?,
) {
    // The module gets both message and code, while onError gets only the code.
    module.launchIntent(SearchPanelIntent.ErrorWithCode(event.message, event.code))
    onError?.invoke(event.code)
}

internal fun showLoadingDialog(activity: AppCompatActivity?) {
    if (activity is LoadingDialogHost) {
        activity.showLoadingDialog("", "")
    }
}

internal fun showOdSelection(
    event: SearchLayerEvent.ShowODSelectionBottomSheet,
    showBottomSheet: (Int) -> Unit,
) {
    // Origin uses sheet type 2 and destination 3, matching the currentBottomSheetType == 2 test
    // the selection callbacks use to tag airport queries and picks as origin.
    showBottomSheet(if (event.isOrigin) 2 else 3)
}

internal fun showPassengerReminder(
    event: SearchLayerEvent.ShowPassengerReminderBottomSheet,
    rmbPassengerReminderState: VersionedState<PassengerReminderState>,
    showBottomSheet: (Int) -> Unit,
) {
    // Stored before the sheet is requested, so the sheet reads the event's state rather than the
    // previous one.
    rmbPassengerReminderState.updateValue(event.state)
    showBottomSheet(4)
}

internal fun showCabinAndPassenger(
    event: SearchLayerEvent.ShowSelectCabinAndPassengerBottomSheet,
    rmbSelectCabinAndPassengerState: VersionedState<SelectCabinAndPassengerState>,
    showBottomSheet: (Int) -> Unit,
) {
    // Same order as the passenger reminder: fill the state first, then open sheet type 0.
    rmbSelectCabinAndPassengerState.updateValue(event.state)
    showBottomSheet(0)
}

/**
 * Suspends across one frame and the scroll, so the collector takes no further events until the
 * calendar has scrolled.
 */
internal suspend fun showTravelDates(
    event: SearchLayerEvent.ShowSelectTravelDatesBottomSheet,
    calendarState: State<CalendarState>,
    travelDatesBottomSheetTitle: MutableState<String>,
    showBottomSheet: (Int) -> Unit,
) {
    travelDatesBottomSheetTitle.value = event.title
    // Let the new title reach a frame before the sheet opens
    withFrameMillis { }
    showBottomSheet(1)
    // With no month in the event, the calendar scrolls to the current month.
    calendarState.value.scrollToMonth(event.month ?: LocalDate.now().toYearMonth())
}
