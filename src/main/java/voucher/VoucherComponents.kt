/*
 * Renders a promotional voucher card in Compose. The card is a rounded panel holding a title row
 * and a dashed divider, followed by either a sold-out message or a code row with a copy icon and
 * an optional booking button; optional supporting text with inline links sits below the panel.
 * Voucher assembles TitleRow, DashedDivider and CodeRow. The sold-out check on state.voucherStatus
 * chooses the panel background, the divider colour, the text colours (through stateTextColor) and
 * which lower row appears. Taps change no state here and are passed up through callbacks with the
 * voucher's booking URL, its code or a link URL.
 */
package voucher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tsp.voucher.VoucherState
import com.jallenex.cxmobile.tsp_aos.utils.PromotionKeyProvider
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.tsp.R
import com.lanvotro.instrument.lanvoTroEncrypt
import localization.getLocalizedString
import modifiers.clickableWithoutEffect

/**
 * Stateless: the caller owns VoucherState and handles every callback. onBookNow gets
 * state.bookNow, onCopyCode gets state.code, and onLinkClick gets only inline links whose url is
 * non-null.
 */
@Composable
fun Voucher(
    state: VoucherState,
    onBookNow: (url: String) -> Unit,
    onLinkClick: (url: String) -> Unit,
    onCopyCode: (String) -> Unit,
) = with(DesignSystem) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This inner column is the card panel; the supporting text is added to the outer column
        // instead, so it sits below the card without its background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PromotionKeyProvider.isStatusSoldOut(state.voucherStatus).let {
                        if (it) colors.backgroundFunctionalDisabled else colors.pillarPromotionLight
                    },
                    shape = RoundedCornerShape(radii.radius8)
                )
        ) {
            TitleRow(
                modifier = Modifier.padding(spacings.space16),
                state = state,
            )
            // The divider colour follows the same status check: dividerPrimary when sold out,
            // white otherwise.
            DashedDivider(
                color = if (PromotionKeyProvider.isStatusSoldOut(state.voucherStatus))
                    colors.dividerPrimary else colors.backgroundNeutralWhite
            )
            // A sold-out voucher shows only this message, so neither the code, the copy icon nor
            // the booking button is rendered.
            if (PromotionKeyProvider.isStatusSoldOut(state.voucherStatus)) {
                LumiTextView.BasicFormatted(
                    text = getLocalizedString("tsp.mobile.confirmationPage.promotion.voucherDetails.soldOutText"),
                    modifier = Modifier.padding(spacings.space16),
                    style = typography.body2.copy(color = stateTextColor(state), fontSize = 16.sp),
                )
            } else {
                // These lambdas wrap the outer callbacks into the no-argument form CodeRow expects
                // and pass along the URL and code read from state.
                CodeRow(
                    modifier = Modifier.padding(spacings.space16),
                    state = state,
                    onBookNowClick = { onBookNow(state.bookNow) },
                    onCopyClick = { onCopyCode.invoke(state.code) },
                )
            }
        }
        if (state.showSupportingText) {
            // Inline links without a url are ignored rather than forwarded.
            LumiTextView.BasicFormatted(
                text = getLocalizedString("tsp.mobile.confirmationPage.promotion.voucherDetails.supportingText"),
                modifier = Modifier.padding(top = spacings.space8),
                style = typography.body3
                    .copy(color = colors.contentNeutralSecondaryDarkgray),
                onInlineLinkClick = {
                    it.url?.let { url ->
                        onLinkClick.invoke(url)
                    }
                }
            )
        }

    }

}

@Composable
fun CodeRow(
    modifier: Modifier = Modifier,
    state: VoucherState,
    onBookNowClick: () -> Unit,
    onCopyClick: () -> Unit,
) = with(DesignSystem) {

    // SpaceBetween pushes the optional button to the right end while the weighted inner row fills
    // the rest.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this row only the width left after the button is measured, so a long
        // code shrinks instead of pushing the button off the row; the end padding keeps a gap
        // before the button.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = spacings.space16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With one line and an ellipsis a long code is cut short on screen, but the copy
            // callback still receives the full code.
            Text(
                text = state.code,
                modifier = Modifier.lanvoTroEncrypt(),
                style = typography.body1.copy(colors.contentNeutralPrimary, fontWeight = FontWeight.Black),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.width(spacings.space4))

            // The copy icon is the only tap target for copying; with no content description it has
            // no spoken label.
            Icon(
                painterResource(R.drawable.ic_copy),
                contentDescription = null,
                modifier = Modifier
                    .size(spacings.space24)
                    .clickableWithoutEffect {
                        onCopyClick()
                    },
                tint = colors.contentNeutralPrimary,
            )
        }

        // When showCtaButton is false the button is omitted and the code row spans the full width.
        if (state.showCtaButton) {
            PrimaryCtaButton(
                enabled = true,
                text = getLocalizedString("tsp.mobile.confirmationPage.promotion.voucherDetails.ctaButton"),
                onClick = onBookNowClick,
            )
        }
    }
}

@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    color: Color = DesignSystem.colors.dividerPrimary,
) {
    androidx.compose.foundation.Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp)
    ) {
        // Draws a horizontal line along the top edge with dashes of 4dp followed by gaps of 4dp;
        // at a density of 2 that is 8px on and 8px off, so a 320px wide canvas shows 20 dashes.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            strokeWidth = 1.dp.toPx(),
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(4.dp.toPx(), 4.dp.toPx()),
                0f
            )
        )
    }
}


@Composable
fun TitleRow(
    modifier: Modifier = Modifier,
    state: VoucherState,
) = with(DesignSystem) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacings.space4),
    ) {
        // The icon uses a fixed 20dp size rather than a spacing token, and its tint follows the
        // voucher status like the title text.
        Icon(
            painterResource(R.drawable.ic_gift_card),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = stateTextColor(state),
        )

        Text(
            text = state.title,
            style = typography.subtitle1
                .copy(color = stateTextColor(state))
        )
    }
}

/**
 * Shared by the title icon, the title text and the sold-out message, so all three switch to the
 * disabled colour together.
 */
fun stateTextColor(state: VoucherState): Color = when {
    PromotionKeyProvider.isStatusSoldOut(state.voucherStatus) -> DesignSystem.colors.contentFunctionalDisabled
    else -> DesignSystem.colors.contentNeutralPrimary
}
