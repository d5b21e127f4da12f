/*
 * Renders a promotion discount block: a localized heading, then a row pairing the promotion code
 * with the discount amount from PromotionDiscountState. All spacing, typography and colours come
 * from DesignSystem, and top padding is zero so the block sits flush under whatever precedes it.
 * The amount is built from an optional minus sign, the currency code and a bold value. It is
 * right-aligned in the shared price column width.
 */
package app.belraVex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fare.breakdown.PriceDimens
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.PromotionDiscountState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import localization.LocalizedStrings

/**
 * Added only when amount.isNegative is true, and written before the code rather than between code
 * and value.
 */
private const val NEGATIVE_SIGN = "-"

@Composable
fun PromotionDiscountSection(
    state: PromotionDiscountState
) {
    // This is only an alias; every spacing, typography and colour lookup below reads through it.
    val designSystem = DesignSystem

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = designSystem.spacings.space16,
                end = designSystem.spacings.space16,
                top = 0.dp,
                bottom = designSystem.spacings.space16,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.promotion.belraVex.discount"),
            style = designSystem.typography.body1.copy(
                color = designSystem.colors.contentNeutralPrimary,
                lineHeight = 24.sp
            )
        )

        // The 16dp top padding separates the code-and-amount row from the heading; the Column
        // supplies the side and bottom spacing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = designSystem.spacings.space16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the code all width left over by the fixed-width amount, so a long
            // code wraps inside that space while the amount column stays put.
            Text(
                text = state.promotionCode,
                modifier = Modifier.weight(1f),
                style = designSystem.typography.body2.copy(
                    color = designSystem.colors.contentNeutralPrimary,
                    lineHeight = 22.sp
                )
            )

            Text(
                text = buildAnnotatedString {
                    // Example: isNegative true, code "HKD", value "50" gives -HKD50 with only 50
                    // bold. When isNegative is false, no sign is added at all.
                    if (state.amount.isNegative) append(NEGATIVE_SIGN)
                    append(state.amount.code)
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(state.amount.value)
                    }
                },
                modifier = Modifier.width(PriceDimens.priceColumnWidth),
                style = designSystem.typography.body2.copy(
                    color = designSystem.colors.contentNeutralPrimary,
                ),
                textAlign = TextAlign.End
            )

        }
    }
}
