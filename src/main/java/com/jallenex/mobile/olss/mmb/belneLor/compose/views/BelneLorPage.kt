/*
 * Renders a screen listing each passenger's cabin change on one journey, then either offers to
 * cancel it or shows why that isn't possible, depending on the view model's eligibility status.
 * Observable values from BelneLorCancelViewModel are collected with collectAsState, so the
 * composables recompose when they change. User actions go back into the view model. The page
 * cancel button, the sheet's take-me-back button and sheet dismissal all call toggleBottomSheet.
 * Confirming in the sheet runs ServiceCallHelper.callService with a CancelRequestCallback, which
 * sets CANCELING and starts cancelBelneLor. The response callback then leaves the screen or posts
 * an error, and that error appears at the top of the page. Buttons are CXCtaButton views embedded
 * with AndroidView and rebound on every update pass.
 */
package com.jallenex.mobile.olss.mmb.belneLor.compose.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import app.session.PassengerBookingManager
import localization.LocalizedStrings
import app.belnelor.BelneLorCancelViewModel
import app.belnelor.BottomSheetStatus
import app.belnelor.CancelStatus
import app.belnelor.EligibilityStatus

/**
 * -- Main Composables --
 */

@Composable

fun BelneLorPage(viewModel: BelneLorCancelViewModel = viewModel()) {

    // verticalScroll gives the content an unbounded maximum height, so nothing inside
    // PaxBelneLorContent can rely on filling the screen height. The system-bar padding keeps the
    // back arrow clear of the status bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {
        Column {
            // The same view model instance is handed down, so the content, cards, buttons and
            // sheet all read and write one shared state.
            PaxBelneLorContent(viewModel)
        }
    }


}


/**
 * Lays out, top to bottom: back arrow, title, an optional error message, one card per passenger,
 * two fixed next-step rows, then either the cancel controls or the ineligible reason. The context
 * defaults to the composition's LocalContext and is used both to leave the screen and to start
 * service calls.
 */
@Composable
fun PaxBelneLorContent(
    viewModel: BelneLorCancelViewModel = viewModel(), context: Context = LocalContext.current
) {
    // Reading .value of these four states inside this composable subscribes it, so a new error or
    // eligibility value redraws the page.
    val errorMessage = viewModel.errorMessage.collectAsState()
    val errorTitle = viewModel.errorTitle.collectAsState()
    val errorClickable = viewModel.errorLink.collectAsState()
    val eligibilityStatus = viewModel.eligibilityStatus.collectAsState()

    Column (modifier = Modifier.padding(horizontal = 26.dp)) {
        Image(
            painter = painterResource(id = UiComponentR.drawable.icon_lrp_general_back),
            contentDescription = null,
            modifier = Modifier.size(20.dp).clickable {
                // This finishes the hosting activity only when the context is an Activity. Any
                // other context makes the tap do nothing.
                finishActivity(context)
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorTitle"),
            color = Color(0xFF2D2D2D),
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            fontSize = 24.sp,
            lineHeight = 32.sp
        )

        // The whole error block exists only while errorMessage is non-null. Title and link are
        // passed as they are and may each be null. A tap on the link goes to
        // openOlciCancelCheckIn, which does nothing unless the view model reports checked-in
        // passengers.
        errorMessage.value?.let {
            Spacer(modifier = Modifier.height(16.dp))
            LumiMessageView(
                preset = LumiMessageViewPreset.error,
                message = it,
                title = errorTitle.value,
                link = errorClickable.value,
                onLinkClick = {
                    openOlciCancelCheckIn(viewModel, context)
                }
            )
        }

        // A null list renders no cards. Each passenger gets a 32dp gap above its card.
        viewModel.paxUpgradeCarInfos?.forEach { passenger ->
            Spacer(modifier = Modifier.height(32.dp))
            PaxBelneLorCard(passenger, viewModel)
        }

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorNextStepsTitle"),
            color = Color(0xFF2D2D2D),
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            fontSize = 20.sp,
            lineHeight = 30.sp
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_step_upgrade),
                contentDescription = null,
                modifier = Modifier.size(74.dp)
            )

            Spacer(modifier = Modifier.width(16.dp))

            Text(
                text = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorNextStep1"),
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                color = Color(0xFF2D2D2D),
                fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
                fontSize = 14.sp,
                lineHeight = 22.sp
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_upgrade_step_counter),
                contentDescription = null,
                modifier = Modifier.size(74.dp)
            )

            Spacer(modifier = Modifier.width(16.dp))

            Text(
                text = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorNextStep2"),
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                color = Color(0xFF2D2D2D),
                fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
                fontSize = 14.sp,
                lineHeight = 22.sp
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // Only ELIGIBLE shows the cancel controls. Every other status value falls through to the
        // ineligible-reason panel.
        if (eligibilityStatus.value == EligibilityStatus.ELIGIBLE) {
            CancelButton(viewModel)
            // The sheet host is composed in the eligible branch only, so the confirm flow can't be
            // opened when the status isn't ELIGIBLE. It draws nothing until bottomStatus becomes
            // SHOW.
            CancelRequestBottomSheet(viewModel)
        } else {
            IneligibleReason(viewModel)
        }

        Spacer(modifier = Modifier.height(44.dp))
    }
}

/**
 * Wraps one passenger's details in a rounded card with a thin light border.
 */
@Composable
fun PaxBelneLorCard(passenger: BookingSegmentPassenger, viewModel: BelneLorCancelViewModel) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, Color(0xFFE6E7E8))
    ) {
        PaxUpgradeCardContent(viewModel, passenger)
    }
}

/**
 * Builds three rows: the flight, the passenger name, and the class change. Date, carrier and
 * cities come from the view model, so they are the same on every passenger's card. Only the name
 * and the two class labels vary per passenger.
 */
@Composable
private fun PaxUpgradeCardContent(viewModel: BelneLorCancelViewModel,  passenger: BookingSegmentPassenger) {
    val textGrey = Color(0xFFE6E7E8)
    val textPrimary = Color(0xFF2D2D2D)
    val textPrimary2 = Color(0xFF367878)

    val regular = FontFamily(Font(UiComponentR.font.gt_walsheim_regular))
    val bold = FontFamily(Font(UiComponentR.font.gt_walsheim_bold))

    val semiBold = FontFamily(Font(UiComponentR.font.cathay_sans_bold))
    Column {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFF6F4EF)
        ) {}

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 13.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_upgrade_details_flight),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = viewModel.departureDate,
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                color = textPrimary,
                fontFamily = regular
            )

            Spacer(modifier = Modifier.width(5.dp))
            // This 1dp by 15dp box is a vertical separator line between the date and the carrier
            // name.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(15.dp)
                    .background(textGrey)
            )
            Spacer(modifier = Modifier.width(5.dp))

            Text(
                text = viewModel.carrierName,
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                color = textPrimary,
                fontFamily = regular
            )

            // The weighted spacer takes all leftover row width, which pushes the
            // origin-to-destination group to the trailing edge.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = viewModel.originCity,
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    fontSize = 14.sp,
                    lineHeight = 22.sp,
                    color = textPrimary2,
                    fontFamily = bold
                )
                Spacer(
                    modifier = Modifier.width(
                        4.dp
                    )
                )
                Text(
                    text = "to",
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    fontSize = 14.sp,
                    lineHeight = 14.sp,
                    color = textPrimary,
                    fontFamily = regular
                )
                Spacer(
                    modifier = Modifier.width(
                        4.dp
                    )
                )

                Text(
                    text = viewModel.destinationCity,
                    modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                    fontSize = 14.sp,
                    lineHeight = 22.sp,
                    color = textPrimary2,
                    fontFamily = bold
                )
            }
        }


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 13.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_upgrade_details_pax),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = passenger.displayName,
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                color = textPrimary,
                fontFamily = regular
            )
        }
        Divider(
            color = textGrey,
            thickness = 1.dp,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 13.dp)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label comes from LocalizedStrings.findValueMatching with the classSelector key
            // and the passenger's belneLorInfo.fromSubclass. The target label below uses the same
            // key with nextCabinClass.
            Text(
                text = LocalizedStrings.findValueMatching(
                    "mmb.frmMmbFlightDetails.classSelector",
                    passenger.belneLorInfo.fromSubclass
                ),
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                fontSize = 14.sp,
                lineHeight = 20.sp,
                color = Color(0xFF005D63),
                fontFamily = semiBold
            )

            Spacer(modifier = Modifier.width(10.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_upgrade_details_arrow),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = LocalizedStrings.findValueMatching(
                    "mmb.frmMmbFlightDetails.classSelector",
                    passenger.nextCabinClass
                ),
                modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                fontSize = 14.sp,
                lineHeight = 20.sp,
                color = Color(0xFF35718D),
                fontFamily = semiBold
            )
        }

    }
}

/**
 * Hosts the page-level cancel button. It only opens the confirmation sheet; it makes no service
 * call itself.
 */
@Composable
fun CancelButton(viewModel: BelneLorCancelViewModel = viewModel()) {
    Row (
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        // The factory creates the CXCtaButton once for this AndroidView. The update block runs
        // after that and again whenever state read inside it changes, reapplying text, theme and
        // listener.
        AndroidView(
            factory = {
                CXCtaButton(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            update = { button ->
                bindCancelButton(viewModel, button)
            }
        )
    }
}

/**
 * The modal sheet is composed only while bottomStatus is SHOW. Swiping it away or tapping outside
 * calls onBottomSheetDismiss, which uses the same toggleBottomSheet as the two buttons. Setting
 * dragHandle to null removes the default handle, and the sheet state is remembered across
 * recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelRequestBottomSheet(
    viewModel: BelneLorCancelViewModel = viewModel(),
    context: Context = LocalContext.current
) {
    val sheetState = rememberModalBottomSheetState()
    val cancelStatus = viewModel.cancelStatus.collectAsState()
    val bottomSheetStatus = viewModel.bottomStatus.collectAsState()
    if (bottomSheetStatus.value == BottomSheetStatus.SHOW) {
        ModalBottomSheet(
            onDismissRequest = {
                onBottomSheetDismiss(viewModel)
            },
            modifier = Modifier.wrapContentHeight(),
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            dragHandle = null
        ) {
            // The State object itself, not its current value, is passed down. Each AndroidView
            // update block reads cancelStatus.value directly, so it re-runs when the status
            // changes.
            CancelRequestBottomSheetContent(cancelStatus,context,viewModel)
        }
    }
}

/**
 * -- Components / Item Composables --
 */

@Composable
fun IneligibleReason(viewModel: BelneLorCancelViewModel = viewModel()) {
    // Shows the view model's ineligibleReasonMessage in a rounded, tinted panel in place of the
    // cancel controls.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = Color(0xFFF7F6F1)
    ) {
        IneligibleReasonContent(viewModel)
    }
}

@Composable
private fun IneligibleReasonContent(viewModel: BelneLorCancelViewModel) {
    // The icon and the message sit side by side. The text takes the remaining width and wraps onto
    // more lines for long reasons.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_upgrade_msg_reminder),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .wrapContentHeight(Alignment.Top)
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = viewModel.ineligibleReasonMessage,
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = Color(0xFF2D2D2D),
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
    }
}

/**
 * Draws the sheet body: a title, a reminder text, then a confirm button and a take-me-back button
 * stacked at full width. Both buttons receive the cancel status as State, so they react while a
 * request is in flight.
 */
@Composable
private fun CancelRequestBottomSheetContent(
    cancelStatus: State<CancelStatus?>,
    context: Context,
    viewModel: BelneLorCancelViewModel
) {
    val textPrimary = Color(0xFF2D2D2D)

    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorCancel"),
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = textPrimary,
            fontFamily = FontFamily(Font(UiComponentR.font.gt_walsheim_regular)),
            fontSize = 18.sp,
            lineHeight = 26.sp
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorOnRequestCancelReminder"),
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
            color = textPrimary,
            fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
            fontSize = 14.sp,
            lineHeight = 22.sp
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Worked trace: the status starts as something other than CANCELING, so the first tap
        // calls confirmCancelRequest. Later, CancelRequestCallback.onServiceFinished sets
        // CANCELING, this update block re-runs because it read the status, and the spinner turns
        // on.
        AndroidView(
            factory = { CXCtaButton(it) },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            update = { button ->
                bindConfirmCancelButton(cancelStatus, context, viewModel, button)
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        AndroidView(
            factory = { CXCtaButton(it) },
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            update = { button ->
                bindTakeMeBackButton(cancelStatus, viewModel, button)
            }
        )
    }
}


/**
 * Runs on every update pass of the page button. It sets the cancel text, the SunSecondary theme
 * and a listener that leads to toggleBottomSheet.
 */
private fun bindCancelButton(
    viewModel: BelneLorCancelViewModel,
    button: CXCtaButton
) {
    CXCtaButton.setText(button, LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorCancel"))
    CXCtaButton.setTheme(button, "SunSecondary")
    button.setOnclickListener { view ->
        onCancelClick(
            viewModel,
            view
        )
    }
}

/**
 * Styles the sheet's confirm button with the SunPrimary theme. This is the only button on the
 * screen that starts the cancel service chain.
 */
private fun bindConfirmCancelButton(
    cancelStatus: State<CancelStatus?>,
    context: Context,
    viewModel: BelneLorCancelViewModel,
    button: CXCtaButton
) {
    CXCtaButton.setText(button, LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.belnelorOnRequestCancelConfirm"))
    CXCtaButton.setTheme(button, "SunPrimary")
    // The spinner shows only while the status is CANCELING; the listener stays attached, but taps
    // during loading do not reach confirmCancelRequest.
    CXCtaButton.setShowAnimation(button, cancelStatus.value == CancelStatus.CANCELING)
    // cancelStatus.value is read when the tap happens, not when the listener is bound. The check
    // therefore uses the status at tap time even though the listener was attached earlier.
    button.setOnclickListener { view ->
        if (cancelStatus.value != CancelStatus.CANCELING) confirmCancelRequest(
            context,
            viewModel,
            view
        )
    }
}

/**
 * While the status is CANCELING, the button is turned off both through CXCtaButton.setDisable and
 * through the view's own isEnabled. Any other status re-enables it on the next update pass, so the
 * sheet can be closed again after a reset.
 */
private fun bindTakeMeBackButton(
    cancelStatus: State<CancelStatus?>,
    viewModel: BelneLorCancelViewModel,
    button: CXCtaButton
) {
    CXCtaButton.setText(button, LocalizedStrings.getLocalizedString("common.takeMeBack"))
    CXCtaButton.setTheme(button, "SunSecondary")
    CXCtaButton.setDisable(button, cancelStatus.value == CancelStatus.CANCELING)
    button.isEnabled = cancelStatus.value != CancelStatus.CANCELING
    button.setOnclickListener { view ->
        onTakeMeBackClick(
            viewModel,
            view
        )
    }
}

/**
 * Delegates to toggleBottomSheet, the same call used by the take-me-back button and by sheet
 * dismissal.
 */
private fun onCancelClick(viewModel: BelneLorCancelViewModel, view: View) {
    viewModel.toggleBottomSheet()
}

private fun onTakeMeBackClick(viewModel: BelneLorCancelViewModel, view: View) {
    viewModel.toggleBottomSheet()
}

/**
 * The cancel request is not sent here. ServiceCallHelper.callService is given a
 * CancelRequestCallback, and only that callback's onServiceFinished sets CANCELING and calls
 * cancelBelneLor. Until then the status, and so the spinner, stays unchanged.
 */
private fun confirmCancelRequest(
    context: Context,
    viewModel: BelneLorCancelViewModel,
    view: View
) {
    ServiceCallHelper.callService(
        context, CancelRequestCallback(viewModel, context)
    )
}

/**
 * The as? cast yields null for any context that is not an Activity, so nothing is finished in that
 * case.
 */
private fun finishActivity(context: Context) {
    (context as? Activity)?.finish()
}

/**
 * Dismissing the sheet by swipe or outside tap goes through the same toggle as the buttons.
 */
private fun onBottomSheetDismiss(viewModel: BelneLorCancelViewModel) {
    viewModel.toggleBottomSheet()
}

/**
 * CancelResponseCallback passes this result as the error link, so the cancel-check-in link appears
 * only for this failure code. For example, "SEGMENT_CHECKED_IN" yields the cancelCheckInLinkTitle
 * text, while any other code or a null code yields null.
 */
fun checkedInCancelTitle(serviceFailedCode: String?): String? {
    return when (serviceFailedCode) {
        "SEGMENT_CHECKED_IN" -> LocalizedStrings.getLocalizedString("mmb.digitalVoucher.cancelCheckInLinkTitle")
        else -> null
    }
}

/**
 * Always returns a non-null message. "SEGMENT_CHECKED_IN" gets the checked-in cancellation text
 * and everything else, including null, gets the generic server error. This must test the same code
 * string as checkedInCancelTitle so the message and its link stay paired.
 */
fun resolveErrorMessage(serviceFailedCode: String?): String {
    return if (serviceFailedCode == "SEGMENT_CHECKED_IN") LocalizedStrings.getLocalizedString("mmb.digitalVoucher.cancellationFailedCheckedInContent")
    else LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
}

/**
 * Reached from the error message link. It does nothing unless the view model reports checked-in
 * passengers. Otherwise it points PassengerBookingManager at the current journey, opens the
 * check-in cancellation activity with that journeyId extra, and finishes this screen when the
 * context is an Activity.
 */
fun openOlciCancelCheckIn(
    viewModel: BelneLorCancelViewModel,
    context: Context
) {
    if (viewModel.hasCheckedInPassengers()) {
        val journeyId = viewModel.currentJourneyId()
        val manager = PassengerBookingManager.getInstance()
        // The shared manager's journey is replaced only when it differs from the current one, so
        // an already matching journey is left as it is.
        if (manager.getJourneyId3() != journeyId) manager.withJourneyId(journeyId)

        // The activity is looked up by name at runtime.
        val intent = Intent(context, Class.forName("com.jallenex.mobile.olss.olci.cancelCheckIn.OlciCancelCheckInActivity"))
        intent.putExtra("journeyId", journeyId)
        context.startActivity(intent)
        (context as? Activity)?.finish()
    }
}
