/*
 * Draws a tappable card for one seat type, with an icon, a bold title of up to two lines, and a
 * second line that is either a price or a description. SMSeatFilterCard sets the card's size
 * bounds, colours and debounced click, then hands the state to SeatFilterCardContent for the inner
 * layout. Background and border colours come from isSelected and isAvailable. The card sets test
 * tags on its icon, title and second line only when a tag prefix is given.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering

import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.click.debouncedClickable
import app.seatmap4.SeatType
import app.theme.TravelUIComponentTheme

import com.jallenex.mobile.tl.uicomponent.R

/**
 * With a null tag no testTag is set at all; otherwise the caller's prefix is joined to a fixed
 * suffix, so a tag of "row1" gives "row1SM_LEGEND_ICON".
 */
internal fun Modifier.applyLegendIconTag(tag: String?): Modifier =
    semantics {
        if (tag != null) {
            testTag = tag + "SM_LEGEND_ICON"
        }
    }

/**
 * Tags the description text shown in the free or unavailable branch; its suffix matches
 * applyPriceLabelTag, so tests find the same tag whichever second line is drawn.
 */
internal fun Modifier.applyLegendPriceLabelTag(tag: String?): Modifier =
    semantics {
        if (tag != null) {
            testTag = tag + "SM_LEGEND_PRICE_LABEL"
        }
    }

internal fun Modifier.applyLegendTitleTag(tag: String?): Modifier =
    semantics {
        if (tag != null) {
            testTag = tag + "SM_LEGEND_TITLE"
        }
    }

internal fun Modifier.applyPriceLabelTag(tag: String?): Modifier =
    semantics {
        if (tag != null) {
            testTag = tag + "SM_LEGEND_PRICE_LABEL"
        }
    }

/**
 * Reports the card to accessibility services as a button, since the click comes from a modifier
 * rather than a Button composable.
 */
private fun Modifier.applyCardRole(): Modifier = semantics {
    role = Role.Button
}

/**
 * Calls the action only when legendType is non-null, so tapping a card whose state has no seat
 * type does nothing.
 */
private fun  invokeSelectAction(
    action: (SeatType) -> Unit,
    state: SeatFilterCardState,
) {
    state.legendType?.let(action)
}

@Composable
private fun SeatFilterCardContent(
    tag: String?,
    state: SeatFilterCardState,
    columnScope: ColumnScope,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription leaves the icon out of screen reader output, so the title text
        // carries the meaning.
        Image(
            painter = painterResource(state.legendIcon),
            contentDescription = null,
            modifier = Modifier.applyLegendIconTag(tag),
            contentScale = ContentScale.Fit,
        )
        Spacer(
            modifier = Modifier.width(8.dp),
        )

        // The 36dp minimum height keeps a card with a single short title from shrinking below that
        // height.
        Column(
            modifier = Modifier.sizeIn(
                minHeight = 36.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val bodyTextStyle = TravelUIComponentTheme.textStyles.body
            val titleTextStyle = bodyTextStyle.copy(
                color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp,
            )

            Text(
                text = state.legendTitle,
                modifier = Modifier.applyLegendTitleTag(tag),

                style = titleTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // The price line appears only for a paid seat that is available; isFree=false with
            // isAvailable=false, or any free seat, shows legendDescription instead.
            if (!state.isFree && state.isAvailable) {
                val currencyStyle = bodyTextStyle.copy(
                    color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp,
                )
                val numberStyle = bodyTextStyle.copy(
                    color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                )
                // The currency is bold and the price is normal weight, appended with no separator
                // between them; an empty legendPrice leaves only the currency text.
                val annotatedText = buildAnnotatedString {
                    withStyle(currencyStyle.toSpanStyle()) {
                        append(state.legendCurrency)
                    }
                    if (state.legendPrice.isNotEmpty()) {
                        withStyle(numberStyle.toSpanStyle()) {
                            append(state.legendPrice)
                        }
                    }
                }

                // A single line with no soft wrap, so a long price is cut with an ellipsis at the
                // card's width instead of growing the card.
                Text(
                    text = annotatedText,
                    modifier = Modifier.applyPriceLabelTag(tag),

                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            } else {
                val descriptionStyle = bodyTextStyle.copy(
                    color = colorResource(TravelUIComponentTheme.colors.textPrimary),
                    fontWeight = FontWeight.Normal,
                    lineHeight = 18.sp,
                )

                Text(
                    text = state.legendDescription,
                    modifier = Modifier.applyLegendPriceLabelTag(tag),

                    style = descriptionStyle,
                    overflow = TextOverflow.Clip,
                )
            }
        }
    }
}

/**
 * The onSelect callback receives the state's legendType, not the selection flag; the caller keeps
 * isSelected and passes it back in to change the colours.
 */
@Composable
fun SMSeatFilterCard(
    modifier: Modifier = Modifier,
    state: SeatFilterCardState,
    isSelected: Boolean,
    tag: String? = null,
    onSelect: (SeatType) -> Unit,
) {
    // The width is held between 148dp and 240dp with a 44dp minimum height, and the debounced
    // click applies to that bounded area.
    val cardModifier = modifier
        .sizeIn(
            minWidth = SeatFilterCardSizes.getDefaultCardWidth(),
            minHeight = SeatFilterCardSizes.getMinCardHeight(),
            maxWidth = SeatFilterCardSizes.getMaxCardWidth(),
        )
        .debouncedClickable {
            invokeSelectAction(onSelect, state)
        }
        .applyCardRole()

    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(
                backgroundColorRes(isSelected, state.isAvailable)
            ),
        ),
        border = BorderStroke(
            width = 1.dp,
            color = colorResource(
                borderColorRes(isSelected, state.isAvailable)
            ),
        ),
    ) {
        SeatFilterCardContent(
            tag = tag,
            state = state,
            columnScope = this,
        )
    }
}

/**
 * Unavailability is checked first, so a card that is both selected and unavailable still gets the
 * disabled background.
 */
@ColorRes
private fun backgroundColorRes(isSelected: Boolean, isAvailable: Boolean): Int =
    when {
        !isAvailable -> R.color.background_disable
        isSelected -> R.color.seat_map_legend_success_bg
        else -> R.color.background_primary
    }

/**
 * Only a card that is selected and available gets border_tertiary; every other combination uses
 * border_primary.
 */
@ColorRes
private fun borderColorRes(isSelected: Boolean, isAvailable: Boolean): Int =
    when {
        !isAvailable -> R.color.border_primary
        isSelected -> R.color.border_tertiary
        else -> R.color.border_primary
    }
