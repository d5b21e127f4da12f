/*
 * Hosts the booking flow's Compose UI: App creates a gated navigation controller, provides it
 * through LocalNavController, maps each BookingScreen route to its screen in a NavHost, and draws
 * one shared dialog above everything. Effects from MainViewModel's eventFlow go through
 * processLayerEvent, which navigates, finishes the activity, starts payment or flips three local
 * dialog flags. resolveDialog then turns those flags into at most one dialog: the memory-loss
 * dialog first, then the timeout dialog, then the error dialog. While navigation is disabled on
 * the controller, PopBackStack effects no longer finish the activity, until exitBooking enables
 * navigation again.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main

import android.app.Activity
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.core.view.WindowCompat
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEffect
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionDialogs
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.PromotionLoadingScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.SeatMapScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatMapRepositoryImpl
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatMapScreenArgument
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRules
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRulesMethod
import com.jallenex.mobile.payment.service.dataModel.RetrieveOrderRequestModel
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.payment.MobPaymentNavigator
import modifiers.clickableWithoutEffect
import app.navigation.MessageDisplay
import navigation.AppRouter
import localization.LocalizedStrings
import ui.navigation.GatedNavController
import ui.navigation.rememberTspNavController
import tsp.payment.PaymentRules
import app.fare.model.BookingScreen
import app.fare.model.dataArguments
import app.fare.model.fromBundle
import app.flight.segment.SearchSegmentRoute
import app.flight.segment.SegmentErrorRoute
import app.consent2.ConsentArgument
import sollebex.SolleBexArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.SearchResultScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.MelmeLioScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.ConsentScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.ConfirmationScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.error.drareRia.DrareRiaArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.error.drareRia.DrareRiaErrorScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.screens.overview.OverviewScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.error.tripSummary.RetrieveCartOrderErrorScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.error.tripSummary.TripSummaryFullPageErrorArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.screen.RefundCancelScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view.screens.LTMSBusSearchScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view.screens.LtmsBusSearchArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view.LTMSBusReviewArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view.LTMSBusReviewScreen
import app.flight.segment.TimeoutPopupState
import app.flight.segment.LastSegmentRoute
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInformationScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.screen.ATCRefundConfirmCancelScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.screens.BusSearchResultArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.screens.LtmsBusResultScreen

/**
 * Read as the NavHost start route when App composes. It is a plain variable, not Compose state, so
 * changing it does not by itself recompose App.
 */
private var defaultDestination = BookingScreen.MainBooking.path

/**
 * Has to run before App composes for the new route to serve as the start destination.
 */
internal fun setDefaultDestination(destination: String) {
    defaultDestination = destination
}

/**
 * The default factory throws, so any composable that reads LocalNavController outside the provider
 * in App fails with IllegalStateException instead of getting a fallback controller.
 */
internal val LocalNavController = compositionLocalOf<GatedNavController> {
    error("NavController not provided")
}

@Composable
fun App(sharedViewModel: MainViewModel, path: String, showMemoryLossDialogOnStart: Boolean = false) {
    // The same controller is handed to the composition local, the NavHost, the seat map screen and
    // every effect handler, so disabling navigation on it affects all of them.
    val navController = rememberTspNavController()
    val timeoutPopupState = sharedViewModel.timeoutPopupState.collectAsState()
    val bookingDataState = sharedViewModel.bookingData.collectAsState()
    val isDecorFitsSystemWindows = sharedViewModel.isDecorFitsSystemWindows.collectAsState()
    val isDarkIcons = sharedViewModel.isDarkIcons.collectAsState()
    val isNonePointerEvents = sharedViewModel.isNonePointerEvents.collectAsState()
    val context = LocalContext.current
    val activity = LocalActivity.current
    // Set only through the callbacks passed to processLayerEvent. It is true after any
    // ShowTimeoutPopup and false after ShowErrorDialog with a built state, or after DismissDialog.
    var showTimeoutDialog by remember { mutableStateOf(false) }
    // State to control memory loss dialog visibility. Initially shown only when showMemoryLossDialogOnStart is true.
    var showMemoryLossDialog by remember(showMemoryLossDialogOnStart) { mutableStateOf(showMemoryLossDialogOnStart) }

    // State to store error dialog state from ShowErrorDialog event
    var errorDialogState: SessionDialogs.DialogState? by remember { mutableStateOf(null) }

    // Apply the decor-fits-system-windows setting to the Activity window
    activity?.let {
        // This runs on every recomposition, so each new value of isDecorFitsSystemWindows is
        // pushed to the window straight away. It is skipped when there is no hosting activity.
        WindowCompat.setDecorFitsSystemWindows(it.window, isDecorFitsSystemWindows.value)
    }
    val systemUiController = rememberSystemUiController()
    // The system bars stay transparent. Only the icon shade follows the view model's isDarkIcons
    // flow.
    systemUiController.setSystemBarsColor(
        color = Color.Transparent,
        darkIcons = isDarkIcons.value
    )
    CompositionLocalProvider(LocalNavController provides navController) {
        // Collect layer effects from the shared ViewModel and handle them.
        LaunchedEffect(Unit) {
            // Keyed on Unit, so one collector lives as long as App is in the composition. It keeps
            // the activity and context captured at first composition and updates the local dialog
            // flags only through the callbacks.
            sharedViewModel.eventFlow.collect { event ->
                processLayerEvent(
                    event = event,
                    navController = navController,
                    activity = activity,
                    context = context,
                    sharedViewModel = sharedViewModel,
                    onShowTimeoutDialogChanged = { showTimeoutDialog = it },
                    onShowMemoryLossDialogChanged = { showMemoryLossDialog = it },
                    onErrorDialogStateChanged = { errorDialogState = it }
                )
            }
        }

        // Navigate to the requested path unless it is already the current destination.
        LaunchedEffect(path) {
            // An empty path never navigates. For example, if path equals the current route,
            // nothing happens; if it names a different route, it is pushed on top.
            if (path.isNotEmpty() && path == navController.currentBackStackEntry?.destination?.route) {
                // do nothing for same path
            } else if (path.isNotEmpty()) {
                navController.navigate(path) {
                    // If the destination is already on top of the stack, launchSingleTop reuses it
                    // instead of stacking a duplicate entry.
                    launchSingleTop = true
                }
            }
        }

        // When App starts with the memory-loss dialog, navigation is gated and the timeout and
        // error states are cleared. After the memory-loss dialog closes, neither of those older
        // dialogs comes back in its place.
        LaunchedEffect(showMemoryLossDialogOnStart) {
            if (showMemoryLossDialogOnStart) {
                navController.disableNavigation()
                showTimeoutDialog = false
                errorDialogState = null
            }
        }

        // New screens slide in from a full screen width to the right and old ones fade out. On
        // back, the revealed screen fades in while the popped one slides out to the right.
        NavHost(
            navController = navController,
            startDestination = defaultDestination,
            enterTransition = { slideIn { IntOffset(it.width, 0) } },
            exitTransition = { fadeOut() },
            popEnterTransition = { fadeIn() },
            popExitTransition = { slideOut { IntOffset(it.width, 0) } }
        ) {
            composable(
                route = BookingScreen.MainBooking.path,
            ) {
                PromotionLoadingScreen(bookingDataState)
            }

            composable(
                route = BookingScreen.SearchResult.path,
                arguments = dataArguments(),
            ) {
                // The argument from fromBundle is passed on as it is, even when it is null. The
                // routes that wrap it in ?.let render nothing when their argument cannot be read.
                SearchResultScreen(it.fromBundle(SearchSegmentRoute::class.java))
            }

            composable(
                route = BookingScreen.MelmeLio.path,
                arguments = dataArguments(),
            ) {
                MelmeLioScreen(it.fromBundle(SegmentErrorRoute::class.java))
            }

            composable(
                route = BookingScreen.TripSummary.path,
                arguments = dataArguments(),
            ) {
                TripSummaryScreen(it.fromBundle(LastSegmentRoute::class.java))
            }

            composable(
                route = BookingScreen.ContactInfo.path,
            ) {
                ContactInformationScreen()
            }
            composable(
                route = BookingScreen.PinsPage.path,
                arguments = dataArguments(),
            ) {
                // If no SolleBexArgument can be read from the entry's arguments, this destination
                // stays blank.
                it.fromBundle(SolleBexArgument::class.java)?.let { args -> PinsScreen(args) }
            }
            composable(
                route = BookingScreen.Consent.path,
                arguments = dataArguments(),
            ) {
                it.fromBundle(ConsentArgument::class.java)?.let { argument -> ConsentScreen(argument) }
            }
            composable(
                route = BookingScreen.Confirmation.path,
            ) {
                ConfirmationScreen()
            }

            // This route has no content, so navigating here shows an empty screen behind any
            // dialog.
            composable(
                route = BookingScreen.FullPageError.path,
            ) {}

            composable(
                route = BookingScreen.DrareRiaFullPageError.path,
                arguments = dataArguments(),
            ) {
                it.fromBundle(DrareRiaArgument::class.java)?.let { argument -> DrareRiaErrorScreen(argument) }
            }

            composable(
                route = BookingScreen.RetrieveCartOrderError.path,
                arguments = dataArguments(),
            ) {
                it.fromBundle(TripSummaryFullPageErrorArgument::class.java)?.let { argument -> RetrieveCartOrderErrorScreen(argument) }
            }

            composable(
                route = BookingScreen.Overview.path,
            ) {
                OverviewScreen()
            }

            composable(
                route = BookingScreen.SeatSelection.path,
            ) {
                // The shared controller is passed in explicitly, and a fresh SeatMapRepositoryImpl
                // is built whenever this entry's content composes.
                SeatMapScreen(navController, SeatMapScreenArgument(SeatMapRepositoryImpl()))
            }

            composable(
                route = BookingScreen.DrareRia.path,
            ) {
                DrareRiaScreen()
            }

            composable(
                route = BookingScreen.RefundCancel.path,
            ) {
                RefundCancelScreen()
            }

            composable(
                route = BookingScreen.ATCRefundConfirmCancel.path,
            ) {
                ATCRefundConfirmCancelScreen()
            }

            composable(
                route = BookingScreen.LTMSBusSearchPanel.path,
                arguments = dataArguments(),
            ) {
                LTMSBusSearchScreen(it.fromBundle(LtmsBusSearchArgument::class.java))
            }

            composable(
                route = BookingScreen.LTMSBusSearchResult.path,
                arguments = dataArguments(),
            ) {
                LtmsBusResultScreen(it.fromBundle(BusSearchResultArgument::class.java))
            }

            composable(
                route = BookingScreen.LTMSBusReview.path,
                arguments = dataArguments(),
            ) {
                it.fromBundle(LTMSBusReviewArgument::class.java)?.let { argument -> LTMSBusReviewScreen(argument) }
            }
        }

        // isNonePointerEvents;
        if (isNonePointerEvents.value) {
            // Drawn after the NavHost, so it sits on top and takes up the whole screen. Its empty
            // click handler consumes taps, which keeps input away from the screens below while
            // isNonePointerEvents is true.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickableWithoutEffect {})
        }

        // It is recomputed on each recomposition from the current flags, so clearing a flag
        // through a callback makes the dialog disappear on the next frame.
        val dialogState = resolveDialog(
            sharedViewModel = sharedViewModel,
            timeoutState = timeoutPopupState.value,
            showTimeoutDialog = showTimeoutDialog,
            showMemoryLossDialog = showMemoryLossDialog,
            errorDialogState = errorDialogState,
            onClearErrorDialog = { errorDialogState = null }
        )

        // When there is no dialog, cancelable falls back to true but the dialog is hidden.
        // onDismiss only forwards to the chosen dialog's own handler, which may do nothing.
        LumiDialogView(
            showDialog = dialogState != null,
            title = dialogState?.title,
            subtitle = dialogState?.bodyText,
            positive = dialogState?.primaryButtonParam,
            negative = dialogState?.secondaryButtonParam,
            cancelable = dialogState?.hasCloseButton ?: true,
            onDismiss = {
                dialogState?.onDismiss?.invoke()
            }
        )
    }

}

/**
 * Resolve the active dialog to show.
 * Returns [BookingDialogUiState] if a dialog should be displayed, null otherwise.
 */
private fun resolveDialog(
    sharedViewModel: MainViewModel,
    timeoutState: TimeoutPopupState,
    showTimeoutDialog: Boolean,
    showMemoryLossDialog: Boolean,
    errorDialogState: SessionDialogs.DialogState?,
    onClearErrorDialog: () -> Unit
): BookingDialogUiState? {
    // The Elvis chain fixes the priority. For example, with the memory-loss and error flags both
    // set, only the memory-loss dialog shows; the error state stays stored until it is cleared.
    return buildMemoryLossDialog(showMemoryLossDialog) {
        sharedViewModel.sendIntent(LayerEvent.JumpToBookTripPage)
    }
        ?: buildTimeoutDialog(sharedViewModel, timeoutState, showTimeoutDialog)
        ?: buildErrorDialog(errorDialogState, onClearErrorDialog)
}

private fun buildErrorDialog(
    errorDialogState: SessionDialogs.DialogState?,
    onClearErrorDialog: () -> Unit
): BookingDialogUiState? {
    // A missing error state yields no dialog, so resolveDialog shows nothing when the two earlier
    // builders also return null.
    if (errorDialogState == null) return null
    return BookingDialogUiState(
        title = errorDialogState.title,
        bodyText = errorDialogState.description,
        primaryButtonParam = errorDialogState.primaryButton.takeIf { it.isNotEmpty() }?.let {
            LumiDialog.ButtonParams(it, onClick = {
                errorDialogState.primaryButtonAction?.invoke()
                onClearErrorDialog()
            })
        },
        secondaryButtonParam = errorDialogState.secondaryButton.takeIf { it.isNotEmpty() }?.let {
            LumiDialog.ButtonParams(it, onClick = {
                errorDialogState.secondaryButtonAction?.invoke()
                onClearErrorDialog()
            })
        },
        hasCloseButton = errorDialogState.hasCloseButton,
        onDismiss = onClearErrorDialog
    )
}

private fun buildTimeoutDialog(
    sharedViewModel: MainViewModel,
    timeoutState: TimeoutPopupState,
    showTimeoutDialog: Boolean
): BookingDialogUiState? {
    // A type of -1 suppresses the dialog even when the flag is set. The flag alone is not enough.
    if (!showTimeoutDialog || timeoutState.type == -1) return null
    return BookingDialogUiState(
        title = timeoutState.title,
        bodyText = timeoutState.content,
        primaryButtonParam = timeoutState.primaryButton.takeIf { it.isNotEmpty() }?.let {
            // Clicks only send the popup type back to the view model. The dialog state is not
            // cleared here, so the dialog stays up until a later event changes the flag or the
            // popup state.
            LumiDialog.ButtonParams(it, onClick = {
                sharedViewModel.sendIntent(LayerEvent.OnDialogPrimaryButtonClick(timeoutState.type))
            })
        },
        secondaryButtonParam = timeoutState.secondaryButton.takeIf { it.isNotEmpty() }?.let {
            LumiDialog.ButtonParams(it, onClick = {
                sharedViewModel.sendIntent(LayerEvent.OnDialogSecondaryButtonClick(timeoutState.type))
            })
        },
        hasCloseButton = false,
        onDismiss = { }
    )
}

private fun buildMemoryLossDialog(
    showMemoryLossDialog: Boolean,
    onDismiss: () -> Unit
): BookingDialogUiState? {
    // The title, body and button label are looked up by key each time the dialog is built, so they
    // follow the current locale.
    if (!showMemoryLossDialog) return null
    return BookingDialogUiState(
        title = LocalizedStrings.getLocalizedString("tsp.mobile.common.memoryLoss.title"),
        bodyText = LocalizedStrings.getLocalizedString("tsp.mobile.common.memoryLoss.body"),
        primaryButtonParam = LumiDialog.ButtonParams(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.common.memoryLoss.button"),
            onClick = onDismiss
        ),
        secondaryButtonParam = null,
        hasCloseButton = false,
        onDismiss = { }
    )
}

/**
 * Handles shared layer events and coordinates dialogs, navigation, and loading states.
 */
private suspend fun processLayerEvent(
    event: LayerEffect,
    navController: GatedNavController,
    activity: Activity?,
    context: Context,
    sharedViewModel: MainViewModel,
    onShowTimeoutDialogChanged: (Boolean) -> Unit,
    onShowMemoryLossDialogChanged: (Boolean) -> Unit,
    onErrorDialogStateChanged: (SessionDialogs.DialogState?) -> Unit
) {
    // Each branch handles one effect. Dialog branches only call the flag callbacks and never set
    // App state directly.
    when (event) {
        // When navigation is gated, this effect is ignored and the activity stays open.
        LayerEffect.PopBackStack -> finishIfNotGated(navController, activity)
        is LayerEffect.ShowTimeoutPopup -> {
            // handleTimeoutPopup always returns true, so every timeout popup raises the timeout
            // flag and drops any pending error dialog.
            val shouldDisableNavigation = handleTimeoutPopup(event, navController, sharedViewModel)
            onShowTimeoutDialogChanged(shouldDisableNavigation)
            if (shouldDisableNavigation) {
                onErrorDialogStateChanged(null)
            }
        }

        is LayerEffect.BackToBookTripPage -> exitBooking(navController, activity)
        is LayerEffect.ShowLoadingDialog -> showMessageDialog(activity, event)
        is LayerEffect.DismissLoadingDialog -> dismissMessage(activity)
        is LayerEffect.ShowErrorDialog -> {
            // When there is no activity this returns null. The stored error state is then cleared
            // and the timeout flag stays unchanged.
            val errorDialogState = buildErrorDialogState(activity, event)
            onErrorDialogStateChanged(errorDialogState)
            if (errorDialogState != null) {
                onShowTimeoutDialogChanged(false)
            }
        }

        is LayerEffect.JumpToPayment -> navigateToMobPayment(
            context = context,
            tspId = event.tspId,
            traceId = event.traceId,
            omsOrderId = event.omsOrderId
        )

        is LayerEffect.DismissDialog -> {
            // All three flags are cleared together, so after this effect resolveDialog returns
            // null whichever dialog was showing.
            onShowTimeoutDialogChanged(false)
            onShowMemoryLossDialogChanged(false)
            onErrorDialogStateChanged(null)
        }

        // The message the order request failed with, shown in the error dialog with its close
        // button.
        is LayerEffect.RequestCreateOrderMessage ->
            onErrorDialogStateChanged(
                SessionDialogs.DialogState(type = SessionDialogs.DialogState.OTHER, description = event.message)
            )
    }
}

private fun buildErrorDialogState(
    activity: Activity?,
    event: LayerEffect.ShowErrorDialog,
): SessionDialogs.DialogState? {
    // The wrapper needs the activity, so an error event that arrives without a hosting activity
    // produces no dialog.
    return activity?.let {
        SessionDialogs.withFinishAction(
            activity = it,
            dialogState = event.state,
        )
    }
}

/**
 * Does nothing unless the activity implements MessageDisplay.
 */
private fun dismissMessage(activity: Activity?) {
    (activity as? MessageDisplay)?.dismiss()
}

private suspend fun navigateToMobPayment(
    context: Context,
    tspId: String,
    traceId: String,
    omsOrderId: String
) {
    // The order context is read from ApiCaller when payment starts, so it has to be filled before
    // a JumpToPayment effect arrives.
    val orderContextFlow = ApiCaller.bookingContext
    val cartRequest = orderContextFlow.buildPaymentSubmitRequest()
    val response = orderContextFlow.orderVerify
    val nav = Router.get(MobPaymentNavigator::class.java)

    // Empty event values fall back to the stored context. For example, omsOrderId "" uses
    // orderVerify's omsOrderId, while a non-empty value is used as it is. The same applies to
    // traceId and tspId.
    val omsOrderIdForPayment = omsOrderId.ifEmpty { response.omsOrderId }
    val traceIDForPayment = traceId.ifEmpty { orderContextFlow.getTraceID() }
    val requestModel = RetrieveOrderRequestModel(
        pnr = cartRequest.pnr,
        lastName = cartRequest.lastName,
        tspId = tspId.ifEmpty { cartRequest.tspId },
        includeCrossSellUpsellOptions = true,
    )

    // Promotion rules are passed only when orderVerify carries payment rules and the conversion
    // does not return null.
    nav.navigateToMOBPaymentWithRetrieveOrder(
        context,
        omsOrderIdForPayment, traceIDForPayment, requestModel,
        promotionPaymentRules = response.paymentRules?.toPromotionPaymentRules(),
    )
}

/**
 * Returns null only when both paymentMethods and mpcMinCashSpend are null. An empty method list
 * still produces a rules object.
 */
private fun PaymentRules.toPromotionPaymentRules(): PromotionPaymentRules? {
    val methods = paymentMethods?.map {
        // The card bin value holds two parts separated by "-"
        val (cardBin, expiryDate) = it.cardBin?.split("-")?.let { parts ->
            parts.getOrNull(0) to parts.getOrNull(1)
        } ?: (null to null)
        PromotionPaymentRulesMethod(
            cardBinStart = cardBin,
            cardBinEnd = expiryDate,
            paymentOptionCode = it.paymentOptionCode,
        )
    }
    if (methods == null && mpcMinCashSpend == null) return null
    return PromotionPaymentRules(
        mpcMinCashSpend = mpcMinCashSpend,
        paymentMethods = methods,
    )
}

/**
 * Navigation is enabled before closing, so the gate does not outlive the booking flow.
 */
private fun exitBooking(navController: GatedNavController, activity: Activity?) {
    navController.enableNavigation()
    activity?.run {
        // Any exception thrown while closing through AppRouter is only printed, and the finally
        // block still finishes the activity.
        try {
            val appRouter = Router.get(AppRouter::class.java)
            appRouter.close(this)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            finish()
        }
    }

}

private fun finishIfNotGated(navController: GatedNavController, activity: Activity?) {
    // The gate is how timeout popups and the memory-loss start keep a back effect from closing the
    // activity underneath them.
    if (!navController.isNavigationDisabled()) {
        activity?.finish()
    }
}

private fun showMessageDialog(activity: Activity?, event: LayerEffect.ShowLoadingDialog) {
    // Activities that do not implement MessageDisplay ignore loading messages silently.
    if (activity is MessageDisplay) {
        activity.showMessage(event.title, event.content)
    }
}

private fun handleTimeoutPopup(
    event: LayerEffect.ShowTimeoutPopup,
    navController: GatedNavController,
    sharedViewModel: MainViewModel
): Boolean {
    // Only types 1 and 3 gate navigation and ask the view model to dismiss the loading dialog.
    // Other types just show the popup.
    if (event.type == 1 || event.type == 3) {
        navController.disableNavigation()
        sharedViewModel.sendIntent(LayerEvent.DismissLoadingDialog)
    }
    // The result is always true, and processLayerEvent uses it as the new timeout flag.
    return true
}
