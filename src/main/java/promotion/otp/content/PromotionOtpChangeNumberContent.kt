/*
 * Builds the change-number step of the promotion OTP flow: a scrolling form area sits above a
 * confirm bar that does not scroll. Everything shown comes from PromotionOtpChangeNumberState, and
 * from top to bottom it is an optional error banner, a localized tip, the region-code dropdown and
 * the phone field. User actions are not handled here. Each one is passed up through a nullable
 * lambda, so the caller owns every state change and must supply a new state to update the screen.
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
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components.ContactDropDownInputField
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components.ContactInputFieldCallbacks
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.components.ContactInputFieldView
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.lanvotro.instrument.lanvoTroMask
import localization.getLocalizedString
import promotion.otp2.PromotionOtpChangeNumberState

@Composable
fun PromotionOtpChangeNumberContent(
    state: PromotionOtpChangeNumberState,
    onConfirmClick: (() -> Unit)? = null,
    onRegionCodeSelected: ((index: Int) -> Unit)? = null,
    onValueChanged: ((type: Int, value: String) -> Unit)? = null,
    onDropDownSelected: ((selected: CxLrpDropDown) -> Unit)? = null,
    onClearErrorMessage: ((Int) -> Unit)? = null,
    onFieldFocused: ((type: Int) -> Unit)? = null,
    onFieldUnfocused: ((type: Int) -> Unit)? = null,
) {
    // The scroll position is remembered across recompositions, so typing into a field does not
    // reset it.
    val scrollState = rememberScrollState()
    // The tip is looked up on every recomposition. It has no placeholders, so it is shown
    // unchanged.
    val tip = getLocalizedString("tsp.mobile.promotion.otp.bottomSheet.updateContactTip")

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column the height left after the bottom bar is measured. Only the
        // form scrolls and the confirm button stays in view. This holds only when the parent
        // bounds the outer column's height.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(horizontal = DesignSystem.spacings.space16, vertical = DesignSystem.spacings.space24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty errorMessage hides the banner completely rather than showing an empty one.
            if (state.errorMessage.isNotEmpty()) {
                LumiMessageView(
                    preset = LumiMessageViewPreset.error,
                    message = state.errorMessage,
                    icon = LumiMessageViewPreset.error.icon,
                    modifier = Modifier.padding(bottom = DesignSystem.spacings.space16)
                )
            }

            LumiTextView.BasicFormatted(tip, style = DesignSystem.typography.body2.copy(color = DesignSystem.colors.contentNeutralPrimary))

            // The region-code callbacks are passed through unchanged. A null lambda means the
            // dropdown has no handler for that event.
            ContactDropDownInputField(
                modifier = Modifier,
                state = state.inputRegionCode,
                onDropDownClick = onRegionCodeSelected,
                onDropDownCreated = onDropDownSelected
            )

            // Arguments are positional, so their order must match ContactInputFieldView's
            // parameter list. The four callbacks are grouped into ContactInputFieldCallbacks, and
            // each receives an Int type that identifies the field.
            ContactInputFieldView(
                Modifier.lanvoTroMask(),
                state.inputPhone,
                ContactInputFieldCallbacks(
                    onValueChange = onValueChanged,
                    onClearErrorMessage = onClearErrorMessage,
                    onFieldFocused = onFieldFocused,
                    onFieldUnfocused = onFieldUnfocused
                ),
                false
            )
        }

        // The confirm button is outside the weighted column, so it stays at the bottom. It shows a
        // loading state from state.isLoading, and onClick may be null.
        ButtonTextBottomBar(
            primaryButton = BottomBarButton(
                text = getLocalizedString("tsp.mobile.confirmationPage.ConfirmTitle"),
                onClick = onConfirmClick,
                isLoading = state.isLoading
            )
        )
    }
}
