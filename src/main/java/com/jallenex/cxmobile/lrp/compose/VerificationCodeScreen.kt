/*
 * Builds the verification code screen in Compose by hosting Android views (CustomTextView,
 * CXOtpCodeField, CXLrpLink) through AndroidView. Each view is created by a creator object and
 * then styled by a private update function. OtpVerificationViewModel LiveData is observed as
 * Compose state, so the resend flag, focus flag, clear event and timer text drive recomposition
 * and rerun those update functions. User actions flow back into the view model: completed input
 * goes to setTyping and then updateOtp, while the header and link listeners call its request
 * methods. Screen tracking runs once on entry, and the countdown may be stopped on disposal.
 */
package com.jallenex.cxmobile.lrp.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.cxmobile.lrp.utils.extension.configureOtpInput
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel
import com.jallenex.mobile.uicomponent.CXOtpCodeField
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink
import app.event.ConsumableEvent
import app.form.OtpType
import localization.LocalizedStrings

/**
 * Verification Code screen.
 *
 * - Back arrow header
 * - H2 title: "ccsi.common.verifyOTP.title"
 * - Body description: "ccsi.common.verifyOTP.description"
 * - CXOtpCodeField (6 digits)
 * - Resend link or countdown hint
 * - Optional phone-call link for SMS and verified mobile phone numbers while resend is enabled
 */
@Composable
fun VerificationCodeScreen(
    viewModel: OtpVerificationViewModel = viewModel(),
    otpType: OtpType,
    navIcon: NavigationIcon = NavigationIcon.BACK,
    stopTimerOnDispose: Boolean = true,
) {
    // Reads the current context local; the value itself is not used
    LocalContext.current
    // Starts as false until the LiveData emits, so the countdown hint appears before the resend
    // link.
    val isResendButtonEnabled by viewModel.isResendButtonEnabled.observeAsState(false)
    // All three conditions must hold: an SMS code with a verified mobile but resend still disabled
    // gives false, and any other OtpType always gives false.
    val showPhoneCall =
        otpType == OtpType.OTP_TYPE_SMS &&
            viewModel.isMobileVerified() &&
            isResendButtonEnabled
    // Defaults to true, so focus and the keyboard are requested on the first update, before any
    // emission.
    val focusOtpState by viewModel.focusOtpTextField.observeAsState(true)
    // The initial event carries false, so nothing is cleared before the view model posts an event.
    val clearOtpEvent by viewModel
        .clearOtpTextField
        .observeAsState(ConsumableEvent(false))
    val resendTimerText by viewModel.resendTimerText.observeAsState("")

    // Keyed on Unit, so tracking runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.trackScreen() }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // --- Header with back navigation ---
        Box(
            modifier =
                Modifier
                    .height(56.dp)
                    .fillMaxWidth(),
        ) {
            // Only this inner box is clickable, so taps elsewhere in the 56 dp header do nothing.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.CenterStart)
                        .clickable { onBackClicked(viewModel) },
            ) {
                // The icon follows navIcon, but the content description stays "back" for every
                // icon.
                Image(
                    painter = painterResource(navIcon.iconRes()),
                    contentDescription = "back",
                    modifier = Modifier.size(24.dp).align(Alignment.Center),
                )
            }
        }

        // --- Title + Description ---
        AndroidView(
            factory = TitleTextCreator,
            modifier = Modifier.padding(top = 16.dp),
            update = { view -> setTitleText(view) },
        )

        AndroidView(
            factory = DescriptionTextCreator,
            modifier = Modifier.padding(top = 16.dp),
            update = { view -> setDescriptionText(viewModel, view) },
        )

        // --- OTP Input Field ---
        AndroidView(
            factory = OtpCodeFieldCreator,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 25.dp),
            update = { view -> configureOtpField(focusOtpState, clearOtpEvent, viewModel, view) },
        )

        // --- Resend Link / Countdown Hint ---
        if (isResendButtonEnabled) {
            // Toggling isResendButtonEnabled removes one AndroidView and builds the other through
            // its creator, so the link and the hint never show together.
            AndroidView(
                factory = ResendLinkCreator,
                modifier = Modifier.padding(top = 16.dp),
                update = { view -> configureResendLink(viewModel, view) },
            )
        } else {
            // The update step reruns when resendTimerText changes, so the shown countdown follows
            // the LiveData.
            AndroidView(
                factory = HintTextCreator,
                modifier = Modifier.padding(top = 16.dp),
                update = { view -> configureHintText(resendTimerText, view) },
            )
        }

        // --- Phone Call Link (SMS only, when mobile phone resend is enabled) ---
        if (showPhoneCall) {
            AndroidView(
                factory = PhoneCallLinkCreator,
                modifier = Modifier.padding(top = 16.dp),
                update = { view -> configurePhoneCallLink(viewModel, view) },
            )
        }
    }

    // Because the key is a constant, the effect is never restarted, and its result is disposed
    // only when the screen leaves composition.
    DisposableEffect("EnterOtpScreenDisposableEffect") {
        createTimerDisposable(stopTimerOnDispose, viewModel)
    }
}

/**
 * Called from the header icon's click modifier.
 */
private fun onBackClicked(viewModel: OtpVerificationViewModel) {
    // The delegates answer onResendRequested (their onVoiceOtpRequested) with the journey's Back
    // action.
    viewModel.onResendRequested()
}

private fun setTitleText(view: CustomTextView) {
    view.setCustomStyle(CustomTextView.CustomStyle.H2)
    view.text = LocalizedStrings.getString("ccsi.common.verifyOTP.title")
}

private fun setDescriptionText(viewModel: OtpVerificationViewModel, view: CustomTextView) {
    view.setCustomStyle(CustomTextView.CustomStyle.Body_SUN_14)
    val description = LocalizedStrings.getString("ccsi.common.verifyOTP.description")
    // When viewModel.otp is null, the placeholder is replaced with an empty string instead of
    // failing.
    view.text = description.replace("{{phone number}}", viewModel.otp ?: "")
}

private fun configureOtpField(
    focusOtpState: Boolean,
    clearOtpEvent: ConsumableEvent<Boolean>,
    viewModel: OtpVerificationViewModel,
    field: CXOtpCodeField,
) {
    // Runs on every update, so the size, input setup and completion listener are reapplied each
    // time; onOtpInputCompleted compares the entered length against this size.
    field.fieldSize = 6
    field.configureOtpInput()
    // Each update replaces the listener with one that captures the current viewModel and field.
    field.setOnCompleteInputOtpListener { otp -> onOtpInputCompleted(viewModel, field, otp) }
    if (focusOtpState) {
        // Repeats on every update while focusOtpState stays true, not only when the flag changes.
        field.requestFocusWithKeyboard()
    }
    // Only a true result clears the field; a null or false result leaves the typed digits in
    // place.
    if (clearOtpEvent.getContentIfNotHandled() == true) {
        field.clear()
    }
}

private fun onOtpInputCompleted(viewModel: OtpVerificationViewModel, field: CXOtpCodeField, otp: String) {
    // An OTP whose length differs from the field size, for example 4 of 6 digits, still counts
    // as being typed; verification still runs afterwards.
    viewModel.setTyping(otp.length != field.fieldSize)
    // A full 6-digit entry passes false to setTyping before the value is forwarded here.
    viewModel.updateOtp(otp)
}

private fun configureResendLink(viewModel: OtpVerificationViewModel, link: CXLrpLink) {
    link.setLinkIconType(CXLrpLink.IconType.ARROW_RIGHT)
    link.setLinkContent(LocalizedStrings.getString("newSignUp.verification.textLinkResend"))
    // A new listener is attached on every update; a click calls showResendWarning on the view
    // model.
    link.cxLrpLinkOnClickListener = ResendClickListener(viewModel)
}

private fun configureHintText(resendTimerText: String, view: CustomTextView) {
    view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
    view.text = resendTimerText
    // The hint colour comes from the uicomponent module's R class, which is imported here.
    view.setTextColor(view.context.getColor(R.color.text_field_hint_color))
}

private fun configurePhoneCallLink(viewModel: OtpVerificationViewModel, link: CXLrpLink) {
    link.setLinkIconType(CXLrpLink.IconType.ARROW_RIGHT)
    link.setLinkContent(LocalizedStrings.getString("newSignUp.verification.phoneCall"))
    // Clicks go to requestVoiceOtp through PhoneCallClickListener; this link exists only while
    // showPhoneCall is true.
    link.cxLrpLinkOnClickListener = PhoneCallClickListener(viewModel)
}

/**
 * Bundles the flag and the view model so that DisposableEffect can stop the countdown on dispose.
 */
private fun createTimerDisposable(
    stopTimerOnDispose: Boolean,
    viewModel: OtpVerificationViewModel,
): DisposableEffectResult = TimerStopDisposable(stopTimerOnDispose, viewModel)
