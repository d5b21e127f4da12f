/*
 * Renders a screen that shows a passenger's digital voucher upgrade request and lets the user
 * cancel it. DigitalVoucherPage sets up the system bars and hosts the scrolling content.
 * DigitalVoucherPageContent reads eligibility, error text and passenger data from
 * CancelUpgradeViewModel and builds the passenger cards, the next-step rows, and either the cancel
 * button or the ineligible reason. Cancelling runs in this order: the button toggles the sheet,
 * confirming goes through ServiceCallHelper, and the status is set to CANCELING before
 * cancelDigitalVoucherUpgrade starts. While the status is CANCELING, the guard functions stop the
 * sheet from being dismissed. The listener then finishes the screen on success, or hands error
 * texts to setError on failure.
 */
package com.jallenex.mobile.olss.mmb.digitalVoucher.compose.views

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api3.NetworkCallback
import navigation.BookingDetailRoute
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.CancelDigitalVoucherUpgradeResponseModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryCtaButton
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import app.log2.logDebug
import retrofit2.Response
import app.session.PassengerBookingManager
import app.voucher.CancelState
import app.voucher.CancelUpgradeViewModel
import app.voucher.EligibilityStatus
import app.voucher.SheetVisibility

/**
 * Outer screen entry point. It makes the status and navigation bars white with dark icons, then
 * puts the whole content inside one vertically scrolling white box, so the cards and next steps
 * scroll together.
 */
@Composable
fun DigitalVoucherPage(
    viewModel: CancelUpgradeViewModel = viewModel()
) {
    val context = LocalContext.current
    val view = LocalView.current
    // The safe cast leaves activity, window and the insets controller null when the composable is
    // hosted by a plain Context. The bar styling below is then skipped through the safe calls and
    // does not crash.
    val activity = context as? Activity
    val window = activity?.window
    // The controller is remembered so it is built once per composition rather than on every
    // recomposition. It is tied to the window and view captured at that time.
    val insetsController = remember {
        window?.let { WindowCompat.getInsetsController(it, view) }
    }

    // The Unit key makes this effect run once, when the page first enters composition. The
    // light-appearance flags ask for dark bar icons, so they stay visible against the white bar
    // colour set just before.
    LaunchedEffect(Unit) {
        val statusBarColor = ContextCompat.getColor(context, UiComponentR.color.cx_white)
        val navigationBarColor = ContextCompat.getColor(context, UiComponentR.color.cx_white)
        window?.statusBarColor = statusBarColor
        window?.navigationBarColor = navigationBarColor
        insetsController?.setAppearanceLightStatusBars(true)
        insetsController?.setAppearanceLightNavigationBars(true)
    }

    // The scroll modifier sits on this outer box, so the inner column must not add its own
    // vertical scroll. Nesting two scrollers in the same direction would fail at measure time.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(UiComponentR.color.cx_white)),
        contentAlignment = Alignment.Center
    ) {
        DigitalVoucherPageContent(viewModel = viewModel)
    }
}

/**
 * Main page body. Each collected flow triggers recomposition when its value changes. The error
 * banner, the passenger cards and the cancel area all depend on those values.
 */
@Composable
fun DigitalVoucherPageContent(
    viewModel: CancelUpgradeViewModel = viewModel(),
    context: Context = LocalContext.current
) {
    // The three error flows are read separately: the banner appears only when errorMessage is
    // non-null. The title and link are passed through as they are and may themselves be null.
    val eligibilityStatus by viewModel.eligibilityStatus.collectAsState()
    val errorMessage by viewModel.errorMessage.collectAsState()
    val errorTitle by viewModel.errorTitle.collectAsState()
    val errorLink by viewModel.errorLink.collectAsState()

    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = 26.dp)
            .background(colorResource(UiComponentR.color.cx_white))
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // The back arrow finishes the hosting Activity directly. If the context is not an
        // Activity, the tap does nothing.
        Image(
            painter = painterResource(UiComponentR.drawable.icon_lrp_general_back),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .clickable { (context as? Activity)?.finish() }
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.page.title"),
            color = colorResource(R.color.digital_voucher_page_primary_color),
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            lineHeight = 32.sp
        )

        // The banner's link runs navigateToVoucherIfReady. That function only acts when the view
        // model reports a checked-in passenger.
        errorMessage?.let { message ->
            Spacer(modifier = Modifier.height(16.dp))
            LumiMessageView(
                preset = LumiMessageViewPreset.error,
                message = message,
                title = errorTitle,
                link = errorLink,
                onLinkClick = { navigateToVoucherIfReady(viewModel, context) }
            )
        }

        // When paxCardInfos is null or empty, no cards are drawn and the page goes straight to the
        // next-steps title. Tapping a card passes that passenger's id to selectPassenger.
        viewModel.paxCardInfos?.forEach { passenger ->
            Spacer(modifier = Modifier.height(16.dp))
            DigitalVoucherPageCard(
                passenger = passenger,
                viewModel = viewModel,
                onPassengerSelected = { viewModel.selectPassenger(it) }
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorNextStepsTitle"),
            color = colorResource(R.color.digital_voucher_page_primary_color),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            lineHeight = 30.sp
        )

        Spacer(modifier = Modifier.height(16.dp))

        NextStepRow(R.drawable.icon_digital_voucher_upgrade_next_step_check_status, "mmb.digitalVoucher.page.checkForStatus")

        Spacer(modifier = Modifier.height(24.dp))

        NextStepRow(R.drawable.icon_digital_voucher_upgrade_next_step_wait_email, "mmb.digitalVoucher.page.waitForEmail")

        Spacer(modifier = Modifier.height(24.dp))

        NextStepRow(R.drawable.icon_digital_voucher_upgrade_next_step_at_airport, "mmb.digitalVoucher.page.atTheAirport")

        Spacer(modifier = Modifier.height(32.dp))

        // The cancel button and its confirmation sheet exist only for ELIGIBLE. Any other status,
        // including a null value, shows the ineligible reason row instead.
        if (EligibilityStatus.ELIGIBLE == eligibilityStatus) {
            CancelButton(viewModel = viewModel)
            CancelRequestBottomSheet(viewModel = viewModel)
        } else {
            IneligibleReasonRow(viewModel = viewModel)
        }

        // The request-details sheet is composed whatever the eligibility is. Closing it asks the
        // view model to reload the voucher.
        DigitalVoucherRequestDetailsBottomSheet(
            viewModel = viewModel,
            onDismiss = { viewModel.reloadVoucher() }
        )
    }
}

/**
 * One card per passenger. The flight line comes from the shared view model, so it is the same on
 * every card, while the name and cabin rows read this passenger's voucher request.
 */
@Composable
fun DigitalVoucherPageCard(
    passenger: BookingSegmentPassenger,
    viewModel: CancelUpgradeViewModel,
    onPassengerSelected: (String) -> Unit
) {
    // Remembering the interaction source keeps it stable across recompositions. With indication
    // set to null, the tap still registers but shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current

    // The whole card is the click target. The click reports passenger.passengerId and leaves it to
    // the caller to decide what selection means.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null // 禁用全局水波纹
            ) { onPassengerSelected(passenger.passengerId) },
        shape = RoundedCornerShape(8.dp),
        border = null,
        elevation = 4.dp
    ) {
        Column {
            CardHeaderColumn()

            FlightInfoRow(viewModel = viewModel)

            PaxNameRow(passenger)

            Divider(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 13.dp),
                color = colorResource(R.color.digital_voucher_page_card_border_color),
                thickness = 1.dp
            )

            CabinClassRow(passenger = passenger)
        }
    }
}

@Composable
fun CardHeaderColumn() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.digital_voucher_page_card_bg_color)
    ) { Column(modifier = Modifier) {} }
}

/**
 * Opens the confirmation sheet. toggleBottomSheet is the same switch the sheet's close paths use,
 * so this button flips the visibility held in the view model.
 */
@Composable
fun CancelButton(viewModel: CancelUpgradeViewModel = viewModel()) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        SecondaryCtaButton(
            modifier = Modifier.fillMaxWidth(),
            text = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorCancel"),
            onClick = { viewModel.toggleBottomSheet() }
        )
    }
}

/**
 * Shown in place of the cancel button when the request is not eligible. The text comes straight
 * from viewModel.ineligibleReasonMessage.
 */
@Composable
fun IneligibleReasonRow(viewModel: CancelUpgradeViewModel = viewModel()) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = colorResource(R.color.digital_voucher_page_ineligible_bg_color)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_upgrade_msg_reminder),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = viewModel.ineligibleReasonMessage,
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                color = colorResource(R.color.digital_voucher_page_primary_color),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
                lineHeight = 18.sp
            )
        }
    }
}

/**
 * Shows the passenger icon and name. The name prefers the voucher request's displayName and falls
 * back to the passenger's own displayName only when the former is null.
 */
@Composable
fun PaxNameRow(passenger: BookingSegmentPassenger) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 13.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 乘客图标
        Image(
            painter = painterResource(R.drawable.ic_upgrade_details_pax),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )

        Spacer(modifier = Modifier.width(10.dp))

        // 乘客姓名
        val passengerName = passenger.digitalVoucherRequest.displayName ?: passenger.displayName
        Text(
            text = passengerName,
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = colorResource(R.color.digital_voucher_page_primary_color),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            lineHeight = 22.sp
        )
    }
}

/**
 * Handles the error banner's link. When no passenger is checked in, it does nothing. Otherwise it
 * lines up the shared PassengerBookingManager with the selected journey, opens the cancel check-in
 * flow and closes this screen.
 */
fun navigateToVoucherIfReady(viewModel: CancelUpgradeViewModel, context: Context) {
    if (viewModel.hasCheckedInPassenger()) {
        val selectedJourneyId = viewModel.getJourneyId()
        val manager = PassengerBookingManager.getInstance()
        // withJourneyId is called only when getJourneyId3 differs from the selected id. The routed
        // screen is given the same id that the manager now holds.
        if (manager.getJourneyId3() != selectedJourneyId) {
            manager.withJourneyId(selectedJourneyId)
        }
        // The route starts first and the current Activity is finished after it, so the user lands
        // on the check-in cancellation rather than back here.
        Router.get(BookingDetailRoute::class.java).openOlciCancelCheckIn(context, selectedJourneyId)
        (context as? Activity)?.finish()
    }
}

/**
 * Confirmation sheet for cancelling the upgrade. It is in composition only while bottomStatus is
 * SHOW. While cancelStatus is CANCELING, every user path to close it is blocked, so the request
 * cannot be abandoned halfway through.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelRequestBottomSheet(
    viewModel: CancelUpgradeViewModel = viewModel(),
    context: Context = LocalContext.current
) {
    val cancelStatus by viewModel.cancelStatus.collectAsState()
    val state by viewModel.bottomStatus.collectAsState()
    // Derived on each recomposition. It drives the loading state of both buttons and the dismissal
    // guards below.
    val isCanceling = cancelStatus == CancelState.CANCELING

    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded opens the sheet fully in one step. confirmValueChange rejects a move
    // to Hidden when shouldPreventHide returns true, so swipes cannot close the sheet mid-request.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        // Keep the sheet open while the cancellation is in progress
        confirmValueChange = { !shouldPreventHide(isCanceling, it) }
    )

    // Visibility comes from the view model's state and not from sheetState. Leaving SHOW removes
    // the sheet from composition.
    if (state == SheetVisibility.SHOW) {
        // onDismissRequest covers outside taps and back presses. It goes through
        // cancelIfNotCanceling, so these are ignored while a cancellation is running.
        ModalBottomSheet(
            onDismissRequest = { cancelIfNotCanceling(isCanceling, viewModel) },
            modifier = Modifier.wrapContentHeight(),
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            dragHandle = { CustomDragHandle() },
            content = {
                CancelRequestBottomSheetContent(
                    isCanceling = isCanceling,
                    onConfirm = { confirmCancelUpgrade(context, viewModel) },
                    onClose = { hideSheetIfNotCanceling(isCanceling, scope, sheetState, viewModel) }
                )
            }
        )
    }
}

/**
 * Toggles the sheet only when no cancellation is in flight. For example, with isCanceling true a
 * back press leaves the visibility unchanged.
 */
fun cancelIfNotCanceling(isCanceling: Boolean, viewModel: CancelUpgradeViewModel) {
    if (!isCanceling) {
        viewModel.toggleBottomSheet()
    }
}

/**
 * Starts the cancel request through ServiceCallHelper. The view model call is made only from
 * onServiceFinished.
 */
fun confirmCancelUpgrade(context: Context, viewModel: CancelUpgradeViewModel) {
    ServiceCallHelper.callService(context, object : ServiceCallHelper.ServiceCallbacks {
        override fun onServiceFinished() {
            // The status is set before the request starts, so the buttons show loading and the
            // dismissal guards are active before any response can arrive.
            viewModel.setCancelStatus(CancelState.CANCELING)
            viewModel.cancelDigitalVoucherUpgrade(context, createCancelCallback(context, viewModel))
        }
    })
}

/**
 * Close-button handler. It animates the sheet out first and only then flips the view-model
 * visibility. Flipping it first would remove the sheet from composition without the hide
 * animation.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetIfNotCanceling(
    isCanceling: Boolean,
    scope: CoroutineScope,
    sheetState: SheetState,
    viewModel: CancelUpgradeViewModel
) {
    if (!isCanceling) {
        // hide() suspends until the animation ends, so it needs a coroutine scope tied to the
        // composition.
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            // invokeOnCompletion also runs if the hide coroutine is cancelled. The visibility
            // check means the toggle happens only when the sheet actually ended up hidden.
            if (!sheetState.isVisible) {
                viewModel.toggleBottomSheet()
            }
        }
    }
}

/**
 * True only for the combination of an active cancellation and a move to Hidden. For example,
 * (true, Hidden) returns true and blocks the change, while (false, Hidden) and (true, Expanded)
 * both return false.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun shouldPreventHide(isCanceling: Boolean, newState: SheetValue): Boolean {
    return isCanceling && newState == SheetValue.Hidden
}

/**
 * Listener for the cancel request. Both outcomes first dismiss the confirmation sheet through the
 * view model. Success then replaces this screen, and failure turns the server error into banner
 * texts.
 */
private fun createCancelCallback(
    context: Context,
    viewModel: CancelUpgradeViewModel
): NetworkCallback.ResultListener<CancelDigitalVoucherUpgradeResponseModel> =
    object : NetworkCallback.ResultListener<CancelDigitalVoucherUpgradeResponseModel> {
        // Only logs here. The loading state shown in the sheet comes from cancelStatus, not from
        // this callback.
        override fun hideLoading() {
            this.logDebug("DigitalVoucher - onBeforeHandling")
        }

        // On success the sheet is dismissed, then, if the context is an Activity, the current
        // screen is finished. The success-banner intent built by the view model is then started
        // from that same Activity.
        override fun onSuccess(response: Response<CancelDigitalVoucherUpgradeResponseModel>) {
            viewModel.dismissCancelSheet()
            val activity = context as? Activity
            if (activity != null) {
                activity.finish()
                activity.startActivity(viewModel.buildSuccessBannerIntent(activity))
            }
        }

        // Only the first error's code is examined. A missing error model or an empty list gives
        // null and falls into the generic branch.
        override fun onError(serviceFailedModel: ApiServiceFailure) {
            viewModel.dismissCancelSheet()

            val errorCode = serviceFailedModel.coreRetrofitErrorModel?.errors?.firstOrNull()?.code

            // SEGMENT_CHECKED_IN chooses the checked-in message together with a link. The banner
            // turns that link into navigateToVoucherIfReady. Any other code gets the generic
            // server message, the same title and no link.
            val message: String
            val title: String
            val link: String?

            if (errorCode == "SEGMENT_CHECKED_IN") {
                message = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.cancellationFailedCheckedInContent")
                title = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.cancellationFailedTitle")
                link = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.cancelCheckInLinkTitle")
            } else {
                message = LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
                title = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.cancellationFailedTitle")
                link = null
            }

            // The page reads errorMessage, errorTitle and errorLink from the view model to decide
            // whether to show its banner.
            viewModel.setError(message, title, link)
        }
    }

/**
 * Stateless sheet body. Both button actions come from the caller, and isCanceling is the only
 * input that changes how it looks.
 */
@Composable
fun CancelRequestBottomSheetContent(
    isCanceling: Boolean,
    onConfirm: () -> Unit,
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(colorResource(UiComponentR.color.cx_white))
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 16.dp)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorCancel"),
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = colorResource(R.color.digital_voucher_page_primary_color),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            lineHeight = 26.sp
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorOnRequestCancelReminder"),
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = colorResource(R.color.digital_voucher_page_primary_color),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
            lineHeight = 22.sp
        )

        Spacer(modifier = Modifier.height(24.dp))

        // While isCanceling is true, the confirm button shows its loading state. onConfirm is
        // passed through unchanged.
        PrimaryCtaButton(
            modifier = Modifier.fillMaxWidth(),
            isLoading = isCanceling,
            text = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorOnRequestCancelConfirm"),
            onClick = onConfirm
        )

        Spacer(modifier = Modifier.height(16.dp))

        // During a cancellation the back button switches to the DISABLE theme and also shows
        // loading. The close handler behind it still checks isCanceling on its own.
        CXCtaButton(
            modifier = Modifier.fillMaxWidth(),
            theme = if (isCanceling) ButtonTheme.DISABLE else ButtonTheme.SECONDARY,
            isLoading = isCanceling,
            text = LocalizedStrings.getLocalizedString("common.takeMeBack"),
            onClick = onClose,
        )
    }
}

/**
 * One next-step line: a 74dp icon followed by the text that LocalizedStrings resolves for textKey.
 */
@Composable
fun NextStepRow(iconRes: Int, textKey: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(74.dp)
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = LocalizedStrings.getLocalizedString(textKey),
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = colorResource(R.color.digital_voucher_page_primary_color),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            lineHeight = 22.sp
        )
    }
}

/**
 * Shows the original and upgraded cabins as "from → to". Each cabin code is turned into a label
 * through the classSelector lookup and into a colour through getCabinClassColor.
 */
@Composable
fun CabinClassRow(passenger: BookingSegmentPassenger) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both colours are resolved from the raw cabin codes on the voucher request, before the
        // label lookup below.
        val originalCabinClass = getCabinClassColor(passenger.digitalVoucherRequest.originalCabinClass)
        val upgradeCabinClass = getCabinClassColor(passenger.digitalVoucherRequest.upgradeCabinClass)
        // findValueMatching is given the classSelector prefix and the cabin code. The same pair of
        // inputs is used for the upgrade cabin further down.
        Text(
            text = LocalizedStrings.findValueMatching("mmb.frmMmbFlightDetails.classSelector", passenger.digitalVoucherRequest.originalCabinClass),
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = originalCabinClass,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_bold)),
            lineHeight = 20.sp
        )

        Spacer(modifier = Modifier.width(10.dp))

        // 箭头图标
        Image(
            painter = painterResource(R.drawable.ic_upgrade_details_arrow),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )

        Spacer(modifier = Modifier.width(10.dp))

        // Cabin Class
        Text(
            text = LocalizedStrings.findValueMatching("mmb.frmMmbFlightDetails.classSelector", passenger.digitalVoucherRequest.upgradeCabinClass),
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = upgradeCabinClass,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_bold)),
            lineHeight = 20.sp
        )
    }
}

/**
 * Maps a cabin code to a colour resource. For example, "J" and "C" both give
 * digital_voucher_page_bus_color. "Y", unknown codes and null all give
 * digital_voucher_page_eco_color.
 */
@Composable
fun getCabinClassColor(cabinClass: String?): Color {
    return when (cabinClass) {
        "F" -> colorResource(R.color.digital_voucher_page_first_color)
        "C", "J" -> colorResource(R.color.digital_voucher_page_bus_color)
        "W" -> colorResource(R.color.digital_voucher_page_pey_color)
        "Y" -> colorResource(R.color.digital_voucher_page_eco_color)
        else -> colorResource(R.color.digital_voucher_page_eco_color)
    }
}

/**
 * Flight summary shared by every card. The date and carrier are on the left, a thin divider sits
 * between them, and the origin-to-destination group is pushed to the right edge.
 */
@Composable
fun FlightInfoRow(viewModel: CancelUpgradeViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 13.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 航班图标
        Image(
            painter = painterResource(R.drawable.ic_upgrade_details_flight),
            contentDescription = null,
            modifier = Modifier.wrapContentSize()
        )

        Spacer(modifier = Modifier.width(10.dp))

        // 出发日期
        Text(
            text = viewModel.getDepartureDate(),
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = colorResource(R.color.digital_voucher_page_primary_color),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            lineHeight = 22.sp
        )

        // The 1dp by 15dp box acts as a vertical separator between the date and the carrier name.
        Spacer(modifier = Modifier.width(5.dp))

        // 分隔线
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(15.dp)
                .background(colorResource(R.color.digital_voucher_page_card_border_color))
        )

        Spacer(modifier = Modifier.width(5.dp))

        // 航空公司名称
        Text(
            text = viewModel.getCarrierName(),
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = colorResource(R.color.digital_voucher_page_primary_color),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            lineHeight = 22.sp
        )

        // The weighted spacer takes all the leftover width, so the route group always ends at the
        // right padding however long the date and carrier texts are.
        Spacer(modifier = Modifier.weight(1f))

        // The nested row keeps origin, "to" and destination together as one block, so the weighted
        // spacer moves them as a unit.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 出发机场
            Text(
                text = viewModel.getOriginCity(),
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                color = colorResource(R.color.digital_voucher_page_third_color),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_bold)),
                lineHeight = 22.sp
            )

            // 中间连接词
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = LocalizedStrings.getLocalizedString("mmb.digitalVoucher.page.airportTo"),
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                color = colorResource(R.color.digital_voucher_page_primary_color),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
                lineHeight = 14.sp
            )

            // 目的地机场
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = viewModel.getDestinationCity(),
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                color = colorResource(R.color.digital_voucher_page_third_color),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_bold)),
                lineHeight = 22.sp
            )
        }
    }
}

/**
 * Replaces the sheet's default drag handle with a white full-width strip that holds a centred
 * pill.
 */
@Composable
fun CustomDragHandle() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(UiComponentR.color.cx_white))
    ) {
        // The pill is 48dp by 4dp with 2dp corners, so its ends are fully rounded. It is centred
        // by its own alignment inside the column.
        Box(
            modifier = Modifier
                .padding(top = 4.dp, bottom = 8.dp)
                .height(4.dp)
                .width(48.dp)
                .background(
                    colorResource(R.color.digital_voucher_bottom_sheet_drag_color),
                    RoundedCornerShape(2.dp)
                )
                .align(Alignment.CenterHorizontally)
        )
    }
}
