/*
 * Builds the fare selection screen for one flight segment and turns the view model's state flows
 * and one-shot effects into content, bottom sheets, dialogs and navigation. MelmeLioScreen
 * collects state into MelmeLioContent and a single bottom sheet, and sends user actions back as
 * LayerIntent values. Effects come back through MelmeLioEventCollector to dispatchViewEvent, which
 * routes each one to a helper further down. An int sheet type, saved across recreation, picks the
 * sheet's content and title, and every show helper sets it before opening the sheet.
 * TspBottomSheetLayout hands its controller back through a callback, and every helper that shows
 * or hides the sheet uses that controller.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen

import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.fare.model.BookingScreen
import app.fare.model.TravelDirection as BoundType
import app.fare.model.fillPath
import com.jallenex.cxmobile.tsp_aos.ui.components.TspBottomSheetLayout
import com.jallenex.cxmobile.tsp_aos.ui.components.tabBar.TabBarState.CabinClassTabBarState
import com.jallenex.cxmobile.tsp_aos.ui.components.transition.PageTransition
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.BackStep
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.FlowTargetProvider
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.domain.NextStep
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel.LayerEffect
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel.LayerIntent
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel.MelmeLioDialogAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel.MelmeLioDialogState
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.viewmodel.MelmeLioViewModel
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.cxmobile.tsp_aos.utils.tealium.FareUpsellTracker
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import app.fares.FareComparisonContent
import app.fares.FareComparisonState
import app.fares.SeatTooltipsContent
import app.fares.UpsellToEssentialContent
import loading.LoadingHost
import localization.translate
import valtetix.ValteTixItineraryContent
import valtetix.ValteTixItineraryContentState
import app.flight.segment.getSegmentCount
import app.flight.segment.resolveTripType
import app.flight.segment.toDirection
import app.flight.segment.DeepLinkType
import app.flight.segment.SearchSegmentRoute
import app.flight.segment.SegmentErrorRoute
import app.flight.segment.FlightLabelProvider
import app.melmelio.MelmeLioContent

@Composable
fun MelmeLioScreen(
    segmentErrorRoute: SegmentErrorRoute? = null,
    navController: NavController = LocalNavController.current,
    viewModel: MelmeLioViewModel = run {
        // The default view model fails fast when the application context is not an Application.
        val application = LocalContext.current.applicationContext as? Application
            ?: throw IllegalStateException("Unable to cast application")
        val activity = LocalActivity.current as? ComponentActivity
        // The activity-scoped MainViewModel is null when there is no ComponentActivity;
        // handleUserBack later fetches the same instance from the same activity.
        val mainViewModel = activity?.let { ViewModelProvider(it)[MainViewModel::class.java] }
        // The factory arguments use the same rules as the body below: segment 0 and
        // getSegmentCount() apply when no route is given.
        viewModel<MelmeLioViewModel>(
            factory = MelmeLioViewModelFactory(
                application,
                mainViewModel,
                (segmentErrorRoute?.segmentIndex ?: 0).toDirection(),
                segmentErrorRoute?.segmentIndex ?: 0,
                segmentErrorRoute?.totalSegments ?: getSegmentCount(),
                segmentErrorRoute
            )
        )
    }
) {
    // With no route, the screen treats itself as the first segment.
    val segmentIndex: Int = segmentErrorRoute?.segmentIndex ?: 0

    val totalSegments: Int = segmentErrorRoute?.totalSegments ?: getSegmentCount()

    // Used only when tracking a dismissed upsell sheet.
    val boundType = segmentIndex.toDirection()

    // Remembered so that one coordinator instance outlives recompositions; the effect collector
    // captures it for the forward and back navigation helpers.
    val flowCoordinator = remember { FlowTargetProvider() }

    segmentIndex to totalSegments


    // The same snapshot drives both the back handling and the dialog.
    val dialogState = viewModel.dialogState.collectAsState().value

    MelmeLioBackHandlers(dialogState) {
        viewModel.dispatchIntent(LayerIntent.OnNavigateBack)
    }

    // Holds the controller from TspBottomSheetLayout. It stays null until that callback runs, so
    // any show or hide call made earlier is skipped by the safe calls.
    val bottomSheetLayoutState = remember { mutableStateOf<CXBottomSheetLayoutContentProp?>(null) }
    var bottomSheetLayout by bottomSheetLayoutState

    val context = LocalContext.current
    val activity = LocalActivity.current as? ComponentActivity
    // The activity's content view anchors the sheet; it is null when there is no
    // ComponentActivity.
    val group = activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)

    val lazyListState = rememberLazyListState()
    // Each flow is collected as Compose state, so any emission recomposes the screen with the new
    // value.
    val fareItems by viewModel.offerDetails.collectAsState()
    val tabs by viewModel.tabBarState.collectAsState()
    val title by viewModel.fareScreenTitle.collectAsState()
    val valteTixState by viewModel.mixedCabState.collectAsState()
    val selectedTabIndex by viewModel.selectedTabBarState.collectAsState()
    val comparisonSelectedTab by viewModel.selectedComparisonTabBarState.collectAsState()
    val comparisonState by viewModel.fareComparisonState.collectAsState()
    val subtitle by viewModel.errorMessage.collectAsState()
    val upsellText by viewModel.upsellToEssentialErrorMessage.collectAsState()

    // -1: none, 0: fare comparison, 1: mixed cabin, 2: upsell to essential, 3: seat reservation
    val stateWithBottomSheetTypeState = rememberSaveable { mutableIntStateOf(-1) }
    var stateWithBottomSheetType by stateWithBottomSheetTypeState

    val priceSummary by viewModel.accumulatedPrice.collectAsState()

    // Recomputed on every layout of the sheet content; when it turns false,
    // ObserveBottomSheetVisibility hides the sheet.
    var isBottomSheetFits by remember { mutableStateOf(true) }
    // Set to true when a fare is picked from the upsell sheet, so that the dismiss which follows
    // is not tracked as a close.
    var isUpsellCloseByOtherBtn by remember { mutableStateOf(false) }

    val seatLayerAction by viewModel.skeletonLoading.collectAsState()

    ObserveBottomSheetVisibility(isBottomSheetFits, bottomSheetLayout)

    // Keyed on Unit, so effects are collected once for the screen's lifetime. The collector
    // receives the state holders themselves, so later sheet changes are still visible to it.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(
            MelmeLioEventCollector(
                activity = activity,
                navController = navController,
                segmentIndex = segmentIndex,
                totalSegments = totalSegments,
                flowCoordinator = flowCoordinator,
                bottomSheetLayout = bottomSheetLayoutState,
                stateWithBottomSheetType = stateWithBottomSheetTypeState
            )
        )
    }

    // Only a DESTINATION deep link changes the page transition; a null route counts as false.
    val isDestination = segmentErrorRoute?.useDeepLinkType == DeepLinkType.DESTINATION

    PageTransition(isDestination) {
        LumiOverlayLayout {
            // Each callback maps to one intent. The mixed cabin and comparison intents carry the
            // currently selected tab, and the tooltip callback ignores both of its arguments.
            MelmeLioContent(
                title,
                tabs,
                selectedTabIndex,
                lazyListState,
                subtitle,
                fareItems,
                priceSummary,
                seatLayerAction,
                { viewModel.dispatchIntent(LayerIntent.OnNavigateBack) },
                { viewModel.dispatchIntent(LayerIntent.OnSelectedTabBar(it)) },
                { viewModel.dispatchIntent(LayerIntent.OnSelectedValteTixBottomSheet(selectedTabIndex, it)) },
                { viewModel.dispatchIntent(LayerIntent.OnSelectedBelbeRenItem(it.airBoundId)) },
                { _, _ -> viewModel.dispatchIntent(LayerIntent.OnShowToolTipsBottomSheet) },
                { viewModel.dispatchIntent(LayerIntent.OnSelectedComparisonBottomSheet(selectedTabIndex)) }
            )

            // Runs on first composition and again on every tab change, jumping the list back to
            // its first item.
            LaunchedEffect(selectedTabIndex) {
                ScrollToTopEffect(lazyListState).scrollToTop()
            }

            // The title follows the current sheet type. The trailing callback stores the
            // controller in bottomSheetLayout so that effect handlers can show and hide this
            // sheet. Dismissal reports a tracked close only for the upsell sheet.
            TspBottomSheetLayout(
                isCancelable = true,
                title = getBottomSheetTitle(stateWithBottomSheetType),
                isDraggable = true,
                isFullScreen = false,
                modifier = Modifier.wrapContentHeight(),
                sheetContent = { _ ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .onGloballyPositioned { coordinates ->
                                // The sheet fits when its bottom edge stays within the screen height
                                isBottomSheetFits = coordinates.localToWindow(Offset.Zero).y +
                                    coordinates.size.height <= Resources.getSystem().displayMetrics.heightPixels
                            }
                    ) {
                        // Fare choices go to melmeLio with the current sheet type and controller;
                        // the upsell-close flag is raised through the last callback.
                        MelmeLioBottomSheetWrapper(
                            stateWithBottomSheetType,
                            valteTixState,
                            tabs,
                            comparisonSelectedTab,
                            comparisonState,
                            upsellText,
                            { airBoundId, hideBottom ->
                                melmeLio(
                                    airBoundId,
                                    hideBottom,
                                    stateWithBottomSheetType,
                                    bottomSheetLayout,
                                    viewModel
                                ) { isUpsellCloseByOtherBtn = it }
                            },
                            { viewModel.dispatchIntent(LayerIntent.OnSelectedComparisonTabBar(it)) },
                            { openFareDetailsLink(activity) }
                        )
                    }
                },
                anchorView = group,
                onDismiss = {
                    trackBottomSheetDismiss(stateWithBottomSheetType, isUpsellCloseByOtherBtn, boundType)
                }
            ) { layout ->
                bottomSheetLayout = layout
            }

            // Drawn inside the overlay after the sheet; link clicks open in a web view using the
            // captured context.
            MelmeLioDialog(
                dialogState = dialogState,
                viewModel = viewModel,
                onLinkClick = { url -> UrlLauncher.openWebView(context, url) }
            )
        }
    }
}

// Hides the bottom sheet once its content no longer fits on screen
@Composable
fun ObserveBottomSheetVisibility(isVisible: Boolean, bottomSheetLayout: CXBottomSheetLayoutContentProp?) {
    // Keyed only on the flag, so the sheet is hidden once each time the content goes from fitting
    // to not fitting. A return to true does nothing here, and a null controller skips the hide.
    LaunchedEffect(isVisible) {
        if (!isVisible) {
            bottomSheetLayout?.hideBottomSheet?.invoke()
        }
    }
}

@Composable
fun MelmeLioBackHandlers(dialogState: MelmeLioDialogState, onBack: () -> Unit) {
    // Exactly one of the two handlers is enabled. A dialog that is both shown and blocking
    // swallows the back press; in every other case back goes to onBack. For example, showDialog
    // true with isBlocking false still calls onBack.
    val isBlocking = dialogState.showDialog && dialogState.isBlocking

    // Consume the back press while a blocking dialog is showing
    BackHandler(isBlocking) {}

    BackHandler(!isBlocking) {
        onBack()
    }
}

@Composable
fun MelmeLioBottomSheetWrapper(
    bottomSheetType: Int,
    valteTixState: ValteTixItineraryContentState,
    tabs: List<CabinClassTabBarState>,
    comparisonSelectedTab: Int,
    comparisonState: FareComparisonState,
    upsellText: String,
    onFareSelected: (String, Boolean) -> Unit = { _, _ -> },
    onComparisonTabSelected: (Int) -> Unit = {},
    onViewFareDetails: () -> Unit = {}
) {
    // Switches on the codes listed at the screen's sheet type state; -1 and unknown codes render
    // nothing. Comparison choices ask to hide the sheet (true), and upsell choices keep it open
    // (false).
    when (bottomSheetType) {
        -1 -> {}
        0 -> FareComparisonContent(
            comparisonState,
            comparisonSelectedTab,
            tabs,
            { onFareSelected(it, true) },
            onComparisonTabSelected
        )
        // The details link goes through onViewFareDetails, which the screen wires to
        // openFareDetailsLink.
        1 -> ValteTixItineraryContent(valteTixState, { onViewFareDetails() })
        2 -> UpsellToEssentialContent(
            comparisonState,
            comparisonState.requestIds,
            upsellText,
            { onFareSelected(it, false) }
        )
        3 -> SeatTooltipsContent()
        else -> {}
    }
}

@Composable
fun MelmeLioDialog(
    dialogState: MelmeLioDialogState,
    viewModel: MelmeLioViewModel,
    onLinkClick: (String) -> Unit
) {
    // A button exists only for an action that is set, and each button click sends
    // OnDialogActionClicked with that action's type. A click that carries a url goes to
    // onLinkClick instead.
    LumiDialogView(
        dialogState.showDialog,
        dialogState.title,
        dialogState.bodyText,
        positive = dialogState.primaryAction?.toButtonParams(viewModel),
        negative = dialogState.secondaryAction?.toButtonParams(viewModel),
        onDismiss = { dismissDialog(dialogState, viewModel) }
    ) { click ->
        click.url?.let(onLinkClick)
    }
}

fun showUpsellBottomSheet(
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    onUpdate: (Int) -> Unit
) {
    // Setting the type before showing makes the sheet open with upsell content and title; with no
    // controller yet, only the type changes.
    onUpdate(2)
    bottomSheetLayout?.showBottomSheet?.invoke()
}

fun trackBottomSheetDismiss(type: Int, isUpsellCloseByOtherBtn: Boolean, boundType: BoundType) {
    // Example: type 2 with the flag false tracks a close; type 2 with the flag true, or any other
    // type, does not.
    if (type == 2 && !isUpsellCloseByOtherBtn) {
        FareUpsellTracker.trackClose(boundType)
    }
}

/**
 * The dialog button shows the action's label and sends that action's type when clicked.
 */
fun MelmeLioDialogAction.toButtonParams(viewModel: MelmeLioViewModel): LumiDialog.ButtonParams =
    LumiDialog.ButtonParams(label, onClick = { viewModel.dispatchIntent(LayerIntent.OnDialogActionClicked(type)) })

/**
 * Blocking dialogs ignore dismissal. A non-blocking dialog with a dismissActionType is handled as
 * a click on that action and returns before DialogDismiss is sent. A plain DialogDismiss goes out
 * only when no dismiss action is set.
 */
fun dismissDialog(dialogState: MelmeLioDialogState, viewModel: MelmeLioViewModel) {
    if (!dialogState.isBlocking) {
        val dismissAction = dialogState.dismissActionType
        if (dismissAction != null) {
            viewModel.dispatchIntent(LayerIntent.OnDialogActionClicked(dismissAction))
            return
        }
        viewModel.dispatchIntent(LayerIntent.DialogDismiss)
    }
}

/**
 * Types -1 and 0 both fall to the else branch, so the comparison title is also used while no sheet
 * is selected.
 */
fun getBottomSheetTitle(type: Int): String =
    when (type) {
        1 -> translate("tsp.mobile.melmeLioPage.valteTixTitle")
        2 -> translate("tsp.mobile.melmeLioPage.upgradeToEssential.upgradeBottomSheetTitle")
        3 -> translate("tsp.mobile.melmeLioPage.seatReservation.title")
        else -> translate("tsp.mobile.melmeLioPage.fareComparison.compareFareTypes")
    }

fun navigateBackToSearchResult(navController: NavController) {
    val path = BookingScreen.SearchResult.path
    // Marks the search result entry's saved state before popping, so that screen can read the flag
    // when it resumes. getBackStackEntry throws if that screen is not on the back stack.
    navController.getBackStackEntry(path).savedStateHandle["BACK_RESULT"] = "BACK_RESULT"
    // Inclusive false keeps the search result entry itself on the stack.
    navController.popBackStack(path, false)
}

fun dismissLoadingDialog(activity: ComponentActivity?) {
    // Does nothing unless the activity implements LoadingHost, matching showLoadingDialog.
    if (activity is LoadingHost) {
        activity.hideLoading()
    }
}

/**
 * Handles a fare picked inside a sheet. For the upsell sheet it first raises the close flag, it
 * hides the sheet only when asked, and the intent tells whether the pick came from comparison
 * (type 0) or upsell (type 2). Example: type 2 sends OnSelectedBelbeRenItem(id, false, true) and
 * leaves the sheet open, because the upsell content passes hideBottom false.
 */
fun melmeLio(
    airBoundId: String,
    hideBottom: Boolean,
    stateWithBottomSheetType: Int,
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    viewModel: MelmeLioViewModel,
    onUpsellCloseUpdate: (Boolean) -> Unit
) {
    if (stateWithBottomSheetType == 2) {
        onUpsellCloseUpdate(true)
    }
    if (hideBottom) {
        bottomSheetLayout?.hideBottomSheet?.invoke()
    }
    viewModel.dispatchIntent(
        LayerIntent.OnSelectedBelbeRenItem(airBoundId, stateWithBottomSheetType == 0, stateWithBottomSheetType == 2)
    )
}

fun handleFareSelectFailed(event: LayerEffect.OnFareSelectFailed, currentBottomSheetType: Int) {
    event.errorMessage
}

/**
 * Runs after a successful flight search: it hides the sheet, then asks the coordinator for the
 * next target.
 */
fun navigateToNextSegment(
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    navController: NavController,
    segmentIndex: Int,
    totalSegments: Int,
    flowCoordinator: FlowTargetProvider
) {
    bottomSheetLayout?.hideBottomSheet?.invoke()
    // The booking context from ApiCaller supplies the draft and search criteria from which the
    // trip type is resolved.
    val appDataHolder = ApiCaller.bookingContext
    val searchFlightData: SearchFlightData? = appDataHolder.bookingDraft
    val tripType = resolveTripType(
        searchFlightData,
        appDataHolder.searchCriteria?.tripMetadata?.tripType
    )
    // Only complex trips pass the current segment index on to the search.
    val segmentIndexForSearch: Int? = if (FlightLabelProvider.isComplexTrip(tripType)) segmentIndex else null
    when (val nextStep = flowCoordinator.nextAfterFareSelected(segmentIndex, totalSegments, segmentIndexForSearch)) {
        is NextStep.Navigate -> navController.navigate(nextStep.target.route.fillPath(nextStep.args))
        // With no step from the coordinator, the screen falls back to the search result screen for
        // the following segment. Example: segment 0 of 2 on a non-complex trip navigates with
        // SearchSegmentRoute(1, 2, null).
        null -> navController.navigate(
            BookingScreen.SearchResult.fillPath(
                SearchSegmentRoute(segmentIndex + 1, totalSegments, segmentIndexForSearch)
            )
        )
    }
}

/**
 * Runs after a successful itinerary call. With no next step it goes to the trip summary target,
 * and if that is null too, it returns having only hidden the sheet.
 */
fun navigateToNextStep(
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    navController: NavController,
    segmentIndex: Int,
    totalSegments: Int,
    flowCoordinator: FlowTargetProvider
) {
    bottomSheetLayout?.hideBottomSheet?.invoke()
    when (val nextStep = flowCoordinator.nextAfterFareSelected(segmentIndex, totalSegments)) {
        is NextStep.Navigate -> navController.navigate(nextStep.target.route.fillPath(nextStep.args))
        null -> {
            val target = flowCoordinator.tripSummaryTarget(segmentIndex, totalSegments) ?: return
            navController.navigate(target.route.fillPath(target.argument))
        }
    }
}

fun openFareDetailsLink(activity: ComponentActivity?) {
    // The URL comes from a translated string; with no activity, nothing is launched.
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(translate("tsp.mobile.valteTixItinerary.viewFareDetails.link"))
    )
    activity?.startActivity(intent)
}

/**
 * Picks the back destination. With no route, the coordinator's back step for this segment decides.
 * First sends JumpToBookTripPage to the activity's MainViewModel, Other pops one entry, and PopTo
 * pops to its target while keeping it. Any route other than MainBooking pops to that route;
 * MainBooking also sends JumpToBookTripPage.
 */
fun handleUserBack(
    activity: ComponentActivity?,
    navController: NavController,
    route: BookingScreen?,
    segmentIndex: Int,
    flowCoordinator: FlowTargetProvider
) {
    if (route == null) {
        when (val backStep = flowCoordinator.getSegmentState(segmentIndex)) {
            BackStep.First -> {
                // ViewModelProvider on the same activity returns the MainViewModel instance that
                // the screen's factory was given.
                activity?.let { ViewModelProvider(it)[MainViewModel::class.java] }
                    ?.sendIntent(LayerEvent.JumpToBookTripPage)
            }
            BackStep.Other -> navController.popBackStack()
            is BackStep.PopTo -> navController.popBackStack(backStep.target.route.path, false)
        }
    } else if (route != BookingScreen.MainBooking) {
        navController.popBackStack(route.path, false)
    } else {
        activity?.let { ViewModelProvider(it)[MainViewModel::class.java] }
            ?.sendIntent(LayerEvent.JumpToBookTripPage)
    }
}

/**
 * Routes each effect to one helper. Sheet effects get the controller as it was when the event was
 * collected and report the new type through onBottomSheetTypeUpdate. Navigation effects reuse this
 * screen's fixed segment index, count and coordinator.
 */
fun dispatchViewEvent(
    event: LayerEffect,
    activity: ComponentActivity?,
    navController: NavController,
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    currentBottomSheetType: Int,
    segmentIndex: Int,
    totalSegments: Int,
    flowCoordinator: FlowTargetProvider,
    onBottomSheetTypeUpdate: (Int) -> Unit
) {
    when (event) {
        LayerEffect.ShowLoadingDialog -> showLoadingDialog(activity)
        LayerEffect.DismissLoadingDialog -> dismissLoadingDialog(activity)
        is LayerEffect.OnUserBackEvent -> handleUserBack(activity, navController, event.route, segmentIndex, flowCoordinator)
        LayerEffect.BackToSearchResultDeparture -> navigateBackToSearchResult(navController)
        is LayerEffect.OnSelectedMixCabinEvent -> showValteTixBottomSheet(bottomSheetLayout, onBottomSheetTypeUpdate)
        is LayerEffect.OnSelectedComparisonEvent -> showComparisonBottomSheet(bottomSheetLayout, onBottomSheetTypeUpdate)
        is LayerEffect.OnToolTipsEvent -> showSeatReservationBottomSheet(bottomSheetLayout, onBottomSheetTypeUpdate)
        is LayerEffect.OnFareSelectFailed -> handleFareSelectFailed(event, currentBottomSheetType)
        is LayerEffect.OnUpsellToEssentialEvent -> showUpsellBottomSheet(bottomSheetLayout, onBottomSheetTypeUpdate)
        // Itinerary success moves on in the booking flow, ending at the trip summary; flight
        // search success moves to the next segment's search.
        LayerEffect.OnItineraryCallSuccessfully -> navigateToNextStep(
            bottomSheetLayout,
            navController,
            segmentIndex,
            totalSegments,
            flowCoordinator
        )
        LayerEffect.OnFlightSearchCallSuccessfully -> navigateToNextSegment(
            bottomSheetLayout,
            navController,
            segmentIndex,
            totalSegments,
            flowCoordinator
        )
    }
}

fun showComparisonBottomSheet(
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    onUpdate: (Int) -> Unit
) {
    // Type 0 is set first, then the sheet opens, so the comparison content and title are already
    // in place.
    onUpdate(0)
    bottomSheetLayout?.showBottomSheet?.invoke()
}

fun showLoadingDialog(activity: ComponentActivity?) {
    // Only hosts that implement LoadingHost get a loading indicator; for any other activity the
    // effect is ignored.
    if (activity is LoadingHost) {
        activity.showLoading("", "")
    }
}

fun showValteTixBottomSheet(
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    onUpdate: (Int) -> Unit
) {
    // Type 1 selects the mixed cabin content before the sheet is shown.
    onUpdate(1)
    bottomSheetLayout?.showBottomSheet?.invoke()
}

fun showSeatReservationBottomSheet(
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    onUpdate: (Int) -> Unit
) {
    // Type 3 selects the seat tooltip content before the sheet is shown.
    onUpdate(3)
    bottomSheetLayout?.showBottomSheet?.invoke()
}
