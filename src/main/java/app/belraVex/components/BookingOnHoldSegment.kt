/*
 * Renders a booking-on-hold fee breakdown in Compose: a title, one row per charge item, a divider,
 * then a holding-fee subtotal. BookingOnHoldSegment walks state.chargeItems and draws each one
 * with FeeLineItemRow. FeeLineItemRow puts the item's label at the start of the row and passes its
 * price to FeeValueView at the end. FeeValueView either shows a localized "waived" text or builds
 * the amount from the price's code and value. The subtotal is passed to SubtotalSection with
 * per-passenger display turned off.
 */
package app.belraVex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BohExtrasState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.FeeLineItem
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.Price
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import color.toColor
import app.theme.TravelUIComponentTheme
import localization.LocalizedStrings

@Composable
fun BookingOnHoldSegment(
    modifier: Modifier = Modifier,
    state: BohExtrasState
) {
    Column(modifier = modifier.fillMaxWidth()) {
        ChargeFeeTitle(LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.airTransportationCharge"))
        // Rows follow the list order; an empty list still draws the title, divider and subtotal.
        state.chargeItems.forEach {
            FeeLineItemRow(item = it)
        }
        // Only top padding is applied, so the divider spans the full width of the column.
        HorizontalDivider(
            modifier = Modifier.padding(
                top = DesignSystem.spacings.space8
            ),
            color = TravelUIComponentTheme.colors.divider.toColor()
        )
        // Per-passenger pricing is disabled here, so perPaxPrice and passengerType are passed as
        // null.
        SubtotalSection(
            price = state.subtotalPrice,
            label = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.holdingFee"),
            showPerPax = false,
            perPaxPrice = null,
            passengerType = null
        )
    }
}

@Composable
fun FeeLineItemRow(
    modifier: Modifier = Modifier,
    item: FeeLineItem
) {
    // SpaceBetween pushes the label to the start edge and the price to the end edge, and
    // CenterVertically keeps them aligned when the label wraps onto several lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space8
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label uses normal weight, matching the code span in FeeValueView, so only the amount
        // stands out in bold.
        Text(
            text = item.label,
            style = TravelUIComponentTheme.textStyles.body.copy(
                color = TravelUIComponentTheme.colors.text.toColor(),
                lineHeight = 22.sp,
                fontWeight = FontWeight.Normal
            )
        )

        FeeValueView(price = item.price)
    }
}


@Composable
fun FeeValueView(
    modifier: Modifier = Modifier,
    price: Price
) {
    // A waived price shows only the bold localized waived text, and its code and value are not
    // rendered.
    if (price.isWaived) {
        Text(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.waived"),
            style = TravelUIComponentTheme.textStyles.body.copy(
                color = TravelUIComponentTheme.colors.text.toColor(),
                lineHeight = 22.sp,
                fontWeight = FontWeight.Bold
            )
        )
    } else {
        // Both spans share the body style and color and differ only in weight: the code is normal
        // and the value is bold. They are appended back to back with no separator added between
        // them.
        val annotatedString = buildAnnotatedString {
            withStyle(
                style = TravelUIComponentTheme.textStyles.body.copy(
                    color = TravelUIComponentTheme.colors.text.toColor(),
                    lineHeight = 22.sp,
                    fontWeight = FontWeight.Normal
                ).toSpanStyle()
            ) {
                append(price.code)
            }

            withStyle(
                style = TravelUIComponentTheme.textStyles.body.copy(
                    color = TravelUIComponentTheme.colors.text.toColor(),
                    lineHeight = 22.sp,
                    fontWeight = FontWeight.Bold
                ).toSpanStyle()
            ) {
                append(price.value)
            }
        }
        // The caller's modifier is applied only to this Text and not to the waived branch.
        Text(
            text = annotatedString,
            modifier = modifier
        )
    }
}
