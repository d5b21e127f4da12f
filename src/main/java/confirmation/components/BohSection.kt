/*
 * Renders the BOH part of the confirmation page. bohSection stacks a top gap, the private bohCard
 * and a localized reminder text in a centered column. bohCard reads the deadline, total fee and
 * pay-button mode from ConfirmationState. It turns the localized description into styled text with
 * the deadline in bold brand green. User actions leave only through the two callbacks: the pay
 * button calls onPayClick, and inline links in the reminder pass their URL to onContactLinkClick,
 * while nothing is stored here.
 */
package confirmation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.jallenex.cxmobile.tsp_aos.ui.components.TSPCard
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationLayerMode
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.ConfirmationState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.lumiText.Annotated
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import localization.LocalizedStrings

/**
 * Booking-on-hold card: title, description with the highlighted deadline,
 * total fare and the pay button.
 */
@Composable
private fun bohCard(
    state: ConfirmationState,
    onPayClick: () -> Unit,
) {
    // The description is split around the deadline placeholder so the deadline can be styled.
    val descParts = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.boh.card.desc")
        .split("{{bohDeadline}}")
    // With one placeholder, split gives two parts. For example, "Pay by {{bohDeadline}} to keep
    // it" becomes ["Pay by ", " to keep it"], so the first part, the styled deadline and the last
    // part rebuild the full sentence.
    val annotatedDesc = buildAnnotatedString {
        append(descParts.firstOrNull())
        withStyle(
            SpanStyle(
                color = DesignSystem.colors.backgroundBrandGreenDefault,
                fontWeight = FontWeight.Bold
            )
        ) {
            // The deadline string is inserted exactly as the state provides it; no date formatting
            // or localization happens here.
            append(state.bohDeadlineDate)
        }
        append(descParts.lastOrNull())
    }

    // The card spaces its children 16 units apart, so the title, description, divider, total row
    // and button need no spacers between them.
    TSPCard(
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
    ) {
        LumiTextView.BasicFormatted(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.boh.card.title"),
            style = DesignSystem.typography.header3.copy(
                color = DesignSystem.colors.contentNeutralPrimary
            ),
        )

        LumiTextView.Annotated(
            text = annotatedDesc,
            style = DesignSystem.typography.body2.copy(
                color = DesignSystem.colors.contentNeutralPrimary
            )
        )

        HorizontalDivider(
            thickness = DesignSystem.borders.border1,
            color = DesignSystem.colors.borderNeutralLightgray
        )

        // SpaceBetween pushes the total label to the left edge and the fee amount to the right
        // edge of the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            LumiTextView.BasicFormatted(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.boh.card.total"),
                style = DesignSystem.typography.header1.copy(
                    color = DesignSystem.colors.contentNeutralPrimary
                )
            )
            // Keeps at least a 4-unit gap between label and amount when both texts are long enough
            // to meet.
            Spacer(Modifier.width(DesignSystem.spacings.space4))
            LumiTextView.BasicFormatted(
                text = state.totalFee,
                style = DesignSystem.typography.header1.copy(
                    color = DesignSystem.colors.contentNeutralPrimary
                )
            )
        }

        // The button shows its loading look only while bohPayBtnState equals LOADING; every other
        // mode renders it normally, and clicks are handed straight to onPayClick.
        PrimaryCtaButton(
            text = LocalizedStrings.getLocalizedString(
                "tsp.mobile.confirmationPage.boh.card.btnText"
            ),
            modifier = Modifier.fillMaxWidth(),
            isLoading = state.bohPayBtnState == ConfirmationLayerMode.LOADING,
            onClick = onPayClick,
        )
    }
}

@Composable
fun bohSection(
    state: ConfirmationState,
    onPayClick: () -> Unit,
    onContactLinkClick: (String) -> Unit,
) {
    // Centered column: a 24-unit gap, the card, then the reminder text padded 24 units below the
    // card.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(DesignSystem.spacings.space24))

        bohCard(
            state = state,
            onPayClick = onPayClick
        )

        // Reminder text; taps on its inline links are forwarded as URLs.
        LumiTextView.BasicFormatted(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.confirmationPage.boh.reminderText"),
            modifier = Modifier.padding(top = DesignSystem.spacings.space24),
            style = DesignSystem.typography.body2.copy(
                color = DesignSystem.colors.contentNeutralPrimary
            ),
            onInlineLinkClick = { onContactLinkClick(it.url.orEmpty()) }
        )
    }
}
