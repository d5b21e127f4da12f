package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.fare.breakdown.BelraVexContent
import app.promotion.ui.PromotionDetailsContent
import promotion.otp.content.PromotionOtpChangeNumberContent
import promotion.otp.content.PromotionOtpSendCodeContent
import promotion.otp.content.verificationContent
import otp.OtpFieldHolder
import insurance.details.InsuranceDetailsContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.removal.RemovalContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.ChangeInsurance
import app.flight.segment.LastSegmentRoute
import app.searchpanel.helper.SearchPanelLayer
import app.searchpanel.helper.rememberSearchPanelHelper
import app.searchpanel.helper.rememberSearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.components.OtpChangeNumberRegionBottomSheet
import com.jallenex.cxmobile.tsp_aos.ui.components.TspBottomSheetLayout
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.LocalNavController
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEffect
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.LayerEvent
import app.error.FullPageErrorArgument
import error.screen.FullPageErrorScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.ui.MainViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils.SessionDialogs
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.BaggageRestriction
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.Next
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.ExtrasExpand
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.Fold
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.OpenBelraVex
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.OpenDetails
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.OpenFareCondition
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.OpenMore
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.OpenPINS
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.Refresh
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.SelectNo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.SelectYes
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.SummaryLayer
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.SummaryLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.TripSummaryViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InfoButtonState.ContactInfoButtonState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InfoButtonState.PassengerInfoButtonState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.OpenContactInformation
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.FareRulesContent
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.TellaTroContent
import com.jallenex.cxmobile.tsp_aos.ui.components.lanneTorCard.BookmarkCalsaTo
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import localization.LocalizedStrings
import torremex.TorreMexContent

/**
 * The trip summary page. It is opened with the last segment's route (null when the back stack
 * entry carries none) and hosts TripSummaryViewModel: the page body and bottom bar come from its
 * state, taps go back to it as intents, and its events (sheets, dialogs, navigation) go through
 * TripSummaryEventCollector.
 */
@Composable
fun TripSummaryScreen(segmentArgument: LastSegmentRoute?) {
    val context = LocalContext.current
    val activity = LocalActivity.current as? ComponentActivity
    val density = LocalDensity.current.density.toInt()
    val navController = LocalNavController.current
    val viewModel: TripSummaryViewModel =
        viewModel(factory = TripSummaryViewModelFactory(context.applicationContext, density, segmentArgument))
    val sharedViewModel = remember(activity) { activity?.let { ViewModelProvider(it)[MainViewModel::class.java] } }

    val state = viewModel.tripSummaryState.collectAsState()
    val inContentState = viewModel.inContentState.collectAsState()
    val belraVexState = viewModel.belraVexState.collectAsState()
    val fareConditionState = viewModel.fareConditionState.collectAsState()
    val fareRulesState = viewModel.fareRulesState.collectAsState()
    val torreMexState = viewModel.torreMexState.collectAsState()
    val bookmarkState = viewModel.earliestBookmarkCalsaToState.collectAsState()
    val removalState = viewModel.removalState.collectAsState()
    val otpSendCodeState = viewModel.sheetOtpSendCodeState.collectAsState()
    val otpVerificationState = viewModel.sheetOtpVerificationState.collectAsState()
    val otpChangeNumberState = viewModel.sheetOtpChangeNumberState.collectAsState()
    val otpRegionRefreshKey = viewModel.otpRegionRefreshKey.collectAsState()
    val promotionDetailsState = viewModel.promotionDetailsState.collectAsState()

    // One requester per passenger/contact input card, so ScrollToInputInfo can bring it into view.
    val inputInfoRequesters = remember(state.value.inputs.size) {
        List(state.value.inputs.size) { BringIntoViewRequester() }
    }
    var pendingScrollIndex by remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(pendingScrollIndex) {
        pendingScrollIndex?.let { index ->
            inputInfoRequesters.getOrNull(index)?.bringIntoView()
            pendingScrollIndex = null
        }
    }

    // Boxes filled by the sheet layouts below; the event collector reads them when an event comes.
    val bottomSheetLayoutRef = remember { ValueHolder<CXBottomSheetLayoutContentProp>() }
    val nestedBottomSheetLayoutRef = remember { ValueHolder<CXBottomSheetLayoutContentProp>() }
    val otpBottomSheetLayoutRef = remember { ValueHolder<CXBottomSheetLayoutContentProp>() }
    val nestedOtpBottomSheetLayoutRef = remember { ValueHolder<CXBottomSheetLayoutContentProp>() }
    val otpRegionBottomSheetLayoutRef = remember { ValueHolder<CXBottomSheetLayoutContentProp>() }
    val promotionDetailsLayoutRef = remember { ValueHolder<CXBottomSheetLayoutContentProp>() }
    val expressCheckoutLayoutRef = remember { ValueHolder<CXBottomSheetLayoutContentProp>() }
    var bottomSheetType by remember { mutableIntStateOf(-1) }
    var nestedBottomSheetType by remember { mutableIntStateOf(-1) }
    var otpBottomSheetType by remember { mutableIntStateOf(-1) }
    var nestedOtpBottomSheetType by remember { mutableIntStateOf(-1) }
    var showExpressCheckoutDialog by remember { mutableStateOf(false) }
    var showPromotionDetailsSheet by remember { mutableStateOf(false) }
    var showPromotionQuotaExceededDialog by remember { mutableStateOf(false) }
    var stationInfoText by remember { mutableStateOf("") }
    val otpFieldHolder = remember { OtpFieldHolder() }

    val coroutineScope = rememberCoroutineScope()
    val application = context.applicationContext as Application
    val searchPanelModule = rememberSearchPanelModule(application, coroutineScope, SearchPanelLayer.TRIP_SUMMARY)
    val searchPanelHelper = rememberSearchPanelHelper(searchPanelModule, SearchPanelLayer.TRIP_SUMMARY)

    BackHandler { viewModel.dispatchIntent(SummaryLayerAction.BackAction) }

    if (activity != null && sharedViewModel != null) {
        LaunchedEffect(viewModel) {
            viewModel.eventFlow.collect(
                TripSummaryEventCollector(
                    searchPanelHelperProvider = { searchPanelHelper },
                    bottomSheetLayoutRef = bottomSheetLayoutRef,
                    onBottomSheetTypeChange = { bottomSheetType = it },
                    activity = activity,
                    dialogBgColor = androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.5f).toArgb(),
                    sharedViewModel = sharedViewModel,
                    onShowExpressCheckoutDialog = { showExpressCheckoutDialog = it },
                    viewModel = viewModel,
                    nestedBottomSheetLayoutRef = nestedBottomSheetLayoutRef,
                    onNestBottomSheetTypeChange = { nestedBottomSheetType = it },
                    onShowPromotionDetailsSheetChange = { showPromotionDetailsSheet = it },
                    nav = navController,
                    onPendingScrollToInputInfoIndexChange = { pendingScrollIndex = it },
                    onShowPromotionQuotaExceededDialog = { showPromotionQuotaExceededDialog = it },
                    otpBottomSheetLayoutRef = otpBottomSheetLayoutRef,
                    onOtpBottomSheetTypeChange = { otpBottomSheetType = it },
                    nestedOtpBottomSheetLayoutRef = nestedOtpBottomSheetLayoutRef,
                    onNestedOtpBottomSheetTypeChange = { nestedOtpBottomSheetType = it },
                    onClearOtpCode = { otpFieldHolder.clearView() },
                    otpRegionBottomSheetLayoutRef = otpRegionBottomSheetLayoutRef,
                    onStationInfoTextChange = { stationInfoText = it },
                )
            )
        }
    }

    // Each return to the page (from the passenger and contact pages) shows the cards of what was entered there.
    LaunchedEffect(Unit) { viewModel.invokeReloadState() }
    LaunchedEffect(showExpressCheckoutDialog) {
        if (showExpressCheckoutDialog) {
            showExpressCheckoutDialog = false
            expressCheckoutLayoutRef.value?.showBottomSheet?.invoke()
        }
    }
    LaunchedEffect(showPromotionDetailsSheet) {
        if (showPromotionDetailsSheet) {
            showPromotionDetailsSheet = false
            promotionDetailsLayoutRef.value?.showBottomSheet?.invoke()
        }
    }

    // The promotion quota dialog goes through the booking host's dialog, as the search pages' does.
    LaunchedEffect(showPromotionQuotaExceededDialog) {
        if (showPromotionQuotaExceededDialog) {
            showPromotionQuotaExceededDialog = false
            MainViewModel.postEvent(
                LayerEffect.ShowErrorDialog(
                    SessionDialogs.DialogState(
                        type = SessionDialogs.DialogState.OTHER,
                        title = LocalizedStrings["tsp.mobile.searchResultPage.promotion.quota.title"],
                        description = LocalizedStrings["tsp.mobile.searchResultPage.promotion.quota.content"],
                        primaryButton = LocalizedStrings["tsp.mobile.searchResultPage.promotion.start.newSearch"],
                        primaryButtonAction = { MainViewModel.restart() },
                    )
                )
            )
        }
    }

    // A failed promotion OTP session ends the page in the generic full-page error; its button
    // returns to the book trip page.
    if (viewModel.isShowFullPageError.value) {
        FullPageErrorScreen(
            FullPageErrorArgument.default.copy(
                primaryButton = FullPageErrorArgument.Button.primary.copy(
                    action = { sharedViewModel?.sendIntent(LayerEvent.JumpToBookTripPage) }
                )
            )
        )
        return
    }

    Box(Modifier.fillMaxSize()) {
        TripSummaryImpl(
            state = state,
            inContentState = inContentState,
            tripSummaryInputInfos = inputInfoRequesters,
            title = LocalizedStrings["tsp.mobile.common.continues"],
            onInsuranceDetails = { viewModel.dispatchIntent(OpenDetails) },
            onInsuranceDismiss = { viewModel.dispatchIntent(SelectNo) },
            onCardClick = { viewModel.dispatchIntent(OpenMore) },
            onEditClick = { viewModel.dispatchIntent(SummaryLayerAction.OnEdit) },
            onInfoCardEdit = { index, info ->
                when (info) {
                    is PassengerInfoButtonState -> viewModel.dispatchIntent(OpenPINS(index, info))
                    is ContactInfoButtonState -> viewModel.dispatchIntent(OpenContactInformation(info))
                }
            },
            // The bottom bar's continue runs the submit flow (insurance, OTP, consents, order check).
            onTotalBreakdownClick = { viewModel.dispatchIntent(BaggageRestriction) },
            onBelraVexClick = { viewModel.dispatchIntent(OpenBelraVex) },
            onBackClick = { viewModel.dispatchIntent(SummaryLayerAction.BackAction) },
            onInsuranceAction = { viewModel.dispatchIntent(SelectYes) },
            onShareClick = { viewModel.dispatchIntent(SummaryLayerAction.OnShareItineraryClicked) },
            onSegmentClick = { viewModel.dispatchIntent(OpenFareCondition) },
            onPromptClick = { viewModel.dispatchIntent(SummaryLayerAction.OnBOHCheckBoxClicked) },
            onRetry = { viewModel.dispatchIntent(Refresh) },
        )

        // Main sheet: the content follows the type the event collector set before showing it.
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            isCancelable = true,
            sheetContent = {
                when (bottomSheetType) {
                    TripSummarySheetType.BELRA_VEX -> BelraVexContent(
                        belraVexState = belraVexState.value,
                        onLinkClick = { paxType, category -> viewModel.dispatchIntent(Fold(paxType, category)) },
                        onItemClick = { viewModel.dispatchIntent(ExtrasExpand(it)) },
                        onBackClick = { bottomSheetLayoutRef.value?.hideBottomSheet?.invoke() },
                    )
                    TripSummarySheetType.FARE_CONDITION -> TellaTroContent(
                        state = fareConditionState.value,
                        onFullFareRulesClick = { viewModel.dispatchIntent(com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.OnViewFullFareRules) },
                    )
                    TripSummarySheetType.BOOKMARK -> BookmarkCalsaTo(
                        state = bookmarkState.value,
                        onPositiveClick = { viewModel.dispatchIntent(com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui.ReplaceBookmarkFlight) },
                        onNegativeClick = { bottomSheetLayoutRef.value?.hideBottomSheet?.invoke() },
                    )
                    TripSummarySheetType.INSURANCE_DETAILS -> InsuranceDetailsContent(
                        state = state.value.insuranceState.insuranceDetailState,
                        onClick = { viewModel.dispatchIntent(ChangeInsurance) },
                    )
                    TripSummarySheetType.REMOVAL -> RemovalContent(removalState.value) {
                        viewModel.dispatchIntent(SummaryLayerAction.OnRemovalRemoveClicked)
                    }
                    TripSummarySheetType.ITINERARY -> TorreMexContent(
                        state = torreMexState.value,
                        onSegmentClick = { },
                        onBackClick = { bottomSheetLayoutRef.value?.hideBottomSheet?.invoke() },
                    )
                    else -> Unit
                }
            },
            content = { bottomSheetLayoutRef.value = it },
        )
        // Express checkout: once the order is ready, continue to the next stage. Ancillaries still
        // to pick lead to the seat-and-extras stage; otherwise to review and payment.
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            isCancelable = true,
            sheetContent = {
                TripSummarySingletons.lambda()
                androidx.compose.material3.Button(
                    onClick = {
                        expressCheckoutLayoutRef.value?.hideBottomSheet?.invoke()
                        viewModel.dispatchIntent(
                            Next(if (state.value.isAncillarySelectable) SummaryLayer.SEAT_AND_EXTRAS else SummaryLayer.REVIEW_AND_PAYMENT)
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) { androidx.compose.material3.Text(LocalizedStrings["tsp.mobile.common.continues"]) }
            },
            content = { expressCheckoutLayoutRef.value = it },
        )
        // Promotion details: opened when the event collector sets its flag.
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            isCancelable = true,
            sheetContent = {
                PromotionDetailsContent(
                    state = promotionDetailsState.value,
                    onOfferSelected = { viewModel.dispatchIntent(SummaryLayerAction.OnPromotionDetailsTabSelected(it)) },
                    onCtaClick = { viewModel.dispatchIntent(SummaryLayerAction.OnPromotionStartNewSearchClick) },
                )
            },
            content = { promotionDetailsLayoutRef.value = it },
        )
        // Promotion OTP sheet: send code, then verification.
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            isCancelable = true,
            onDismiss = { viewModel.dispatchIntent(SummaryLayerAction.OnOtpBottomSheetClosed) },
            sheetContent = {
                when (otpBottomSheetType) {
                    TripSummarySheetType.OTP_SEND_CODE -> PromotionOtpSendCodeContent(
                        state = otpSendCodeState.value,
                        onSendClick = { viewModel.dispatchIntent(SummaryLayerAction.OnOtpSendCodeClick) },
                    )
                    TripSummarySheetType.OTP_VERIFICATION -> verificationContent(
                        state = otpVerificationState.value,
                        onCodeChanged = { viewModel.dispatchIntent(SummaryLayerAction.OnOtpCodeChange(it)) },
                        onVerify = { viewModel.dispatchIntent(SummaryLayerAction.OnOtpCompleted(it)) },
                        onResend = { viewModel.dispatchIntent(SummaryLayerAction.OnOtpResendCodeClick) },
                        onTryDifferentNumber = { viewModel.dispatchIntent(SummaryLayerAction.OnOtpTryDifferentPhoneNumberClick) },
                        otpFieldHolder = otpFieldHolder,
                    )
                    else -> Unit
                }
            },
            content = { otpBottomSheetLayoutRef.value = it },
        )
        // Change-number sheet above the OTP sheet.
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            isCancelable = true,
            sheetContent = {
                if (nestedOtpBottomSheetType == TripSummarySheetType.OTP_CHANGE_NUMBER) {
                    PromotionOtpChangeNumberContent(
                        state = otpChangeNumberState.value,
                        onConfirmClick = { viewModel.dispatchIntent(SummaryLayerAction.OnOtpChangeNumberContinueClick) },
                        onValueChanged = { type, value -> viewModel.dispatchIntent(SummaryLayerAction.OnOtpChangeNumberInputChanged(type, value)) },
                        onDropDownSelected = { viewModel.dispatchIntent(SummaryLayerAction.OnOtpChangeNumberRegionDropDownClick) },
                        onClearErrorMessage = { viewModel.dispatchIntent(SummaryLayerAction.OnOtpChangeNumberClearErrorMessage(it)) },
                        onFieldUnfocused = { viewModel.dispatchIntent(SummaryLayerAction.OnOtpChangeNumberCheckInputValidation(it)) },
                    )
                }
            },
            content = { nestedOtpBottomSheetLayoutRef.value = it },
        )
        // Region drop-down of the change-number form; it publishes its show/hide handle.
        OtpChangeNumberRegionBottomSheet(
            state = otpChangeNumberState,
            index = otpRegionRefreshKey.value,
            activity = activity,
            onSelected = { code, region ->
                viewModel.dispatchIntent(SummaryLayerAction.OnOtpChangeNumberRegionSelected(code, region))
                otpRegionBottomSheetLayoutRef.value?.hideBottomSheet?.invoke()
            },
            content = { otpRegionBottomSheetLayoutRef.value = this },
            onCollapse = { },
        )
        // Nested sheet: stacks above the main one (fare rules, station info).
        TspBottomSheetLayout(
            modifier = Modifier.fillMaxWidth(),
            isCancelable = true,
            sheetContent = {
                when (nestedBottomSheetType) {
                    TripSummarySheetType.FARE_RULES -> FareRulesContent(state = fareRulesState.value)
                    else -> androidx.compose.material3.Text(stationInfoText)
                }
            },
            content = { nestedBottomSheetLayoutRef.value = it },
        )
    }
}

/** Sheet content types set through the event collector's type callbacks. */
object TripSummarySheetType {
    const val BELRA_VEX = 0
    const val FARE_CONDITION = 1
    // invokeAndShowBottomSheet opens type 2 from the bookmark toast's action.
    const val BOOKMARK = 2
    const val ITINERARY = 3
    const val INSURANCE_DETAILS = 4
    const val REMOVAL = 5
    const val FARE_RULES = 0
    const val STATION_INFO = 1
    const val OTP_SEND_CODE = 0
    const val OTP_VERIFICATION = 1
    const val OTP_CHANGE_NUMBER = 0
}
