/*
 * Renders the flight search result screen in Compose and turns the state and events of
 * SearchResultViewModel into views, sheets, dialogs and navigation. The main composable collects
 * uiState and draws the content host, two bottom sheets, a dialog and a toast host, while small
 * effect composables map state changes to showing or hiding sheets and the loading overlay. User
 * taps travel through dispatchActionToViewModel into viewModel.handleIntent, and the reactions
 * come back on eventFlow, which handleUiEvent turns into navigation, blur dialogs, snackbars or
 * intents on the activity-scoped MainViewModel. A separate analyticsFlow is forwarded to
 * BoundPageTracker, and both flows are collected only while the lifecycle is at least STARTED.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.jallenex.cxmobile.tsp_aos.models.SearchFlightErrorModel
import com.jallenex.cxmobile.tsp_aos.ui.components.TspBottomSheetLayout
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightDetailsContent
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarConfig
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabItem
import com.jallenex.cxmobile.tsp_aos.ui.components.toastHost.ToastHost
import com.jallenex.cxmobile.tsp_aos.ui.components.toastHost.ToastStore
import com.jallenex.cxmobile.tsp_aos.ui.components.transition.PageTransition
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.BackStep
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent as PublicIntent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionTimeoutManager
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightSortAndFilter.FlightSortAndFilterContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components.EvlarexDetailsContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components.SearchFlightContentHost
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components.SearchFlightEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain.SearchResultTracker
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui.SearchResultViewModel
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.cxmobile.tsp_aos.utils.observeResultWithLifecycle
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BoundPageTracker
import com.jallenex.mobile.core.basePresentation.pageTaggingEffect
import com.jallenex.mobile.core.utils.getAppLanguage
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import appservices.LoadingHost
import app.fare.model.BookingScreen
import app.fare.model.TravelDirection
import app.fare.model.TripType
import app.fare.model.fillPath
import app.flight.segment.FlightLabelProvider
import app.flight.segment.SearchSegmentRoute
import app.flight.segment.SegmentErrorRoute
import app.flight.segment.getSegmentCount
import app.flight.segment.toDirection
import flight.itinerary.TorreMexList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import localization.getLocalizedString
import app.promotion.ui.PromotionDetailsContent
import booking.segments.AppBookingSegmentProvider
import app.search.event.ClickEvent
import app.search.event.NavigationEffect
import app.search.event.ScreenAction
import app.searchpanel.helper.SearchPanelDismissHandler
import app.searchpanel.helper.rememberSearchPanelHelper
import app.searchpanel.helper.rememberSearchPanelModule
import app.searchresult.state.SearchDetails
import app.searchresult.state.SearchResultDialogAction
import app.searchresult.state.SearchResultUiState
import app.services.AppServiceLocator
import flight.sortfilter.FlightSortAndFilterState
import theme.AppTheme
import theme.Theme

/**
 * Passed to ToastHost as autoDismissTimeMillis, so every toast on this screen closes after 3000
 * ms, including the special flow toast and not only promotion toasts.
 */
const val PROMOTION_TOAST_AUTO_DISMISS_TIME = 3000L

/**
 * Defaults are evaluated in composition: direction comes from the segment index through
 * toDirection, and the view model is built by a factory. Because viewModel() caches per
 * ViewModelStoreOwner, the factory and its arguments only matter the first time the view model is
 * created for this back stack entry.
 */
@Composable
fun SearchResultScreen(
        segmentRoute: SearchSegmentRoute? = null,
        direction: TravelDirection = (segmentRoute?.segmentIndex ?: 0).toDirection(),
        viewModel: SearchResultViewModel = run {
                // The factory cannot work without an Application, so composition fails fast with
                // an error if the application context is not one.
                val application = LocalContext.current.applicationContext as? Application
                        ?: error("Unable to cast application")
                // Density is truncated to an Int before it reaches the view model, so 2.75 becomes
                // 2 and 1.5 becomes 1.
                val density = LocalDensity.current.density.toInt()
                viewModel(
                        factory = SearchResultViewModelFactory(
                                application,
                                AppBookingSegmentProvider(),
                                direction,
                                segmentRoute?.segmentIndex ?: 0,
                                segmentRoute?.totalSegments ?: getSegmentCount(),
                                density,
                                segmentRoute,
                                (LocalActivity.current as? ComponentActivity)?.let {
                                        // Resolving MainViewModel through the activity gives the
                                        // same instance to every screen hosted by that activity.
                                        // The value is null when the activity is not a
                                        // ComponentActivity.
                                        ViewModelProvider(it)[MainViewModel::class.java]
                                }
                        )
                )
        }
) {
        // These fallbacks repeat the ones given to the factory, so the content host and the sheet
        // title use the same segment numbers as the view model.
        val currentSegmentIndex = segmentRoute?.segmentIndex ?: 0
        val totalSegments = segmentRoute?.totalSegments ?: getSegmentCount()

        val context = LocalContext.current
        val activity = LocalActivity.current as? AppCompatActivity
        val navController = LocalNavController.current
        // The handle of the current back stack entry receives "BACK_RESULT" from screens popped
        // above this one. If there is no entry, the handle is null and the observed value stays at
        // the default "".
        val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
        val backResult by savedStateHandle.observeResultWithLifecycle("BACK_RESULT", "")
        val lifecycleOwner = LocalLifecycleOwner.current

        val application = context.applicationContext as? Application
        val sharedViewModel = (LocalActivity.current as? ComponentActivity)?.let {
                ViewModelProvider(it)[MainViewModel::class.java]
        }
        val coroutineScope = rememberCoroutineScope()
        // Assigned during composition further down, once the search panel module exists. Callers
        // read it through lambdas so they always see the latest helper and not the null seen on
        // first composition.
        var searchPanelHelper by remember { mutableStateOf<SearchPanelDismissHandler?>(null) }
        // Both layout props are handed back by the TspBottomSheetLayout content callbacks. They
        // are null until then, which is why SearchResultBottomSheetEffect uses them as keys.
        var bottomSheetLayout by remember { mutableStateOf<CXBottomSheetLayoutContentProp?>(null) }
        var stationInfoBottomSheetLayout by remember { mutableStateOf<CXBottomSheetLayoutContentProp?>(null) }
        // Read and written only through the getter and setter lambdas given to
        // CollectSearchResultEvents. This lets a back event dismiss the snackbar that a
        // ShowSuccessTopMessage event created.
        var notchSnackbar: CxLrpSnackbar? = null
        // Updated from the last callback of SearchFlightContentHost and converted with toDp on the
        // next line, so the stored number is treated as pixels. A value of 0 means no offset has
        // been reported.
        val selectedStationIndex = remember { mutableIntStateOf(0) }
        val toastBottomOffset = with(LocalDensity.current) { selectedStationIndex.intValue.toDp() }
        // A resolved ARGB Int, not a resource id, because CxBlurDialog.setBlurColor takes the
        // color itself.
        val surfaceColor = ContextCompat.getColor(context, Theme.colors.backgroundPrimary)
        // The activity content root, used as the parent view for the notch snackbar. It is null
        // when there is no AppCompatActivity.
        val viewGroup = activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)

        // Kept as State instead of being unwrapped, so lambdas and snapshotFlow read uiState.value
        // when they run and not a copy captured earlier.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()

        pageTaggingEffect(viewModel.pageTaggingConfig)

        // System back sends the same intent as the on-screen back button. The view model decides
        // what happens and answers with OnUserBackEvent on eventFlow.
        BackHandler {
                viewModel.handleIntent(ScreenAction.OnNavigateBack)
        }

        // Reload once a non-empty back result arrives
        LaunchedEffect(backResult) {
                // Restarts whenever the observed value changes. handleBackResult ignores the empty
                // default and consumes a real result.
                handleBackResult(backResult, viewModel, savedStateHandle)
        }

        // Must receive the State object, not its value, because the effect reads it inside a
        // snapshotFlow started only once.
        SearchResultPromotionLandingEffect(uiState, viewModel)
        // Keyed on the boolean, so the loader is shown or hidden only when isLoading changes.
        SearchResultLoadingDialogEffect(uiState.value.overlay.isLoading, activity)

        // The special flow toast only applies to multi-segment trips and is shown once per index
        val specialFlowToastSegmentIndex =
                if (FlightLabelProvider.isComplexTrip(uiState.value.route.tripType)) segmentRoute?.specialFlowCompletedSegmentIndex
                else null
        // rememberSaveable keyed on the segment index: the flag resets to false when the index
        // changes and survives configuration changes for the same index, so the toast is not
        // repeated after rotation.
        var hasShownSpecialFlowToast by rememberSaveable(specialFlowToastSegmentIndex) {
                mutableStateOf(false)
        }
        // Setting the flag restarts this effect, but the condition is then false, so each index
        // shows the toast at most once.
        LaunchedEffect(specialFlowToastSegmentIndex, hasShownSpecialFlowToast) {
                if (specialFlowToastSegmentIndex != null && !hasShownSpecialFlowToast) {
                        ToastStore.showToast(
                                message = FlightLabelProvider.getSegmentSelectedToast(specialFlowToastSegmentIndex)
                        )
                        hasShownSpecialFlowToast = true
                }
        }

        // Only one of the two sheets is visible at a time. The effect decides which one from the
        // bottomSheet state.
        SearchResultBottomSheetEffect(uiState.value.bottomSheet, bottomSheetLayout, stationInfoBottomSheetLayout)

        // Providers are passed instead of values because the collector starts once and must keep
        // reading the current search panel helper and snackbar.
        CollectSearchResultEvents(
                viewModel,
                lifecycleOwner,
                activity,
                sharedViewModel,
                surfaceColor,
                navController,
                viewGroup,
                { searchPanelHelper },
                { notchSnackbar },
                { notchSnackbar = it }
        )
        CollectSearchResultAnalytics(viewModel, lifecycleOwner)

        // The splash transition runs while shouldShowSplash is true, and its completion is
        // reported back so the view model can clear that flag.
        PageTransition(
                uiState.value.meta.shouldShowSplash,
                { viewModel.handleIntent(ScreenAction.OnPageTransitionCompleted) }
        ) {
                LumiOverlayLayout {
                        // Every content callback goes through dispatchActionToViewModel, which
                        // maps SearchFlightEvent to ScreenAction. The last callback records the
                        // offset that positions the toast host.
                        SearchFlightContentHost(
                                uiState.value.content,
                                uiState.value.route.boundType,
                                uiState.value.route.tripType,
                                currentSegmentIndex,
                                totalSegments,
                                { action -> dispatchActionToViewModel(action, viewModel, searchPanelHelper, uiState) },
                                { getAppLanguage(context.applicationContext) },
                                uiState.value.meta.scrollResetVersion,
                                { selectedStationIndex.intValue = it }
                        )

                        // Only the promotion details sheet fills the whole screen. Other sheets
                        // keep their own height.
                        val modifier = if (uiState.value.bottomSheet is SearchDetails.PromotionDetails) Modifier.fillMaxSize()
                        else Modifier
                        val title = getBottomSheetTitle(
                                uiState.value.bottomSheet,
                                uiState.value.route.boundType,
                                uiState.value.route.tripType,
                                currentSegmentIndex,
                                totalSegments
                        )
                        // General sheet for sort and filter, flight details, promotion, selected
                        // flights summary and EvlarexDetails. Every way of closing it sends
                        // HideBottomSheet, so the state returns to NoDetails and stays in step
                        // with what is shown.
                        TspBottomSheetLayout(
                                title = title,
                                contentModifier = Modifier.fillMaxHeight(),
                                modifier = modifier,
                                sheetContent = { _ ->
                                        ShowBottomSheet(
                                                bottomSheet = uiState.value.bottomSheet,
                                                tabBarConfig = TabBarConfig("SwitchingBar", listOf(TabItem("Sort"), TabItem("Filter"))),
                                                onSortFilter = { viewModel.handleIntent(ScreenAction.ApplySortAndFilter(it)) },
                                                onSortOptions = { viewModel.handleIntent(ScreenAction.StationListUpdated(it)) },
                                                flightSortAndFilterRetry = { viewModel.handleIntent(ScreenAction.HideBottomSheet) },
                                                flightDetailIndexChanged = { viewModel.handleIntent(ScreenAction.OnFlightCardIndexChanged(it)) },
                                                onDismiss = { viewModel.handleIntent(ScreenAction.HideBottomSheet) }
                                        )
                                },
                                isCancelable = true,
                                onDismiss = { viewModel.handleIntent(ScreenAction.HideBottomSheet) },
                                content = { bottomSheetLayout = it }
                        )

                        // The search panel is only wired when an Application is available. Without
                        // one, searchPanelHelper stays null and every dismissSheet call on it is
                        // skipped.
                        if (application != null) {
                                val searchPanelConfig = uiState.value.route.searchPanelPageType
                                val searchPanelModule = rememberSearchPanelModule(application, coroutineScope, searchPanelConfig)
                                // The completion callback resets the booking session timer before
                                // it starts a new search from segment 0.
                                searchPanelHelper = rememberSearchPanelHelper(searchPanelModule, searchPanelConfig, {
                                        resetBookingSessionTimer()
                                        navController.navigate(
                                                BookingScreen.SearchResult.fillPath(SearchSegmentRoute(0, getSegmentCount()))
                                        ) {
                                                // popUpTo(0) with inclusive removes every entry on
                                                // the back stack, and launchSingleTop avoids a
                                                // duplicate, so the new result screen becomes the
                                                // only destination.
                                                popUpTo(0) { inclusive = true }
                                                launchSingleTop = true
                                        }
                                })
                        }

                        // The station info sheet has its own layout so it can wrap its content
                        // height. It shows the text of the StationInfo state, or an empty string
                        // while the state is something else, for example during the hide
                        // animation.
                        TspBottomSheetLayout(
                                title = getLocalizedString("tsp.mobile.searchResultPage.trainStationInfoTitle"),
                                contentModifier = Modifier.wrapContentHeight(),
                                sheetContent = { _ ->
                                        val stationInfo = uiState.value.bottomSheet as? SearchDetails.StationInfo
                                        val titleStr = stationInfo?.text ?: ""
                                        Text(
                                                text = titleStr,
                                                modifier = Modifier
                                                        .padding(
                                                                start = 24.dp,
                                                                top = 24.dp,
                                                                end = 24.dp,
                                                                bottom = UiUtils.getAdaptiveBottomPadding()
                                                        )
                                                        .semantics { testTag = "TrainInfoContent" },
                                                style = AppTheme.textStyles.title.copy(
                                                        color = colorResource(Theme.colors.textPrimary),
                                                        lineHeight = 18.sp
                                                )
                                        )
                                },
                                isCancelable = true,
                                tag = "TrainInfo",
                                onDismiss = { viewModel.handleIntent(ScreenAction.HideBottomSheet) },
                                content = { stationInfoBottomSheetLayout = it }
                        )

                        // Shown whenever the state holds a dialog. Each button is built by
                        // toButtonParams, so the view model runs the button's action through
                        // ExecuteAction.
                        LumiDialogView(
                                showDialog = uiState.value.dialog != null,
                                title = uiState.value.dialog?.title,
                                subtitle = uiState.value.dialog?.bodyText,
                                positive = uiState.value.dialog?.primaryAction?.toButtonParams(viewModel),
                                negative = uiState.value.dialog?.secondaryAction?.toButtonParams(viewModel),
                                onDismiss = {
                                        val dialog = uiState.value.dialog
                                        if (dialog == null || dialog.dismissOnClose) {
                                                // A dialog with dismissOnClose false stays in the
                                                // state when the user closes it, so the view model
                                                // keeps control of when it goes away.
                                                viewModel.handleIntent(ScreenAction.DialogDismiss)
                                        }
                                },
                                onInlineLinkClick = {
                                        UrlLauncher.openWebView(context = context, url = it.url)
                                }
                        )
                }
        }

        // When this screen leaves composition, SearchResultLoadingDialogEffect will not run again,
        // so a loader that is still showing is hidden here to avoid leaving it on the activity.
        DisposableEffect(lifecycleOwner) {
                onDispose { if (uiState.value.overlay.isLoading) hideLoadingDialog(activity) }
        }

        // Keep toasts above the bottom bar; fall back to a fixed offset per bound
        val toastBottomPadding = toastBottomOffset.takeIf { it > 0.dp } ?: when (direction) {
                // With a reported offset of 120 px at density 2.0 the padding is 60 dp. With no
                // offset (0 dp), departing uses space32 and returning uses 88 dp.
                TravelDirection.DEPARTING -> DesignSystem.spacings.space32
                TravelDirection.RETURNING -> 88.dp
        }
        // The host fills the screen and aligns toasts to the bottom center, above the computed
        // padding.
        ToastHost(
                modifier = Modifier.fillMaxSize().padding(bottom = toastBottomPadding),
                alignment = Alignment.BottomCenter,
                autoDismissTimeMillis = PROMOTION_TOAST_AUTO_DISMISS_TIME
        )
}

/**
 * Starts once per composition. repeatOnLifecycle cancels collection when the lifecycle drops below
 * STARTED and restarts it when it returns to STARTED.
 */
@Composable
fun CollectSearchResultAnalytics(viewModel: SearchResultViewModel, lifecycleOwner: LifecycleOwner) {
        LaunchedEffect(Unit) {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // Each click event is turned into a tracking call by dispatchFlightEvent.
                        viewModel.analyticsFlow.collect { dispatchFlightEvent(it) }
                }
        }
}

/**
 * Collects one-time navigation effects from the view model while the lifecycle is at least
 * STARTED, so no dialog or navigation is started while the screen is stopped. The
 * LaunchedEffect(Unit) keeps the collector from restarting on recomposition. Mutable values such
 * as the search panel helper and the snackbar therefore arrive as lambdas instead of captured
 * values.
 */
@Composable
fun CollectSearchResultEvents(
        viewModel: SearchResultViewModel,
        lifecycleOwner: LifecycleOwner,
        activity: AppCompatActivity?,
        sharedViewModel: MainViewModel?,
        dialogBgColor: Int,
        navController: NavHostController,
        rootView: ViewGroup?,
        searchPanelHelperProvider: () -> SearchPanelDismissHandler?,
        getSnackBar: () -> CxLrpSnackbar?,
        updateSnackBar: (CxLrpSnackbar?) -> Unit
) {
        LaunchedEffect(Unit) {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.eventFlow.collect { event ->
                                handleUiEvent(
                                        event,
                                        viewModel,
                                        activity,
                                        sharedViewModel,
                                        dialogBgColor,
                                        navController,
                                        rootView,
                                        searchPanelHelperProvider,
                                        getSnackBar,
                                        updateSnackBar
                                )
                        }
                }
        }
}

/**
 * The layouts are keys as well as the state. When a layout first arrives after being null, the
 * effect runs again and applies the current state, so a sheet requested before its layout existed
 * still opens.
 */
@Composable
fun SearchResultBottomSheetEffect(
        bottomSheet: SearchDetails,
        bottomSheetLayout: CXBottomSheetLayoutContentProp?,
        stationInfoBottomSheetLayout: CXBottomSheetLayoutContentProp?
) {
        LaunchedEffect(bottomSheet, bottomSheetLayout, stationInfoBottomSheetLayout) {
                when (bottomSheet) {
                        // NoDetails closes both sheets, whichever of them was open.
                        SearchDetails.NoDetails -> {
                                bottomSheetLayout?.hideBottomSheet?.invoke()
                                stationInfoBottomSheetLayout?.hideBottomSheet?.invoke()
                        }

                        is SearchDetails.SortAndFilter, is SearchDetails.FlightDetails,
                        is SearchDetails.PromotionDetails, is SearchDetails.SelectedFlightsSummary,
                        is SearchDetails.EvlarexDetails -> {
                                // The station sheet is hidden before the general sheet opens, so
                                // the two never overlap.
                                stationInfoBottomSheetLayout?.hideBottomSheet?.invoke()
                                bottomSheetLayout?.showBottomSheet?.invoke()
                        }

                        is SearchDetails.StationInfo -> {
                                // The mirror case: the general sheet closes before the station
                                // info sheet opens.
                                bottomSheetLayout?.hideBottomSheet?.invoke()
                                stationInfoBottomSheetLayout?.showBottomSheet?.invoke()
                        }
                }
        }
}

/**
 * Translates isLoading into calls on the activity's LoadingHost. The activity key reruns the
 * effect if the activity changes.
 */
@Composable
fun SearchResultLoadingDialogEffect(isLoading: Boolean, activity: AppCompatActivity?) {
        LaunchedEffect(isLoading, activity) {
                if (isLoading) {
                        showLoadingDialog(activity)
                } else {
                        hideLoadingDialog(activity)
                }
        }
}

/**
 * Fires OnPromotionResultLanded each time the condition turns from false to true.
 * distinctUntilChanged drops repeats and filter drops false values, so the sequence false, true,
 * true, false, true sends the intent twice.
 */
@Composable
fun SearchResultPromotionLandingEffect(uiState: State<SearchResultUiState>, viewModel: SearchResultViewModel) {
        LaunchedEffect(Unit) {
                snapshotFlow {
                        val content = uiState.value.content
                        // All four must hold at once: promotion mode, results landed, the NORMAL
                        // page type and at least one flight card.
                        content.results.isPromotionMode && uiState.value.meta.isResultLanded &&
                                content.results.pageType == SearchResultUiState.NORMAL && content.results.flightCardStateList.isNotEmpty()
                }.distinctUntilChanged().filter { it }.collect {
                        viewModel.handleIntent(ScreenAction.OnPromotionResultLanded)
                }
        }
}

/**
 * Chooses the content of the general sheet from the SearchDetails state. NoDetails and StationInfo
 * fall into the empty branch because the station text is drawn by its own sheet.
 */
@Composable
fun ShowBottomSheet(
        bottomSheet: SearchDetails,
        tabBarConfig: TabBarConfig,
        onSortFilter: (FlightSortAndFilterState) -> Unit,
        onSortOptions: (List<String>) -> Unit,
        flightSortAndFilterRetry: (() -> Unit)? = null,
        flightDetailIndexChanged: ((Int) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
) {
        when (bottomSheet) {
                is SearchDetails.SortAndFilter -> {
                        // The sort and filter panel reports the chosen state through onSortFilter,
                        // which the screen turns into ApplySortAndFilter.
                        FlightSortAndFilterContent(
                                bottomSheet.state,
                                Modifier.fillMaxHeight(),
                                tabBarConfig,
                                onSortFilter
                        )
                }

                is SearchDetails.FlightDetails -> {
                        // The flight details content gets onSortOptions and the retry callback. In
                        // SearchResultScreen these are wired to StationListUpdated and
                        // HideBottomSheet.
                        FlightDetailsContent(
                                bottomSheet.state,
                                onSortOptions,
                                Modifier.wrapContentHeight(),
                                flightSortAndFilterRetry
                        )
                }

                is SearchDetails.PromotionDetails -> {
                        // Choosing an offer reports its index as a flight card index change, and
                        // the call-to-action closes the sheet through onDismiss. Either callback
                        // may be null, and then the tap does nothing.
                        PromotionDetailsContent(
                                bottomSheet.state,
                                onOfferSelected = { flightDetailIndexChanged?.invoke(it) },
                                onCtaClick = { onDismiss?.invoke() }
                        )
                }

                is SearchDetails.SelectedFlightsSummary -> {
                        // A 1 dp line in the primary line color separates the sheet header from
                        // the itinerary list.
                        HorizontalDivider(
                                Modifier.fillMaxWidth(),
                                1.dp,
                                colorResource(Theme.colors.linePrimary)
                        )
                        TorreMexList(bottomSheet.state)
                }

                is SearchDetails.EvlarexDetails -> {
                        EvlarexDetailsContent()
                }

                else -> {}
        }
}

/**
 * Shows a blur dialog that cannot be cancelled by tapping outside. It does nothing when there is
 * no activity. The secondary button sends the user to the book trip page through the
 * activity-scoped MainViewModel.
 */
fun showAnotherFlightsDialog(activity: AppCompatActivity?, dialogBgColor: Int) {
        if (activity == null) return
        val sharedViewModel = ViewModelProvider(activity)[MainViewModel::class.java]

        CxBlurDialog(activity, CXStyle.SUN_STYLE)
                .setBlurColor(dialogBgColor)
                .setTitle(getLocalizedString("tsp.mobile.searchResultPage.viewAnotherFlights.title"))
                .setContent(getLocalizedString("tsp.mobile.searchResultPage.viewAnotherFlights.content"))
                .setPrimaryBtnStr(getLocalizedString("tsp.mobile.searchResultPage.viewAnotherFlights.primaryButton"))
                .setSecondaryBtnStr(getLocalizedString("tsp.mobile.searchResultPage.viewAnotherFlights.secondaryButton"))
                .setCanCancelOutside(false)
                .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                        override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                        }

                        override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                                sharedViewModel.sendIntent(PublicIntent.JumpToBookTripPage)
                        }
                }).show()
}

/**
 * Stops the booking session timeout first and then updates its state with -1, in that order,
 * before a new search begins.
 */
fun resetBookingSessionTimer() {
        SessionTimeoutManager.stopTimeout(SessionTimeoutManager.SessionType.BOOKING_SESSION)
        SessionTimeoutManager.updateTimeoutState(SessionTimeoutManager.SessionType.BOOKING_SESSION, -1)
}

/**
 * Uses the action label as the button title and sends the action type back as ExecuteAction, so
 * the view model decides what the button does.
 */
fun SearchResultDialogAction.toButtonParams(viewModel: SearchResultViewModel): LumiDialog.ButtonParams =
        LumiDialog.ButtonParams(
                title = label,
                onClick = { viewModel.handleIntent(ScreenAction.ExecuteAction(type)) }
        )

/**
 * Builds the title of the general sheet from the sheet type. For FlightDetails, a complex trip
 * gets a per-segment title from FlightLabelProvider, and other trips get a departure or return
 * title chosen by boundType. EvlarexDetails carries its own title text, and any other state gives
 * an empty string.
 */
fun getBottomSheetTitle(
        bottomSheet: SearchDetails,
        boundType: TravelDirection,
        tripType: TripType,
        segmentIndex: Int,
        totalSegments: Int
): String {
        return when (bottomSheet) {
                is SearchDetails.SortAndFilter -> getLocalizedString("tsp.mobile.searchResultPage.sortAndFilter.containerTitle")
                is SearchDetails.FlightDetails -> {
                        val labelProvider = FlightLabelProvider
                        // A multi-segment trip uses the segment title built from the segment index
                        // and the total, and the bound type is then not used.
                        if (labelProvider.isComplexTrip(tripType)) {
                                labelProvider.getSegmentTitle(tripType, segmentIndex, totalSegments)
                        } else {
                                getLocalizedString(
                                        when (boundType) {
                                                TravelDirection.DEPARTING -> "tsp.mobile.searchResultPage.departureFlightCardBottomSheetTitle"
                                                TravelDirection.RETURNING -> "tsp.mobile.searchResultPage.returnFlightCardBottomSheetTitle"
                                        }
                                )
                        }
                }

                is SearchDetails.PromotionDetails -> getLocalizedString("tsp.mobile.promotion.promotionDetails.bottomSheetTitle")
                is SearchDetails.SelectedFlightsSummary -> getLocalizedString("tsp.mobile.searchResultPage.complexItinerary.view.itinerary.bottomSheetTitle")
                is SearchDetails.EvlarexDetails -> bottomSheet.titleText
                else -> ""
        }
}

/**
 * An empty string is the default of the observed result and means nothing came back. A real result
 * triggers BackReload, and the key is then removed so the same result is consumed only once.
 */
private fun handleBackResult(backResult: String, viewModel: SearchResultViewModel, savedStateHandle: SavedStateHandle?) {
        if (backResult.isNotEmpty()) {
                viewModel.handleIntent(ScreenAction.BackReload)
                savedStateHandle?.remove<String>("BACK_RESULT")
        }
}

/**
 * Puts result code 1 and an Intent with the error message under "SEARCH_FLIGHT_ERROR" on the
 * activity before asking MainViewModel to jump to the book trip page, so the result is set before
 * that navigation starts. A null activity or view model skips its own step.
 */
fun handleSearchErrorResult(
        activity: Activity?,
        sharedViewModel: MainViewModel?,
        event: NavigationEffect.JumpToBookTripPageWithError
) {
        activity?.setResult(
                1,
                Intent().putExtra("SEARCH_FLIGHT_ERROR", SearchFlightErrorModel(message = event.errorMessage))
        )
        sharedViewModel?.sendIntent(PublicIntent.JumpToBookTripPage)
}

/**
 * Only activities that implement LoadingHost own a loader, so for other activities this does
 * nothing.
 */
private fun hideLoadingDialog(activity: Activity?) {
        if (activity is LoadingHost) {
                activity.hideLoading()
        }
}

/**
 * Builds the MelmeLio path from the segment index and total carried by the event and pushes it on
 * the back stack without popping anything.
 */
fun navigateToSearchRoute(
        navController: NavHostController,
        event: NavigationEffect.NavigateToMelmeLio
) {
        navController.navigate(
                BookingScreen.MelmeLio.fillPath(
                        SegmentErrorRoute(segmentIndex = event.segmentIndex, totalSegments = event.totalSegments)
                )
        )
}

/**
 * Dismisses any visible snackbar first. When pageType is 2, a confirmation dialog is shown instead
 * of navigating: its primary button jumps to the book trip page and its secondary button only
 * closes it. Otherwise backStep chooses between the book trip page, a single pop, or popping to a
 * named destination.
 */
fun handleBackNavigation(
        snackBar: CxLrpSnackbar?,
        backStep: BackStep,
        navController: NavHostController,
        activity: AppCompatActivity?,
        pageType: Int?,
        dialogBgColor: Int
) {
        snackBar?.dismiss()
        val sharedViewModel = activity?.let { ViewModelProvider(it)[MainViewModel::class.java] }
        // With pageType 2 and no activity, nothing happens beyond dismissing the snackbar.
        if (pageType == 2) {
                if (activity == null) return
                CxBlurDialog(activity, CXStyle.SUN_STYLE)
                        .setBlurColor(dialogBgColor)
                        .setTitle(getLocalizedString("tsp.mobile.searchResultPage.redirectToBookTrip.title"))
                        .setContent(getLocalizedString("tsp.mobile.searchResultPage.redirectToBookTrip.content"))
                        .setPrimaryBtnStr(getLocalizedString("tsp.mobile.searchResultPage.redirectToBookTrip.primaryButton"))
                        .setSecondaryBtnStr(getLocalizedString("tsp.mobile.searchResultPage.redirectToBookTrip.secondaryButton"))
                        .setCanCancelOutside(false)
                        .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                                override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                                        sharedViewModel?.sendIntent(PublicIntent.JumpToBookTripPage)
                                }

                                override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                                }
                        }).show()
                return
        }
        when (backStep) {
                // sharedViewModel is null when the activity is null, and then this step is
                // skipped.
                BackStep.ToBookTrip -> sharedViewModel?.sendIntent(PublicIntent.JumpToBookTripPage)
                BackStep.PopBack -> navController.popBackStack()
                is BackStep.PopTo -> navController.popBackStack(backStep.destination.path, inclusive = false)
        }
}

/**
 * Forwards the event text to the shared ToastStore, which the ToastHost at the bottom of
 * SearchResultScreen displays.
 */
fun showPromotionToast(event: NavigationEffect.ShowPromotionToast) {
        ToastStore.showToast(message = event.content)
}

/**
 * A back retry reloads through BackReload and returns. Otherwise the date at retryIndex is
 * selected again: with tab 3 selected, OnDateSelected(3) is sent.
 */
fun dispatchRetrySearch(viewModel: SearchResultViewModel, isBackRetry: Boolean, retryIndex: Int) {
        if (isBackRetry) {
                viewModel.handleIntent(ScreenAction.BackReload)
                return
        }
        viewModel.handleIntent(ScreenAction.OnDateSelected(retryIndex))
}

/**
 * Maps each SearchFlightEvent from the content host to exactly one ScreenAction, apart from two
 * special cases. The edit events also close the search panel sheet when a helper exists, and the
 * retry event reads selectedDateIndex from uiState at click time.
 */
fun dispatchActionToViewModel(
        action: SearchFlightEvent,
        viewModel: SearchResultViewModel,
        searchPanelHelper: SearchPanelDismissHandler?,
        uiState: State<SearchResultUiState>
) {
        when (action) {
                SearchFlightEvent.BackClicked -> viewModel.handleIntent(ScreenAction.OnNavigateBack)
                // The intent is sent before the panel sheet is dismissed, so the view model sees
                // the edit request first.
                SearchFlightEvent.EditClicked, SearchFlightEvent.OpenModifySearchClicked -> {
                        viewModel.handleIntent(ScreenAction.EditSearchPanel)
                        searchPanelHelper?.dismissSheet()
                }

                SearchFlightEvent.SelectedFlightsSummaryClicked -> viewModel.handleIntent(ScreenAction.OpenSelectedFlightsSummaryBottomSheet)
                is SearchFlightEvent.FlightCardClicked -> viewModel.handleIntent(ScreenAction.OnFlightCardFocused(action.index))
                is SearchFlightEvent.FlightCardDetailsClicked -> viewModel.handleIntent(ScreenAction.OnFlightCardSelected(action.index))
                is SearchFlightEvent.DateTabClicked -> viewModel.handleIntent(ScreenAction.OnDateSelected(action.index))
                is SearchFlightEvent.CabinTabClicked -> viewModel.handleIntent(ScreenAction.OnFlightCardIndexChanged(action.index))
                SearchFlightEvent.UORedirectClicked -> viewModel.handleIntent(ScreenAction.RedirectToUO)
                SearchFlightEvent.PromotionBannerClicked -> viewModel.handleIntent(ScreenAction.ShowPromotionDetails)
                SearchFlightEvent.EvlarexBannerClicked -> viewModel.handleIntent(ScreenAction.ShowEvlarexBottomSheet)
                SearchFlightEvent.FilterSortClicked -> viewModel.handleIntent(ScreenAction.OpenSortAndFilterBottomSheet)
                is SearchFlightEvent.RetryCurrentDateClicked -> dispatchRetrySearch(
                        viewModel, action.isBackRetry, uiState.value.content.selection.selectedDateIndex
                )
        }
}

/**
 * Sends each analytics ClickEvent to the matching BoundPageTracker call, always with the bound
 * type and, for some events, the ValteTix flag or the promotion code.
 */
internal fun dispatchFlightEvent(event: ClickEvent) {
        when (event) {
                is ClickEvent.ClickModifyFlight -> BoundPageTracker.trackModifyFlightClick(event.boundType)
                is ClickEvent.ClickFlightSelected -> BoundPageTracker.trackFlightSelected(event.boundType, event.isValteTix)
                is ClickEvent.ClickDateBar -> BoundPageTracker.trackDateBarClick(event.boundType)
                is ClickEvent.ClickAircraftLink -> BoundPageTracker.trackAircraftLinkClick(event.boundType)
                is ClickEvent.ClickPromotionBanner -> BoundPageTracker.trackPromotionBanner(event.boundType, event.promotionCode)
        }
}

/**
 * Runs one side effect per NavigationEffect: showing snackbars and dialogs, navigating with the
 * NavHostController, sending intents to MainViewModel, or resetting the session timer. Effects
 * that need a missing activity or shared view model are skipped.
 */
internal fun handleUiEvent(
        event: NavigationEffect,
        viewModel: SearchResultViewModel,
        activity: AppCompatActivity?,
        sharedViewModel: MainViewModel?,
        dialogBgColor: Int,
        navController: NavHostController,
        rootView: ViewGroup?,
        searchPanelHelperProvider: () -> SearchPanelDismissHandler?,
        getSnackBar: () -> CxLrpSnackbar?,
        updateSnackBar: (CxLrpSnackbar?) -> Unit
) {
        when (event) {
                is NavigationEffect.ShowSuccessTopMessage -> updateSnackBar(showNotchSnackbar(rootView, event))

                NavigationEffect.ShowModifySearchDialog -> showEditPopUp(
                        activity, dialogBgColor, viewModel, searchPanelHelperProvider
                )

                NavigationEffect.JumpToBookTripPage -> sharedViewModel?.sendIntent(PublicIntent.JumpToBookTripPage)

                is NavigationEffect.JumpToBookTripPageWithError -> handleSearchErrorResult(activity, sharedViewModel, event)

                NavigationEffect.JumpToSignInPage -> {
                        if (activity != null) {
                                // Opens the home page through the service locator only when both
                                // an activity and the navigation service exist.
                                AppServiceLocator.getMmbNavigationService()?.openHome(activity)
                        }
                }

                is NavigationEffect.SetSearchFlightData -> {
                        // The search data and the syncBookingDraft flag are handed to the
                        // activity-scoped MainViewModel, which owns the actual submission.
                        sharedViewModel?.sendIntent(
                                PublicIntent.SubmitSearchFlight(
                                        data = event.data,
                                        syncBookingDraft = event.syncBookingDraft
                                )
                        )
                }

                is NavigationEffect.NavigateToMelmeLio -> navigateToSearchRoute(navController, event)

                NavigationEffect.RedirectToUO -> {
                        // This branch only reports the search results through SearchResultTracker,
                        // using the application context.
                        activity?.applicationContext?.let { SearchResultTracker(it).reportSearchResults() }
                }

                is NavigationEffect.OnUserBackEvent -> {
                        // The snackbar is read at the time of the event, so the latest stored
                        // instance is the one dismissed.
                        val snackBar = getSnackBar()
                        handleBackNavigation(snackBar, event.backStep, navController, activity, event.pageType, dialogBgColor)
                }

                is NavigationEffect.ShowViewAnotherFlightsDialog -> showAnotherFlightsDialog(activity, dialogBgColor)
                is NavigationEffect.ShowNoAvailableFlightDialog -> showNoAvailableFlightDialog(activity, dialogBgColor, searchPanelHelperProvider)

                NavigationEffect.RestartBookingSession -> resetBookingSessionTimer()

                is NavigationEffect.ShowPromotionToast -> showPromotionToast(event)
        }
}

/**
 * Only activities that implement LoadingHost can show the loader. For any other activity the call
 * does nothing.
 */
private fun showLoadingDialog(activity: Activity?) {
        if (activity is LoadingHost) {
                activity.showLoading("", "")
        }
}

/**
 * Dialog for the modify search flow. Stay dismisses the dialog and the search panel sheet. Leave
 * dismisses the dialog and sends OnNavigateBack, so the view model runs its normal back decision.
 * The helper is read when the button is pressed, not when the dialog is built.
 */
fun showEditPopUp(
        activity: Activity?,
        dialogBgColor: Int,
        viewModel: SearchResultViewModel,
        searchPanelHelperProvider: () -> SearchPanelDismissHandler?
) {
        if (activity == null) return

        CxBlurDialog(activity, CXStyle.SUN_STYLE)
                .setBlurColor(dialogBgColor)
                .setTitle(getLocalizedString("tsp.mobile.searchResultPage.editPopUpTitle"))
                .setContent(getLocalizedString("tsp.mobile.searchResultPage.editPopUpContent"))
                .setPrimaryBtnStr(getLocalizedString("tsp.mobile.searchResultPage.editPopUpStayButton"))
                .setSecondaryBtnStr(getLocalizedString("tsp.mobile.searchResultPage.editPopUpLeaveButton"))
                .setCanCancelOutside(false)
                .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                        override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                                cxBlurDialog.dismiss()
                                searchPanelHelperProvider()?.dismissSheet()
                        }

                        override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                                cxBlurDialog.dismiss()
                                viewModel.handleIntent(ScreenAction.OnNavigateBack)
                        }
                }).show()
}

/**
 * Shown when no flights are available. Modify dates closes the dialog and the search panel sheet.
 * Start new search asks the activity-scoped MainViewModel to jump to the book trip page. It does
 * nothing when there is no activity.
 */
fun showNoAvailableFlightDialog(
        activity: AppCompatActivity?,
        dialogBgColor: Int,
        searchPanelHelperProvider: () -> SearchPanelDismissHandler?
) {
        if (activity == null) return
        val sharedViewModel = ViewModelProvider(activity)[MainViewModel::class.java]

        CxBlurDialog(activity, CXStyle.SUN_STYLE)
                .setBlurColor(dialogBgColor)
                .setTitle(getLocalizedString("tsp.mobile.searchPanel.noAvailableFlight"))
                .setContent(getLocalizedString("tsp.mobile.searchPanel.next7DaysAreNotValid"))
                .setPrimaryBtnStr(getLocalizedString("tsp.mobile.searchResultPage.noAvailable.modifyDates"))
                .setSecondaryBtnStr(getLocalizedString("tsp.mobile.searchResultPage.noAvailable.startNewSearch"))
                .setCanCancelOutside(false)
                .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                        override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                                cxBlurDialog.dismiss()
                                searchPanelHelperProvider()?.dismissSheet()
                        }

                        override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                                sharedViewModel.sendIntent(PublicIntent.JumpToBookTripPage)
                        }
                }).show()
}

/**
 * Fills the localized notch template by replacing {{fareCategory}} with the cabin text and
 * {{fareType}} with the localized fare type key, then shows it as a long success snackbar on the
 * content root. It returns null when there is no root view or when make returns null.
 */
fun showNotchSnackbar(rootView: ViewGroup?, event: NavigationEffect.ShowSuccessTopMessage): CxLrpSnackbar? {
        if (rootView != null) {
                val snackbar = CxLrpSnackbar.make(
                        rootView,
                        getLocalizedString("tsp.mobile.searchResultPage.searchFlightAvailability.notchMessage")
                                .replace("{{fareCategory}}", event.fareClass.cabinText)
                                .replace("{{fareType}}", getLocalizedString(event.fareClass.textKey)),
                        CxLrpSnackbar.LENGTH_LONG
                )
                // Styling and show are applied only to a created snackbar, and the same instance
                // is returned so the caller can dismiss it later.
                if (snackbar != null) {
                        snackbar.setPromptThemBackground(StatusMessageType.SUCCESS)
                        snackbar.show()
                }
                return snackbar
        }
        return null
}
