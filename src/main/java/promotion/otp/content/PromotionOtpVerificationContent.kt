/*
 * Builds the Compose body of the promotion OTP verification sheet from a single
 * PromotionOtpVerificationState. verificationContent reads the state and stacks, top to bottom, an
 * optional error banner, a tip that includes the formatted phone number, the OTP input, a
 * countdown or resend link, and a try-different-number link. Every user action goes out through
 * nullable callbacks, and input callbacks are dropped while the state is loading. loadingOverlay
 * is separate from this column, so the caller places the dimmed spinner layer over it.
 */
package promotion.otp.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.lanvotro.instrument.lanvoTroMask

import tripsummary.TripSummaryBuilder
import otp.OtpCodeView
import otp.OtpFieldHolder
import promotion.otp2.PromotionOtpVerificationState
import localization.LocalizedStrings
import modifiers.clickableWithoutEffect
import kotlin.ranges.coerceAtLeast

/**
 * Formats the phone number from the state's dialing code, number and edited flag, then puts it in
 * place of the {{mobile}} placeholder in the localized tip; if the string has no placeholder, the
 * text comes back unchanged.
 */
internal fun getVerificationTipText(state: PromotionOtpVerificationState): String {
    val formattedPhoneNumber = TripSummaryBuilder.formatPhoneNumber(
        regionCode = state.phone.countryDialingCode,
        phoneNumber = state.phone.phoneNumber,
        phoneHasBeenPermanentlyEdited = state.phoneHasBeenEdited
    )
    return LocalizedStrings.getLocalizedString("tsp.mobile.promotion.otp.bottomSheet.verificationTip")
        .replace("{{mobile}}", formattedPhoneNumber)
}

/**
 * Shared gate for both OTP callbacks: a null callback or a loading state makes the call a no-op,
 * so typing or completing a code during a request is ignored.
 */
private fun notifyCodeChanged(
    state: PromotionOtpVerificationState,
    onCodeChanged: ((String) -> Unit)?,
    code: String
) {
    if (!state.isLoading && onCodeChanged != null) {
        onCodeChanged(code)
    }
}

@Composable
private fun codeInputSection(
    state: PromotionOtpVerificationState,
    otpFieldHolder: OtpFieldHolder?,
    onCodeChanged: ((String) -> Unit)?,
    onVerify: ((String) -> Unit)?,
) {
    // onComplete is routed to onVerify and onInput to onCodeChanged, and both pass through the
    // same loading check.
    OtpCodeView(
        modifier = Modifier
            .padding(
                start = DesignSystem.spacings.space8,
                top = DesignSystem.spacings.space16,
                end = DesignSystem.spacings.space8
            )
            .fillMaxWidth(),
        holder = otpFieldHolder,
        onComplete = { code ->
            notifyCodeChanged(state, onVerify, code)
        },
        onInput = { code ->
            notifyCodeChanged(state, onCodeChanged, code)
        }
    )
}

@Composable
private fun errorMessage(message:String){
    // An empty message draws nothing, so the column reserves no space for the banner.
    if (message.isEmpty()) { return }
    LumiMessageView(
        modifier = Modifier.padding(
            start = DesignSystem.spacings.space16,
            end = DesignSystem.spacings.space16,
            bottom = DesignSystem.spacings.space16
        ),
        preset = LumiMessageViewPreset.error,
        message = message,
        icon = LumiMessageViewPreset.error.icon
    )
}

@Composable
internal fun loadingOverlay(isLoading: Boolean){
    // The early return means the Lottie composition and its progress state exist only while
    // loading; when loading starts again they are loaded and started afresh.
    if (!isLoading) return
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottieAnimation/promotion-OTP-loading.json"))
    // isPlaying is always true here because of the return above, and the animation loops until the
    // overlay leaves composition.
    val animatedProgress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isLoading,
        restartOnPlay = false,
        iterations = LottieConstants.IterateForever
    )
    
    // A full-size scrim at 50% black covers the content, with a centered 104dp rounded white card
    // that holds the animation.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
    ) {
        // White card background for the loading animation
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(104.dp)
                .background(
                    color = DesignSystem.colors.backgroundNeutralWhite,
                    shape = RoundedCornerShape(DesignSystem.spacings.space16)
                ),
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = composition,
                progress = { animatedProgress },
                modifier = Modifier.size(DesignSystem.spacings.space36)
            )
        }
    }

}

@Composable
private fun resendSection(
    canResend: Boolean,
    resendTitle: String,
    resendButtonTitle: String, showTryDifferentNumber: Boolean, onResend: (() -> Unit)?
) {
    // canResend is true while the countdown is above zero, so this branch shows only the
    // non-clickable countdown text, for example "Resend in 00:30".
    if(canResend){
        LumiTextView.BasicFormatted(
            text = resendTitle,
            modifier = Modifier.padding(
                start = DesignSystem.spacings.space16,
                top = DesignSystem.spacings.space16,
                end = DesignSystem.spacings.space16
            ),
            style = DesignSystem.typography.body3.copy(
                color = DesignSystem.colors.contentNeutralSecondaryDarkgray
            )
        )
    }else {
        // Once the countdown reaches zero the resend link text is shown, whether or not it can be
        // tapped.
        var resendModifier = Modifier
            .padding(
                start = DesignSystem.spacings.space16,
                top = DesignSystem.spacings.space16,
                end = DesignSystem.spacings.space16
            )
        if (showTryDifferentNumber) {
            // Only clickable when the countdown has finished and nothing is loading
            resendModifier = resendModifier.clickableWithoutEffect {
                onResend?.invoke()
            }
        }
        
        // The link keeps its bold brand styling even when showTryDifferentNumber is false and the
        // modifier has no click handler.
        LumiTextView.BasicFormatted(
            text = resendButtonTitle,
            modifier = resendModifier,
            style = DesignSystem.typography.body3.copy(
                color = DesignSystem.colors.contentBrandJadeDefault,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

@Composable
internal fun verificationContent(
    state: PromotionOtpVerificationState,
    onCodeChanged: ((String) -> Unit)? = null,
    onVerify: ((String) -> Unit)? = null,
    onResend: (() -> Unit)? = null,
    onTryDifferentNumber: (() -> Unit)? = null,
    otpFieldHolder: OtpFieldHolder? = null,
) {
    // Every value is recomputed from state on each recomposition; nothing is remembered locally.
    val verificationTip = getVerificationTipText(state)
    val resendTitle = getResendTitle(state.currentCountdownTime)
    val canResend = state.currentCountdownTime > 0
    // With a countdown of 0 and no request in flight this is true and the resend link becomes
    // tappable; a countdown of 0 during loading leaves it visible but inert.
    val showTryDifferentNumber = !canResend && !state.isLoading
    val resendButtonTitle =  LocalizedStrings.getLocalizedString("tsp.mobile.promotion.otp.bottomSheet.reSendButtonTitle")

    // The child order here fixes the on-screen order, and the error banner stays at the top when
    // it is present.
    Column(
        modifier = Modifier.fillMaxSize().padding(vertical = DesignSystem.spacings.space24)
    ) {
        errorMessage(state.errorMessage)
        verificationTip(verificationTip)
        codeInputSection(state, otpFieldHolder, onCodeChanged, onVerify)
        resendSection(canResend, resendTitle, resendButtonTitle, showTryDifferentNumber,onResend)
        tryDifferentPhoneNumberAction(state.isLoading, onTryDifferentNumber)
    }
}

@Composable
private fun verificationTip(verificationTip: String) {
    // The tip contains the formatted phone number, so its modifier is wrapped with
    // lanvoTroMask.
    LumiTextView.BasicFormatted(
        text = verificationTip,
        modifier = Modifier.padding(horizontal = DesignSystem.spacings.space16).lanvoTroMask(),
        style = DesignSystem.typography.body2.copy(
            color = DesignSystem.colors.contentNeutralPrimary
        )
    )
}

@Composable
private fun tryDifferentPhoneNumberAction(isLoading: Boolean, onTryDifferentNumber: (() -> Unit)?) {
    // Unlike the resend link, this action is shown in every state.
    val buttonText =  LocalizedStrings.getLocalizedString("tsp.mobile.promotion.otp.bottomSheet.retrySendButtonTitle")
    // Always clickable, but taps are ignored while loading
    val buttonModifier = Modifier
        .padding(
            start = DesignSystem.spacings.space16,
            top = DesignSystem.spacings.space8,
            end = DesignSystem.spacings.space16
        )
        .clickableWithoutEffect {
            // isLoading is the value captured when this composition ran, so the check follows the
            // latest recomposed state.
            if (!isLoading) {
                onTryDifferentNumber?.invoke()
            }
        }
    
    LumiTextView.BasicFormatted(
        text = buttonText,
        modifier = buttonModifier,
        style = DesignSystem.typography.body3.copy(
            color = DesignSystem.colors.contentBrandJadeDefault,
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * Converts seconds to a zero-padded mm:ss text, for example 125 gives minutes 2 and seconds 5,
 * producing "02:05".
 */
private fun formatCountdown(seconds: Int): String {
    // Negative input is clamped, so -3 becomes "00:00".
    val totalSeconds = seconds.coerceAtLeast(0)
    val minutes = totalSeconds / 60
    val remainingSeconds = totalSeconds % 60
    // %02d only sets a minimum width, so 6000 seconds gives "100:00".
    return String.format("%02d:%02d", minutes, remainingSeconds)
}

/**
 * Puts the formatted countdown in place of the {{time}} placeholder; for a countdown of 0 the
 * result is still built, even though the caller then shows the resend link instead.
 */
private fun getResendTitle(currentCountdownTime: Int): String {
    val localized = LocalizedStrings.getLocalizedString("tsp.mobile.promotion.otp.bottomSheet.reSendTitle")
    return localized.replace("{{time}}", formatCountdown(currentCountdownTime))
}
