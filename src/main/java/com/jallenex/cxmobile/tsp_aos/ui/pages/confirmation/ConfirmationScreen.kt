/*
 * Renders the booking confirmation page and turns its clicks into ViewModel intents and the
 * ViewModel's one-off events into sheets, dialogs and navigation. User actions become
 * ConfirmationLayerAction values sent through viewModel.handleIntent. The ViewModel answers on
 * eventFlow, which the screen collects and hands to handleEvent. handleEvent then sets the shared
 * bottomSheetType, opens one of two bottom sheets, toggles the survey dialogs or calls the
 * navigation helpers at the end of the file. Those helpers do nothing when no ComponentActivity is
 * available. Each sheet layout publishes its show/hide handle into remembered state while
 * composing, and handleEvent reads that handle when an event arrives.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import navigation.AppRouter
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.tsp_aos.ui.components.TspBottomSheetLayout
import com.jallenex.cxmobile.tsp_aos.ui.components.toastHost.ToastHost
import com.jallenex.cxmobile.tsp_aos.ui.components.toastHost.ToastStore
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEffect
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationViewModelFactory
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.FareRulesContent
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import com.jallenex.cxmobile.tsp_aos.utils.UrlLauncher
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.cxmobile.tsp_aos.utils.tealium.BookingConfirmationTracker
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import confirmation.view.components.ConfirmationContent
import localization.LocalizedStrings
import app.navigation.MessageDisplay
import ratingdialog.RatingDialog
import ratingdialog.RatingDialogState
import ratingdialog.ThankYouDialog
import ratingdialog.ThankYouDialogState
import app.services.AppServiceLocator
import app.confirmation.banners.ConfirmationBannerMapper

/**
 * The default ViewModel is built by a factory that needs the Application; if the application
 * context is not an Application, error() throws while the default argument is evaluated.
 */
@Composable
fun ConfirmationScreen(
    viewModel: ConfirmationViewModel = viewModel(
        factory = ConfirmationViewModelFactory(
            LocalContext.current.applicationContext as? Application
                ?: error("Unable to cast application")
        )
    )
) {
    // This is null when the host is not a ComponentActivity; every navigation helper below checks
    // for null, so the page still renders but navigation and dark mode are skipped.
    val activity = LocalActivity.current as? ComponentActivity
    val context = LocalContext.current as? Context
    val lifecycleOwner = LocalLifecycleOwner.current

    // Get shared Layer ViewModel (scoped to the hosting activity)
    val sharedViewModel: MainViewModel? = activity?.let {
        // With the activity as the store owner, ViewModelProvider returns the activity-scoped
        // MainViewModel instance rather than creating one per screen.
        ViewModelProvider(it)[MainViewModel::class.java]
    }

    // Root content view that hosts the bottom sheets
    val boHPayOverlayView: ViewGroup? = activity?.window?.decorView
        ?.findViewById(android.R.id.content)

    // These hold each sheet layout's handle once its content lambda has composed. Until then they
    // are null, and handleEvent's safe calls ignore a request to show a sheet.
    var bottomSheetLayout by remember { mutableStateOf<CXBottomSheetLayoutContentProp?>(null) }
    var fareRulesBottomSheetLayout by remember { mutableStateOf<CXBottomSheetLayoutContentProp?>(null) }

    // Collect UI state from ViewModel
    val uiState by viewModel.uiState.collectAsState()

    // Local visibility flags for the survey dialogs; handleEvent sets them to true, and the dialog
    // callbacks clear them.
    var showRatingDialog by remember { mutableStateOf(false) }
    var showThankYouDialog by remember { mutableStateOf(false) }
    // Selects what the main sheet shows. 0 means nothing selected, so bottomSheetTitle and
    // bottomSheetTag both return "" for it.
    var bottomSheetType by remember { mutableIntStateOf(0) }

    // These are passed on as State objects, not read values, so the sheet wrapper reads the latest
    // value itself.
    val promotionDetailsState = viewModel.promotionDetailsState.collectAsState()
    val belraVexState = viewModel.belraVexState.collectAsState()
    val busSummaryState = viewModel.ltmsBusSummaryState.collectAsState()

    // System back does not pop directly. It goes through the same return-home sheet as the close
    // button, so the ViewModel decides what happens.
    BackHandler {
        viewModel.handleIntent(ConfirmationLayerAction.ShowReturnHomeBottomSheet)
    }

    // Both dialog states are rebuilt on every recomposition, reading the localized strings again
    // each time.
    val ratingDialogState = RatingDialogState(
        LocalizedStrings.getLocalizedString("rating.label.bookingFlowQ01"),
        LocalizedStrings.getLocalizedString("rating.label.bookingFlowQ02"),
        false,
        LocalizedStrings.getLocalizedString("rating.label.flowRatingSubmit")
    )
    val thankYouDialogState = ThankYouDialogState(
        LocalizedStrings.getLocalizedString("rating.label.flowRatingThankMessage"),
        LocalizedStrings.getLocalizedString("rating.AppStoreSubtitle"),
        LocalizedStrings.getLocalizedString("rating.yesRateIt")
    )

    // Set dark mode when the screen is created
    DisposableEffect(lifecycleOwner) {
        // Only ON_CREATE is acted on. A LifecycleRegistry replays events up to its current state
        // to a new observer, so this also fires when the owner is already created once the effect
        // registers.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // With no shared ViewModel, dark mode is simply not requested.
                    sharedViewModel?.sendIntent(LayerEvent.SetDarkMode(true))
                }
                else -> {}
            }
        }
        // Keyed on lifecycleOwner, so a new owner gets a new observer and the old one is removed
        // in onDispose.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Keyed on Unit, so this runs once while the screen stays in composition. The collect suspends
    // until the screen leaves, at which point the coroutine is cancelled.
    LaunchedEffect(Unit) {
        // The fare condition load is requested before collection starts; every later event goes
        // through handleEvent.
        viewModel.handleIntent(ConfirmationLayerAction.LoadFareCondition)
        // The two sheet handles are read from state on each event, so handles published after this
        // effect started are still seen.
        viewModel.eventFlow.collect { event ->
            handleEvent(
                event,
                activity,
                context,
                sharedViewModel,
                bottomSheetLayout,
                fareRulesBottomSheetLayout,
                { bottomSheetType = it },
                { showThankYouDialog = it },
                { showRatingDialog = it }
            )
        }
    }

    LumiOverlayLayout {
        // One layout serves every sheet type except 5. Its title and tag follow bottomSheetType,
        // and its content lambda stores the layout handle into bottomSheetLayout on each
        // composition.
        TspBottomSheetLayout(
            Modifier.fillMaxWidth(),
            true,
            bottomSheetTitle(bottomSheetType),
            isCancelable = true,
            isFullScreen = false,
            contentModifier = Modifier.fillMaxSize(),
            sheetContent = { prop ->
                ConfirmationBottomSheetWrapper(
                    bottomSheetType,
                    {
                        // The sheet is hidden before the ViewModel is told, so the sheet is
                        // already going away when the ViewModel reacts.
                        prop.hideBottomSheet()
                        viewModel.handleIntent(ConfirmationLayerAction.OnViewItineraryConfirm())
                    },
                    {
                        // Returning home also hides the sheet first and then reports the choice
                        // to the ViewModel.
                        prop.hideBottomSheet()
                        viewModel.handleIntent(ConfirmationLayerAction.OnReturnHomeConfirm)
                    },
                    { viewModel.handleIntent(ConfirmationLayerAction.ShowFareRules) },
                    { viewModel.handleIntent(ConfirmationLayerAction.RetryLoadFareCondition) },
                    torreMex = uiState.torreMexState,
                    belraVexState = belraVexState,
                    onMelmeLioBreakdownLink = { type, category ->
                        viewModel.handleIntent(ConfirmationLayerAction.BelraVexFold(type, category))
                    },
                    onMelmeLioBreakdownItem = { category ->
                        viewModel.handleIntent(ConfirmationLayerAction.BelraVexExtrasExpand(category))
                    },
                    tellaTroState = uiState.fareConditionState,
                    isLoadingTellaTro = uiState.isFareConditionLoading,
                    isError = uiState.isRetrieveFareConditionFailed,
                    voucherDetails = uiState.promotionState?.voucherDetailsContentState,
                    onClickVDClick = { code ->
                        viewModel.handleIntent(ConfirmationLayerAction.OnVoucherCopyCodeClicked(code))
                    },
                    onVoucherDetailsPageLinkClicked = { url ->
                        context?.let { UrlLauncher.openExternalUrl(it, url) }
                    },
                    onLinkClicked = { url ->
                        context?.let { UrlLauncher.openExternalUrl(it, url) }
                    },
                    promotionBottomSheetState = promotionDetailsState,
                    onReloadPromotionDetails = { prop.hideBottomSheet() },
                    onToggleSelectPromotion = { index ->
                        viewModel.handleIntent(ConfirmationLayerAction.OnPromotionDetailsTabSelected(index))
                    },
                    onBackFromPromotionDetails = { prop.hideBottomSheet() },
                    ltmsBusResultUiState = busSummaryState,
                    onSelectBusItem = { bound ->
                        viewModel.handleIntent(ConfirmationLayerAction.OnLTMSBusBoundSelected(bound))
                    }
                )
            },
            isDismissOnOutside = true,
            anchorView = boHPayOverlayView,
            tag = bottomSheetTag(bottomSheetType),
            content = { layoutProp ->
                bottomSheetLayout = layoutProp
                ConfirmationContent(
                    uiState,
                    { viewModel.handleIntent(ConfirmationLayerAction.ShowViewItineraryBottomSheet) },
                    { viewModel.handleIntent(ConfirmationLayerAction.ShowReturnHomeBottomSheet) },
                    { viewModel.handleIntent(ConfirmationLayerAction.ShowTellaTro) },
                    { viewModel.handleIntent(ConfirmationLayerAction.ShowTorreMex) },
                    { url ->
                        context?.let { UrlLauncher.openExternalUrl(it, url) }
                    },
                    { viewModel.handleIntent(ConfirmationLayerAction.OnBohPay) },
                    { url, title, index ->
                        // Track the clicked cross-sell banner by its position before opening it
                        val link = ApiCaller.getBookingContext().overviewContext.orderDetail?.crossSellOptions?.getOrNull(index)
                        // An index outside the option list, or missing options, skips
                        // tracking, but the URL below still opens.
                        if (link != null) {
                            // The label comes from the option at the same index as the clicked
                            // banner.
                            val trackingName = ConfirmationBannerMapper.extractTaggingLabel(link.contentPath)
                            // Tracking happens before the web view opens, so the click is recorded
                            // even if the page fails to load.
                            BookingConfirmationTracker.trackCrossSellBanner(index, trackingName)
                        }
                        // The banner title is passed as the highlight text of the opened web view.
                        context?.let { UrlLauncher.openWebView(it, url, highlightText = title) }
                    },
                    { viewModel.handleIntent(ConfirmationLayerAction.OnPromotionBannerClick) },
                    { viewModel.handleIntent(ConfirmationLayerAction.OnViewItineraryConfirm(true)) },
                    { viewModel.handleIntent(ConfirmationLayerAction.OlciRedirection) },
                    { url ->
                        // Fall back to the localized manage-booking URL when none is given
                        val finalUrl = url.trim().ifBlank {
                            // The URL is trimmed first, so an argument of only spaces also falls
                            // back to the localized URL. A URL with surrounding spaces is opened
                            // without them.
                            LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.upsellBanner.bus.mmbUrl")
                        }
                        context?.let { UrlLauncher.openExternalUrl(it, finalUrl) }
                    },
                    bottomSheetLayout,
                    { viewModel.handleIntent(ConfirmationLayerAction.OnVoucherBannerClicked) },
                    { viewModel.handleIntent(ConfirmationLayerAction.OnLTMSBusMoreClicked) },
                    { viewModel.handleIntent(ConfirmationLayerAction.ShowReturnHomeBottomSheet) }
                )
            }
        )

        // A second, fixed-purpose sheet for the full fare rules, used only for type 5. Its content
        // lambda draws nothing and only publishes its handle.
        TspBottomSheetLayout(
            Modifier.fillMaxWidth(),
            true,
            LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.fullFareRules.title"),
            isCancelable = true,
            isFullScreen = false,
            contentModifier = Modifier.fillMaxWidth(),
            sheetContent = {
                if (uiState.fareRulesState.boundRules.isNotEmpty()) {
                    // With no bound rules, the sheet opens empty instead of rendering
                    // FareRulesContent.
                    FareRulesContent(state = uiState.fareRulesState)
                }
            },
            isDismissOnOutside = true,
            anchorView = boHPayOverlayView,
            tag = "FareRules",
            content = { layoutProp ->
                fareRulesBottomSheetLayout = layoutProp
            }
        )

        // Placed after both sheet layouts so toasts draw above the page content, padded up from
        // the bottom edge.
        ToastHost(
            Modifier
                .padding(bottom = UiUtils.getAdaptiveBottomPadding())
                .fillMaxWidth(),
            Alignment.BottomCenter
        )

        // CombineBoh error alert
        CombineBohErrorDialog(
            uiState.showCombineBohErrorDialog,
            uiState.combineBohErrorCode,
            {
                // The home route is tried only when an activity exists. A failure in routing or
                // finishing is printed and swallowed.
                if (activity != null) {
                    try {
                        Router.get(AppRouter::class.java).openHome(activity)
                        activity.finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The dismiss intent is sent in every case, whether navigation ran, failed or was
                // skipped.
                viewModel.handleIntent(ConfirmationLayerAction.DismissCombineBohErrorDialog)
            },
            { viewModel.handleIntent(ConfirmationLayerAction.DismissCombineBohErrorDialog) }
        )

        // The survey's dialogs come last, so that they lie above the page (a Box draws its later children on top).
        RatingDialog(
            ratingDialogState,
            showRatingDialog,
            Modifier
                .padding(DesignSystem.spacings.space16)
                .padding(bottom = UiUtils.getSystemBarBottomHeight()),
            {
                // The local flag is cleared first, so the dialog closes at once whatever the
                // ViewModel does next.
                showRatingDialog = false
                viewModel.handleIntent(ConfirmationLayerAction.DismissRatingDialog)
            },
            { feedback, rating ->
                AppServiceLocator.getSurveyContractService()?.onStarSelected(rating)
                // The survey service, when present, is told the star rating before the ViewModel
                // gets the full submission.
                viewModel.handleIntent(ConfirmationLayerAction.SubmitSurvey(feedback, rating))
            }
        )

        ThankYouDialog(
            thankYouDialogState,
            showThankYouDialog,
            { showThankYouDialog = false },
            {
                // After this, the ViewModel may emit ThankYouDialogClicked, which handleEvent
                // turns into openGooglePlay.
                showThankYouDialog = false
                viewModel.handleIntent(ConfirmationLayerAction.ThankYouDialogIntent)
            },
            Modifier
                .padding(DesignSystem.spacings.space16)
                .padding(bottom = UiUtils.getSystemBarBottomHeight())
        )
    }
}

@Composable
fun CombineBohErrorDialog(
    showDialog: Boolean,
    errorCode: String,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    // When hidden, the dialog is not composed at all.
    if (!showDialog) {
        return
    }
    // The error code is rendered into the localized message through the "errorCode" key of the
    // mustache map.
    val message = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.errorPage.message").renderMustache(
        mapOf("errorCode" to errorCode)
    )
    // Cancelling through back or outside taps calls onDismiss; only the positive button calls
    // onRetry, which in ConfirmationScreen goes home.
    LumiDialogView(
        true,
        LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.errorPage.title"),
        message,
        positive = LumiDialog.ButtonParams(
            LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.errorPage.primaryButton"),
            onClick = onRetry
        ),
        cancelable = true,
        onDismiss = onDismiss
    )
}

/**
 * Only types 1 to 4 have tags. Every other type, including 0 and 6 to 9, gets "".
 */
fun bottomSheetTag(type: Int): String {
    return when (type) {
        1 -> "ViewItinerary"
        2 -> "ReturnToHome"
        3 -> "TellaTro"
        4 -> "TorreMex"
        else -> ""
    }
}

/**
 * Types 1 to 4 and 6 to 9 have titles. Type 5 has none here because it opens the separate fare
 * rules sheet, which has its own title.
 */
fun bottomSheetTitle(type: Int): String {
    return when (type) {
        1 -> LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.viewItineraryTitle")
        2 -> LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.returnToHomeTitle")
        3 -> LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.fareConditionTitle")
        4 -> LocalizedStrings.getLocalizedString("tsp.mobile.common.torreMex")
        6 -> LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.belraVex")
        7 -> LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.promotion.voucherDetails.bottomSheetTitle")
        8 -> LocalizedStrings.getLocalizedString("tsp.mobile.promotion.promotionDetails.bottomSheetTitle")
        9 -> LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.summaryPrice.title")
        else -> ""
    }
}

/**
 * Dispatches one ViewModel event. It is suspend only because sendOrderInfo is suspend, and it runs
 * inside the collect in ConfirmationScreen.
 */
private suspend fun handleEvent(
    event: ConfirmationEvent,
    activity: ComponentActivity?,
    context: Context?,
    sharedViewModel: MainViewModel?,
    bottomSheetLayout: CXBottomSheetLayoutContentProp?,
    fareRulesBottomSheetLayout: CXBottomSheetLayoutContentProp?,
    onBottomSheetTypeChanged: (Int) -> Unit,
    onShowThankYouDialogChanged: (Boolean) -> Unit,
    onShowRatingDialogChanged: (Boolean) -> Unit
) {
    when (event) {
        is ConfirmationEvent.NavigateToItinerary -> exitToHome(activity, event.fromUpsell)
        // Despite the event name, this opens the My Trips route.
        ConfirmationEvent.NavigateToOLCI -> openMyTrips(activity)
        ConfirmationEvent.NavigateToRetrieveBooking -> openManageBooking(activity)
        ConfirmationEvent.NavigateToHome -> openHome(activity)
        is ConfirmationEvent.ShowBottomSheet -> {
            // The type is set before the sheet is shown, so the main sheet recomposes with the
            // matching title, tag and content.
            onBottomSheetTypeChanged(event.type)
            // Type 5 is shown in the separate full fare rules sheet
            if (event.type == 5) {
                // For example, ShowBottomSheet(5) sets type 5 and opens the fare rules sheet,
                // while ShowBottomSheet(3) sets type 3 and opens the main sheet.
                fareRulesBottomSheetLayout?.showBottomSheet?.invoke()
            } else {
                bottomSheetLayout?.showBottomSheet?.invoke()
            }
        }
        ConfirmationEvent.ShowPromotionDetailsBottomSheet -> {
            // Promotion details always use type 8 in the main sheet.
            onBottomSheetTypeChanged(8)
            bottomSheetLayout?.showBottomSheet?.invoke()
        }
        // Both loading events act only when the activity implements MessageDisplay; otherwise they
        // do nothing.
        ConfirmationEvent.DismissLoading -> dismissMessage(activity)
        ConfirmationEvent.ShowLoading -> resetMessage(activity)
        // Opens the store link through openGooglePlay.
        ConfirmationEvent.ThankYouDialogClicked -> openGooglePlay(activity)
        ConfirmationEvent.ShowThankYouDialog -> onShowThankYouDialogChanged(true)
        ConfirmationEvent.ShowRatingDialog -> onShowRatingDialogChanged(true)
        ConfirmationEvent.HideRatingDialog -> onShowRatingDialogChanged(false)
        is ConfirmationEvent.JumpToPayment -> sendOrderInfo(
            sharedViewModel,
            event.tspId,
            event.traceId,
            event.omsOrderId
        )
        is ConfirmationEvent.CopyVoucherCode -> {
            // Without a context, the copy request is dropped with no toast.
            if (context != null) {
                copyVoucherCode(context, event.voucherCode)
            }
        }
    }
}

fun copyVoucherCode(context: Context, voucherCode: String) {
    // The success toast is shown before the clipboard write, so it appears even when no clipboard
    // service is returned.
    ToastStore.showToast(
        LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.promotion.voucherDetails.copyToastText"),
        isSuccess = true
    )

    val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
    // "Voucher Code" is the clip's label; the copied text is voucherCode.
    val clip = ClipData.newPlainText("Voucher Code", voucherCode)
    clipboard?.setPrimaryClip(clip)
}

fun dismissMessage(activity: ComponentActivity?) {
    // The type check also smart-casts the activity, so dismiss() can be called on it directly.
    if (activity is MessageDisplay) {
        activity.dismiss()
    }
}

private suspend fun sendOrderInfo(
    sharedViewModel: MainViewModel?,
    tspId: String,
    traceId: String,
    omsOrderId: String
) {
    // The instance only gates the call; the effect is posted through MainViewModel's companion
    // postEvent, not through this instance.
    if (sharedViewModel != null) MainViewModel.postEvent(LayerEffect.JumpToPayment(tspId, traceId, omsOrderId))
}

fun openManageBooking(activity: ComponentActivity?) {
    if (activity != null) {
        // A missing navigation service turns this into a no-op.
        AppServiceLocator.getMmbNavigationService()?.openManageBooking(activity)
    }
}

fun exitToHome(activity: ComponentActivity?, fromUpsell: Boolean) {
    if (activity != null) {
        val navigator = AppServiceLocator.getMmbNavigationService()
        if (navigator != null) {
            // The navigator gets the fromUpsell flag from the event, and the activity is finished
            // only after a navigator was found.
            navigator.openUpsell(activity, fromUpsell)
            activity.finish()
        }
    }
}

fun openHome(activity: ComponentActivity?) {
    if (activity != null) {
        val navigator = AppServiceLocator.getMmbNavigationService()
        // As in exitToHome, the activity is finished only after the navigator has sent the user
        // home.
        if (navigator != null) {
            navigator.openHome(activity)
            activity.finish()
        }
    }
}

fun openBooking(activity: ComponentActivity?) {
    if (activity != null) {
        // Opens the booking tab through the router. Unlike openBookNowUrl, a router failure is not
        // caught here.
        Router.get(AppRouter::class.java).openBookTab(activity)
    }
}

fun openMyTrips(activity: ComponentActivity?) {
    if (activity != null) {
        // Goes through the same router as the booking tab, passing null as its second argument.
        Router.get(AppRouter::class.java).openMyTrips(activity, null)
    }
}

fun openBookNowUrl(activity: ComponentActivity?, bookNow: String) {
    if (activity != null) {
        // A valid URL opens in a web view. Anything URLUtil rejects, such as a value without a
        // scheme, sends the user home and finishes this activity.
        if (URLUtil.isValidUrl(bookNow)) {
            UrlLauncher.openWebView(activity, bookNow)
        } else {
            try {
                Router.get(AppRouter::class.java).openHome(activity)
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

fun resetMessage(activity: ComponentActivity?) {
    if (activity is MessageDisplay) {
        // ShowLoading maps here, and the activity's showMessage is called with two empty strings.
        activity.showMessage("", "")
    }
}

fun openGooglePlay(activity: ComponentActivity?) {
    // The safe call skips the launch with no activity. The link is read from localized strings and
    // opened with ACTION_VIEW.
    activity?.startActivity(
        Intent(
            Intent.ACTION_VIEW, Uri.parse(
                LocalizedStrings.getLocalizedString("common.googlePlayLink")
            )
        )
    )
}
