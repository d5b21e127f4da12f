/*
 * Renders the send-code step of the promotion OTP flow: a scrollable message area above a fixed
 * send button. The tip is rebuilt on each composition by inserting the formatted phone number from
 * PromotionOtpSendCodeState into the localized text. Tapping the button calls onSendClick, which
 * does nothing by default.
 */
package promotion.otp.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.cxmobile.tsp_aos.ui.components.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.components.ButtonTextBottomBar
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.lanvotro.instrument.lanvoTroMask
import tripsummary.TripSummaryBuilder
import localization.getLocalizedString
import promotion.otp2.PromotionOtpSendCodeState

@Composable
fun PromotionOtpSendCodeContent(
    state: PromotionOtpSendCodeState,
    onSendClick: () -> Unit = {}
) {
    val scrollState = rememberScrollState()
    // replace swaps every "{{mobile}}" in the localized text for the formatted number. If the text
    // has no such token, it is shown unchanged. The formatter receives the dialing code, the
    // number and the phoneHasBeenEdited flag.
    val tip = getLocalizedString("tsp.mobile.promotion.otp.bottomSheet.sendCodeTip")
        .replace(
            "{{mobile}}",
            TripSummaryBuilder.formatPhoneNumber(regionCode = state.phone.countryDialingCode, phoneNumber = state.phone.phoneNumber, phoneHasBeenPermanentlyEdited = state.phoneHasBeenEdited)
        )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted, scrolling column takes the height left over, so a long tip scrolls while
        // the button stays pinned.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = DesignSystem.spacings.space16, vertical = DesignSystem.spacings.space24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner appears only when errorMessage is non-empty.
            if (state.errorMessage.isNotEmpty()) {
                LumiMessageView(
                    preset = LumiMessageViewPreset.error,
                    message = state.errorMessage,
                    icon = LumiMessageViewPreset.error.icon,
                    modifier = Modifier.padding(bottom = DesignSystem.spacings.space16)
                )
            }

            // The lanvoTroMask modifier is applied to the text that contains the phone number.
            LumiTextView.BasicFormatted(
                tip,
                Modifier.lanvoTroMask(),
                style = DesignSystem.typography.body2.copy(color = DesignSystem.colors.contentNeutralPrimary)
            )
        }

        // The send button stays outside the scroll area, and state.isLoading drives its loading
        // state.
        ButtonTextBottomBar(
            primaryButton = BottomBarButton(
                text = getLocalizedString("tsp.mobile.promotion.otp.bottomSheet.sendCodeButtonTitle"),
                onClick = onSendClick,
                isLoading = state.isLoading
            )
        )
    }
}
