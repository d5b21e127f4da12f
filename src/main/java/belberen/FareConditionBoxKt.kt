/*
 * Renders a rounded card listing four fare conditions from a BelbeRenState in a fixed order: seat
 * pre-selection, checked baggage, change-booking charge and cancellation. Each row passes a
 * FareFeature key down, and the helpers at the end map that key to the row's icon, title and value
 * text; any unrecognised key falls through to the cancellation entries. The title side may add a
 * seat tooltip icon, gated by the fare class code, whose click goes to the caller's callback. When
 * the state asks for a change-booking fee tooltip, the value side switches to a two-line layout
 * with its own tooltip.
 */
package belberen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

import modifiers.appClickable
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.belbeRen.BelbeRenState
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeHtmlText.AutoSizeHtmlText
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView
import com.jallenex.mobile.uicomponent.lumiIconTooltip.promptIconTooltipOnClick
import com.jallenex.tsp.R
import app.fare.model.FareClass
import app.fare.model.FareClass2
import app.fare.model.FareFeature
import theme.Theme
import theme.brandFontFamily

/**
 * Color box displaying a list of individual flight fare features.
 */

@Composable
fun FareConditionBox(state: BelbeRenState, onClickSelectSeatTooltipIcon: (() -> Unit)? = null) {
    // Clipping comes before the background so the 8dp rounded corners also shape the painted card
    // colour.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color = colorResource(Theme.colors.cardBackground))
    ) {
        // There is no bottom padding here because every row adds 8dp below itself, so the last row
        // supplies the card's bottom spacing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 12.dp)
        ) {
            // Only this row receives the seat tooltip callback; the other three rows leave it
            // null.
            ConditionRow(
                state = state,
                condition = FareFeature.PRE_SELECT_SEAT.key,
                onClickSelectSeatTooltipIcon = onClickSelectSeatTooltipIcon
            )
            ConditionRow(
                state = state,
                condition = FareFeature.BAGGAGE.key
            )
            ConditionRow(
                state = state,
                condition = FareFeature.CHANGE_BOOKING_CHARGE.key
            )
            ConditionRow(
                state = state,
                condition = FareFeature.PRE_CANCELLATION.key
            )
        }
    }
}

/**
 * Lays out one condition as a title on the left and a value on the right; with the default empty
 * key every helper resolves to the cancellation entries.
 */
@Composable
private fun ConditionRow(state: BelbeRenState, condition: String = "", onClickSelectSeatTooltipIcon: (() -> Unit)? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Title and value both carry weight 1f, so each gets half of the row width no matter how
        // long its text is.
        ConditionTitle(
            state = state,
            condition = condition,
            onClickSelectSeatTooltipIcon = onClickSelectSeatTooltipIcon,
            modifier = Modifier.weight(1f)
        )
        ConditionValue(
            state = state,
            condition = condition,
            modifier = Modifier
                .padding(vertical = 1.dp)
                .weight(1f)
        )
    }
}

@Composable
private fun ConditionTitle(state: BelbeRenState, condition: String, onClickSelectSeatTooltipIcon: (() -> Unit)?, modifier: Modifier) {
    // Only the pre-select seat row of an economy fare gets the tooltip icon; a fare class code
    // that FareClass2.fromCode cannot map yields null and counts as not economy.
    val showSeatTooltip = isShowSeatTooltip(condition, state.fareClassCode)
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ConditionIcon(condition = condition)
        if (showSeatTooltip) {
            // These hold layout measurements in pixels, written by onTextLayout and read by the
            // icon offset; both stay 0 until the first text layout has run.
            var maxWidth by remember { mutableStateOf(0) }
            var centerOffset by remember { mutableStateOf(0) }
            // The end padding of 20dp on the text reserves exactly the 4dp gap plus the 16dp icon,
            // so an icon placed after the widest line stays inside this Box.
            Box(modifier = Modifier.padding(start = 9.dp, top = 2.5.dp, bottom = 2.5.dp)) {
                Text(
                    text = conditionTitleText(state, condition),
                    modifier = Modifier.padding(end = 20.dp),
                    onTextLayout = { layoutResult ->
                        // Right edge of the widest line and vertical centre of the first line
                        maxWidth = (0 until layoutResult.lineCount).maxOf { lineIndex ->
                            layoutResult.getLineRight(lineIndex)
                        }.roundToInt()
                        centerOffset = ((layoutResult.getLineTop(0) + layoutResult.getLineBottom(0)) / 2f).roundToInt()
                    },
                    style = Theme.typography.body.copy(color = colorResource(Theme.colors.textPrimary))
                )
                Icon(
                    painter = painterResource(R.drawable.ic_black_alert),
                    contentDescription = null,
                    modifier = Modifier
                        // Places the icon just after the text, centred on its first line
                        .offset {
                            // The offset lambda reads the state during placement, so new
                            // measurements move the icon without recomposing. At density 2, with a
                            // widest line ending at 180px and a first line spanning 0 to 44px, the
                            // icon lands at x 180+8=188 and y 22-16=6, so its 32px height is
                            // centred on 22.
                            IntOffset(
                                x = maxWidth + 4.dp.roundToPx(),
                                y = centerOffset - 8.dp.roundToPx()
                            )
                        }
                        .size(16.dp)
                        .appClickable {
                            // With no callback supplied, the click handler does nothing.
                            onClickSelectSeatTooltipIcon?.let { callback ->
                                callback()
                            }
                        },
                    tint = Color.Unspecified
                )
            }
        } else {
            Text(
                text = conditionTitleText(state, condition),
                modifier = Modifier.padding(start = 9.dp, top = 2.5.dp, bottom = 2.5.dp),
                style = Theme.typography.body.copy(color = colorResource(Theme.colors.textPrimary))
            )
        }
    }
}

@Composable
private fun ConditionIcon(condition: String) {
    Image(
        painter = painterResource(id = conditionIconRes(condition)),
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
}

/**
 * The change-booking row uses the special layout only when the state flag is set; otherwise its
 * value goes through PlainContent like the other rows.
 */
@Composable
private fun ConditionValue(state: BelbeRenState, condition: String, modifier: Modifier) {
    if (condition == FareFeature.CHANGE_BOOKING_CHARGE.key && state.showChangeBookingFeeTooltip) {
        ChangeBookingChargeContent(state = state, modifier)
    } else {
        PlainContent(state = state, condition = condition, modifier = modifier)
    }
}

@Composable
private fun PlainContent(state: BelbeRenState, condition: String, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Seat and baggage values are shown in bold, while change and cancellation values use
        // normal weight.
        val isBolded = condition == FareFeature.PRE_SELECT_SEAT.key || condition == FareFeature.BAGGAGE.key
        TextWithHTMLTags(
            text = conditionValueText(state, condition),
            modifier = Modifier
                .padding(vertical = 1.dp)
                .weight(1f),
            color = colorResource(Theme.colors.textPrimary),
            fontSize = 14.sp,
            fontWeight = when (isBolded) {
                true -> FontWeight.Bold
                false -> FontWeight.Normal
            },
            fontFamily = brandFontFamily,
            lineHeight = 22.sp,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Stacks an optional inline line above the fee value, which sits beside a tooltip icon; the value
 * is right-aligned throughout.
 */
@Composable
private fun ChangeBookingChargeContent(state: BelbeRenState, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        // A null inline text is shown as an empty string.
        Text(
            text = state.changeBookingFeeInlineText ?: "",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End,
            style = Theme.typography.body.copy(
                color = colorResource(Theme.colors.textPrimary),
                lineHeight = 20.sp
            )
        )
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Taking the remaining width (after the 4dp gap and the 14dp icon) and aligning to the
            // end keeps the fee flush against the icon.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The fee is limited to a single line here, while PlainContent lets the same value
                // wrap.
                AutoSizeHtmlText(
                    state.changeBookingFeeContent,
                    Modifier.padding(vertical = 1.dp),
                    colorResource(Theme.colors.textPrimary),
                    14.sp,
                    1.sp,
                    fontFamily = brandFontFamily,
                    lineHeight = 22.sp,
                    maxLines = 1,
                    textAlign = TextAlign.End
                )
            }
            // The tooltip shown on click holds changeBookingFeeTooltipText, capped at 169dp wide
            // with 8dp padding; Color.Unspecified keeps the drawable's own colours.
            Icon(
                painter = painterResource(R.drawable.ic_black_alert),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(14.dp)
                    .promptIconTooltipOnClick { _ ->
                        LumiIconTooltipView(
                            modifier = Modifier
                                .widthIn(max = 169.dp)
                                .padding(8.dp),
                            message = state.changeBookingFeeTooltipText
                        )
                    },
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Picks the value text for a key; every key other than the three listed, including an empty one,
 * gets the cancellation content.
 */
private fun conditionValueText(state: BelbeRenState, condition: String) = when {
    condition == FareFeature.PRE_SELECT_SEAT.key -> state.seatContent
    condition == FareFeature.BAGGAGE.key -> state.checkInBaggageContent
    condition == FareFeature.CHANGE_BOOKING_CHARGE.key -> state.changeBookingFeeContent
    else -> state.preCancellationContent
}

/**
 * Chooses the row icon in the same key order as the text helpers, with the cancel-flight icon as
 * the fallback.
 */
private fun conditionIconRes(condition: String) = when {
    condition == FareFeature.PRE_SELECT_SEAT.key -> R.drawable.ic_fare_card_seat
    condition == FareFeature.BAGGAGE.key -> R.drawable.ic_fare_card_baggage
    condition == FareFeature.CHANGE_BOOKING_CHARGE.key -> R.drawable.ic_fare_card_change_flight
    else -> R.drawable.ic_fare_card_cancel_flight
}

/**
 * Returns the row title, falling back to the cancellation title for any unmatched key, so a
 * misspelt key still renders without failing.
 */
private fun conditionTitleText(state: BelbeRenState, condition: String) = when {
    condition == FareFeature.PRE_SELECT_SEAT.key -> state.seatTitle
    condition == FareFeature.BAGGAGE.key -> state.checkInBaggageTitle
    condition == FareFeature.CHANGE_BOOKING_CHARGE.key -> state.changeBookingFeeTitle
    else -> state.preCancellationTitle
}

// The seat tooltip is only offered for economy fares
private fun isShowSeatTooltip(condition: String, fareClassCode: String): Boolean =
    condition == FareFeature.PRE_SELECT_SEAT.key &&
        FareClass2.fromCode(fareClassCode)?.cabinClass == FareClass.ECONOMY
