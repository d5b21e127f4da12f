/*
 * Renders the two buttons at the end of the confirmation page: a view-itinerary button whose style
 * and label depend on the confirmation type, then a return-to-home button. One when over type
 * picks both the first button's style and the second button's label, so both buttons always draw
 * on the same set of localized strings. Both clicks go unchanged to the caller's lambdas.
 */
package confirmation.components

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationType
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryGhostCtaButton
import localization.LocalizedStrings

@Composable
fun ActionButtonsSection(
    type: ConfirmationType,
    onViewItineraryClick: () -> Unit,
    onReturnToHomeClick: () -> Unit
) {
    // Declared without a value, so each when branch must assign it exactly once; the compiler
    // rejects any read before that assignment.
    val returnToHomeText: String

    // Shared by both view-itinerary variants, so either one gets the same width, top spacing and
    // test tag.
    val buttonModifier = Modifier
        .fillMaxWidth()
        .padding(top = DesignSystem.spacings.space24)
        .semantics {
            testTag = "ViewItineraryButton"
        }
    when (type) {
        ConfirmationType.BOOKING_ON_HOLD -> {
            SecondaryGhostCtaButton(
                modifier = buttonModifier,
                text = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.boh.viewItineraryTitle"),
                onClick = onViewItineraryClick
            )
            returnToHomeText = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.boh.returnToHomeTitle")
        }
        ConfirmationType.BOOKING_CONFIRMED -> {
            PrimaryCtaButton(
                modifier = buttonModifier,
                text = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.viewItineraryTitle"),
                onClick = onViewItineraryClick
            )
            returnToHomeText = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.returnToHomeTitle")
        }
        else -> {
            // Throwing here ends this branch, which keeps returnToHomeText definitely assigned for
            // the button below.
            throw NoWhenBranchMatchedException()
        }
    }
    SecondaryGhostCtaButton(
        modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = DesignSystem.spacings.space16)
                .navigationBarsPadding()
            .height(52.dp).semantics {
                testTag = "ReturnToHomeButton"
            },
        text = returnToHomeText,
        onClick = onReturnToHomeClick
    )
}
