/*
 * Renders one collapsible fee-breakdown category: a clickable header row with the category title,
 * a fold icon and the category total, followed by one row per fee item only while the state is
 * expanded. Expansion is read from BreakdownCategoryState and never changed here; the header only
 * forwards taps to the caller's onClick, so the caller must update the state for the section to
 * open or close. Header totals and item fees use the same text format: an optional minus sign, the
 * price's code, then its value in normal weight.
 */
package app.belraVex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.fare.breakdown.BelraVexCategory
import app.ui.click.debouncedClickable
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BreakdownCategoryState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.FeeItem
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.Price
import com.jallenex.mobile.tl.uicomponent.R
import localization.getLocalizedString
import app.theme.TravelUIComponentTheme

/**
 * Stacks the header above the items. A null onClick still renders a tappable header, but the tap
 * does nothing because the header calls it with a safe call.
 */
@Composable
fun ExpandableSection(
    state: BreakdownCategoryState,
    onClick: (() -> Unit)? = null,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(state = state, onClick = onClick)

        // When collapsed, the item rows are left out of composition entirely rather than hidden.
        if (state.isExpanded) {
            ExpandedFeeItems(items = state.feeItems)
        }
    }
}

@Composable
fun ExpandedFeeItems(items: List<FeeItem>) {
    // Every row gets 4dp top padding, and every row except the last also gets 4dp bottom padding.
    // For three items the bottoms are 4, 4 and 8dp, so rows sit 8dp apart and the list ends with
    // the same 8dp as the header's vertical padding. An empty list renders nothing.
    items.forEachIndexed { index, feeItem ->
        val isLastItem = index == items.lastIndex
        val bottomPadding = if (isLastItem) 8.dp else 4.dp

        FeeItemRow(
            feeItem = feeItem,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
                bottom = bottomPadding
            )
        )
    }
}

@Composable
fun FeeItemRow(
    feeItem: FeeItem,
    modifier: Modifier,
) {
    // The label takes weight 1f, which is the width left after the fixed 139dp value column. Long
    // labels wrap instead of pushing the value aside, and Top alignment keeps the value level with
    // the label's first line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        val feeValue = feeItem.fee
        // For a negative fee with code "X" and value "5" this builds "-X5". Only the value is
        // forced to normal weight, so the sign and code keep the weight of the feeValue style.
        val feeText = buildAnnotatedString {
            if (feeValue.isNegative) append(NEGATIVE_SIGN)
            append(feeValue.code)
            withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                append(feeValue.value)
            }
        }

        // Fee label
        Text(
            modifier = Modifier.weight(1f),
            text = feeItem.content,
            textAlign = TextAlign.Start,
            style = TravelUIComponentTheme.typography.feeLabel.copy(
                color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                lineHeight = 18.sp
            )
        )

        // Fee value
        Text(
            modifier = Modifier.width(139.dp),
            text = feeText,
            textAlign = TextAlign.End,
            style = TravelUIComponentTheme.typography.feeValue.copy(
                color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                lineHeight = 18.sp
            )
        )
    }
}

@Composable
fun SectionHeader(
    state: BreakdownCategoryState,
    onClick: (() -> Unit)?,
) {
    // The padding comes before debouncedClickable, so the tap target is the inner area and
    // excludes the 16dp and 8dp margins.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .debouncedClickable(onClick = { onClick?.invoke() }),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Left section: Title + icon
        TitleWithIcon(state.category, isExpanded = state.isExpanded)

        // Right section: Total price
        TotalPriceText(state.categoryTotal)
    }
}

@Composable
fun TitleWithIcon(category: BelraVexCategory, isExpanded: Boolean) {
    val title = categoryTitle(category)

    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(end = 4.dp),
            text = title,
            style = TravelUIComponentTheme.typography.sectionTitle.copy(
                color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                lineHeight = 22.sp
            )
        )
        // One drawable serves both states: it is turned 180 degrees when expanded and drawn
        // unrotated when collapsed.
        val rotation = if (isExpanded) 180f else 0f

        // Color.Unspecified skips tinting, so the drawable keeps its own colors.
        Icon(
            modifier = Modifier
                .size(16.dp)
                .rotate(rotation),
            painter = painterResource(R.drawable.ic_unfold_green),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }
}

@Composable
fun TotalPriceText(price: Price) {
    // Uses the same sign, code and value layout as the fee rows, but with the larger sectionTitle
    // style.
    val priceText = buildAnnotatedString {
        if (price.isNegative) append(NEGATIVE_SIGN)
        append(price.code)
        withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
            append(price.value)
        }
    }
    Text(
        text = priceText,
        style = TravelUIComponentTheme.typography.sectionTitle.copy(
            color = colorResource(TravelUIComponentTheme.colors.textPrimary),
            lineHeight = 22.sp
        )
    )
}

/**
 * The when covers every category with no else branch, so adding a BelraVexCategory value will
 * not compile until it is given a title key here.
 */
fun categoryTitle(category: BelraVexCategory): String = when (category) {
    BelraVexCategory.TAXES -> getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.taxesFeesCharges")
    BelraVexCategory.SURCHARGES -> getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.carrierSurcharges")
    BelraVexCategory.SEATS -> getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.seats")
    BelraVexCategory.BAGGAGE -> getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.extraBaggage")
    BelraVexCategory.INSURANCE -> getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.travelInsurance")
    BelraVexCategory.DISCOUNT -> getLocalizedString("tsp.mobile.tripSummaryPage.promotion.belraVex.discount")
    BelraVexCategory.EVLAREX -> getLocalizedString("tsp.mobile.tripSummaryPage.belraVex.travelEvlarex")
}

/**
 * This sign is prepended ahead of the code only when isNegative is set. The value string is
 * appended unchanged.
 */
private const val NEGATIVE_SIGN = "-"
