package com.jallenex.mobile.olss.olci.mbp

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.Window
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.x_2

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.LazyLoadingScope
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.utility.CommonUtils

import app.boardingpass.FlightModel2
import app.boardingpass.MbpPassengerModel

import localization.LocalizedStrings

@Composable
fun RestartBoardingPassFlightContent(flightModel: FlightModel2, viewModel: BoardingPassViewModel) {
    boardingPassFlightContent(flightModel, viewModel)
}

@Composable
fun LazyItemScope.BoardingPassFlightItem(flightModel: FlightModel2, viewModel: BoardingPassViewModel) {
    boardingPassFlightContent(flightModel, viewModel)
}

/**
 * Reads the flag through readDidNudge rather than touching state.value directly. Callers should
 * use this and setStateValue as a pair so reads and writes go through the same path.
 */
fun isStateEnabled(state: MutableState<Boolean>): Boolean =
    readDidNudge(state)

@Composable
fun RestartFlightInformation(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel) {
    FlightInformation(viewModel, passenger)
}

@Composable
fun LazyLoadingScope.FlightOdWithTerminalImage(
    terminal: String?,
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel
) {
    // A null, empty or whitespace-only terminal always takes the plain branch, so imageSourceFor
    // is only called with a non-blank terminal that the view model has accepted for this
    // passenger.
    if (!terminal.isNullOrBlank() && viewModel.shouldShowTerminalImage(passenger, terminal)) {
        // The terminal picture sits behind the origin/destination section
        Box(modifier = Modifier.fillMaxWidth()) {
            Image(
                painter = painterResource(BoardingPassViewModel.TerminalImage.imageSourceFor(terminal)),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().background(Color.White).height(92.dp),
                contentScale = ContentScale.FillWidth
            )
            // FlightOdSection is drawn after the Image inside the same Box, so it lies on top of
            // the 92dp picture. It gets no background of its own, which leaves the picture visible
            // through it.
            FlightOdSection(
                viewModel,
                passenger,
                Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = 16.dp)
            )
        }
    } else {
        // Without a terminal picture, the section paints its own background colour so the area is
        // still filled.
        FlightOdSection(
            viewModel,
            passenger,
            Modifier.fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(R.color.boarding_pass_details_page_F9F8F7))
                .padding(horizontal = 16.dp)
        )
    }
}

/**
 * Counterpart of isStateEnabled. Writes go through writeDidNudge.
 */
fun setStateValue(state: MutableState<Boolean>, value: Boolean) =
    writeDidNudge(state, value)

fun onSubmitClick(viewModel: BoardingPassViewModel) {
    viewModel.submitPage()
}

@Composable
fun BoardingPassDetailsBody(
    viewModel: BoardingPassViewModel,
    activity: Activity,
    onClose: () -> Unit,
    toastState: State<Boolean>,
    sheetState: State<Boolean>
) {
    // The sheets are composed before the screen, so in a shared parent they are placed first in
    // the layout order. The two State values are resolved into plain booleans here, at this point
    // of composition.
    BoardingPassDetailsBottomSheets(viewModel, isActivityVisible(toastState), isSheetShown(sheetState))
    BoardingPassScreen(activity, onClose, viewModel)
}

/**
 * Walks the ContextWrapper chain until an Activity is found. Returns null when the chain ends at a
 * context that is neither an Activity nor a wrapper, such as an application context. The Activity
 * check comes first inside the loop because Activity is itself a ContextWrapper.
 */
fun Context.activityOrNull(): Activity? {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        // Each step unwraps one level. The loop stops once baseContext is no longer a
        // ContextWrapper.
        context = context.baseContext
    }
    return null
}

@Composable
fun RestartBoardingPassDetailsBottomSheets(viewModel: BoardingPassViewModel, showToast: Boolean, showSheet: Boolean) {
    BoardingPassDetailsBottomSheets(viewModel, showToast, showSheet)
}

@Composable
fun RestartBoardingPassDetailsPage(navController: x_2, viewModel: BoardingPassViewModel, onBack: () -> Unit) {
    BoardingPassDetailsPage(navController, viewModel, onBack)
}

@Composable
fun RestartBoardingPassContent(flightModel: FlightModel2, viewModel: BoardingPassViewModel) {
    BoardingPassContent(flightModel, viewModel)
}

fun updateBenefitText(
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel,
    text: String,
    view: CustomTextView
) {
    // The update block runs again whenever the inputs change, so all styling is reapplied on each
    // pass, not only on the view's first creation.
    view.text = viewModel.displayValue(passenger, text)
    // The line height is converted from dp to pixels with the view's own context, so it scales
    // with screen density. For example, 18dp becomes 54px at 3x density.
    view.setLineHeight(CommonUtils.dp2px(view.context, 18f))
    view.setTypeface(view.context.getString(com.jallenex.mobile.uicomponent.R.string.font_cathay_sans_regular))
    // The size is given in SP, so unlike the line height it also follows the user's font scale.
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    view.textAlignment = View.TEXT_ALIGNMENT_CENTER
    view.setTextColor(view.context.getColor(R.color.boarding_pass_details_page_66686A))
}

fun onFlightClick(viewModel: BoardingPassViewModel, context: Context, flightModel: FlightModel2) {
    viewModel.openFlight(context, flightModel)
}

@Composable
fun LazyLoadingScope.BenefitText(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel, text: String) {
    AndroidView(
        factory = ::CustomTextView,
        modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
        update = { updateBenefitText(viewModel, passenger, text, it) }
    )
}

@Composable
fun RestartFlightOdContainer(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel, text: String?) {
    FlightOdContainer(viewModel, passenger, text)
}

@Composable
fun RestartBoardingPassTopBar(onBack: () -> Unit, showShare: Boolean, onShare: () -> Unit) {
    BoardingPassTopBar(onBack, showShare, onShare)
}

fun onLaunchClick(viewModel: BoardingPassViewModel, context: Context) {
    viewModel.launchAction(context)
}

@Composable
fun RestartBoardingPassCard(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel, text: String) {
    BoardingPassCard(viewModel, passenger, text)
}

@Composable
fun RestartBoardingPassScreen(activity: Activity, onClose: () -> Unit, viewModel: BoardingPassViewModel) {
    BoardingPassScreen(activity, onClose, viewModel)
}

@Composable
fun RestartFlightBenefit(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel, text: String?) {
    FlightBenefit(viewModel, passenger, text)
}

@Composable
fun RestartHandleScreenCaptureEffect(
    activity: Activity,
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel,
    enabled: Boolean
) {
    HandleScreenCaptureEffect(activity, viewModel, passenger, enabled)
}

fun showToast(controller: LumiToastView.Controller) {
    // The toast content always comes from LumiToastDefaults, so every call shows the same bar.
    controller.show(barConfig = LumiToastDefaults.lumiToastContent())
}

@Composable
fun RestartPassengerName(passenger: MbpPassengerModel) {
    PassengerName(passenger)
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LazyLoadingScope.FlightHeader(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel) {
    Row(
        modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        GlideImage(
            model = viewModel.getLogoUrl(passenger),
            contentDescription = "",
            modifier = Modifier.height(21.dp).width(180.dp),
            contentScale = ContentScale.Fit,
            loading = placeholder(
                if (viewModel.shouldUseCx80Logo(passenger)) R.drawable.icn_bp_cx_80_logo else R.drawable.icn_bp_cx_logo
            )
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            AndroidText(
                passenger.mbpFlightItemModel.ffpCarrier,
                22f,
                com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular,
                16f,
                R.color.boarding_pass_details_page_2D2D2D,
                6
            )
            AndroidText(
                viewModel.flightSubtitle(passenger.mbpFlightItemModel),
                18f,
                com.jallenex.mobile.uicomponent.R.string.font_cathay_sans_regular,
                12f,
                R.color.boarding_pass_details_page_66686A,
                6
            )
        }
    }
}

fun onDismissClick(viewModel: BoardingPassViewModel) {
    viewModel.dismiss()
}

@Composable
fun RestartForceMaxScreenBrightnessEffect(window: Window) {
    ForceMaxScreenBrightnessEffect(window)
}

@Composable
fun LazyLoadingScope.SeatBadge(seat: BoardingPassViewModel.Seat) {
    // The width is fixed at 150dp and then centred by wrapContentWidth. The clip is applied before
    // the background so the brush keeps the 4dp rounded corners.
    Box(
        modifier = Modifier.fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
            .clip(RoundedCornerShape(4.dp))
            .background(seat.getHorizontalBackgroundBrush())
            .height(22.dp)
            .width(150.dp),
        contentAlignment = Alignment.Center
    ) {
        AndroidText(
            seat.toDisplayName(),
            16f,
            com.jallenex.mobile.uicomponent.R.string.font_gt_walsheim_regular,
            12f,
            seat.getTextColor()
        )
    }
}

@Composable
fun LazyLoadingScope.BoardingInformationRow(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Five cells share the row through equal weight(1f). The first cell is aligned to the
        // start and the last to the end, so the row's edges line up with the 16dp padding. The
        // last argument here is true only when boardingNote is non-empty, and no other cell passes
        // it.
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.boarding"),
            viewModel.formatBoardingTime(
                passenger.mbpFlightItemModel.boardingTime,
                passenger.mbpFlightItemModel.boardingDate
            ),
            Modifier.weight(1f),
            Alignment.Start,
            5,
            !TextUtils.isEmpty(passenger.mbpFlightItemModel.boardingNote)
        )
        // Missing values are shown as "-" so every cell keeps its label and value lines, and the
        // row heights stay even. An empty string is not null, so it is passed through as-is.
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.terminal"),
            passenger.terminal ?: "-",
            Modifier.weight(1f),
            Alignment.CenterHorizontally,
            4
        )
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.gate"),
            passenger.mbpFlightItemModel.gate ?: "-",
            Modifier.weight(1f),
            Alignment.CenterHorizontally,
            4
        )
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.group"),
            passenger.mbpFlightItemModel.group ?: "-",
            Modifier.weight(1f),
            Alignment.CenterHorizontally,
            4
        )
        BoardingInformation(
            LocalizedStrings.get("olci.mbp.details.seat"),
            passenger.seatNumber ?: "-",
            Modifier.weight(1f),
            Alignment.End,
            6
        )
    }
}

@Composable
fun RestartQrCodeImage(text: String) {
    QrCodeImage(text)
}
