/*
 * Renders a two-column grid of reward category cards, each showing a title, an active count, a
 * description and an optional bottom bar driven by the item's expiringSoon section.
 * RewardsHubVoucherGrid pairs up the items into rows, RewardsHubVoucherCard draws one item and
 * turns a click into the item's type for the grid's callback, and VoucherCardBottomBar draws the
 * strip. The card shape and grid spacing are public top-level values, while padding, shadow and
 * colour values are private to this file.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp_profile_aos.extension.noRippleClickable
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import rewards.voucher.RewardCategoryItemState
import rewards.voucher.SectionVisibility
import rewards.voucher.RewardCategory

/**
 * Used by both the shadow and the clip of the card, so the two follow the same rounded outline.
 */
val RewardsHubCategoryCardShape = RoundedCornerShape(DesignSystem.radii.radius8)

/**
 * Serves as the grid's side padding, the gap between rows and the gap between the two cards of a
 * row.
 */
val RewardsHubGridSpacing = DesignSystem.spacings.space16

/**
 * Pads the card body on all sides, the bottom bar horizontally so its text lines up with the body,
 * and the space above the description.
 */
private val CardBodyPadding = DesignSystem.spacings.space12

private val BottomBarVerticalPadding = DesignSystem.spacings.space4

private val CardShadowBlur = 18.dp

private val CardShadowColor = Color(0x80BCBEB0)

@Composable
fun VoucherCardBottomBar(
    text: String,
    highlighted: Boolean = true,
) {
    // A highlighted bar gets a left-to-right gold-to-orange gradient; otherwise the fill is
    // transparent, so the bar still takes space but shows no band.
    val backgroundBrush =
        if (highlighted) {
            Brush.horizontalGradient(
                colors = listOf(
                    DesignSystem.colors.backgroundBrandGold,
                    DesignSystem.colors.backgroundNeutralOrange,
                ),
            )
        } else {
            SolidColor(Color.Transparent)
        }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundBrush)
            .padding(horizontal = CardBodyPadding, vertical = BottomBarVerticalPadding),
    ) {
        LumiTextView.BasicFormatted(
            text = text,
            style = DesignSystem.typography.subtitle2,
            visuals = TextVisuals(
                color = DesignSystem.colors.contentNeutralPrimary,
            ),
        )
    }
}

@Composable
fun RewardsHubVoucherCard(
    item: RewardCategoryItemState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Order matters: the shadow comes first with clip = false so it draws outside the outline, the
    // clip comes before the white background so the fill stays inside the corners, and the click
    // handler is applied last.
    Column(
        modifier = modifier
            .shadow(
                elevation = CardShadowBlur,
                shape = RewardsHubCategoryCardShape,
                clip = false,
                spotColor = CardShadowColor,
            )
            .clip(RewardsHubCategoryCardShape)
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .noRippleClickable(onClick),
    ) {
        // weight(1f) gives the body all height left over by the bottom bar, so when the grid
        // stretches a card to its row's height the bar stays at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(CardBodyPadding, CardBodyPadding, CardBodyPadding, CardBodyPadding),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            LumiTextView.BasicFormatted(
                text = item.title,
                style = DesignSystem.typography.subtitle1,
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentFunctionalReminder,
                ),
            )
            // The count is shown as bare digits, so 3 becomes "3".
            LumiTextView.BasicFormatted(
                text = item.activeCount.toString(),
                style = DesignSystem.typography.header2,
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentNeutralPrimary,
                ),
            )
            // Only the description gets top padding; title and count sit flush because of
            // spacedBy(0.dp).
            LumiTextView.BasicFormatted(
                text = item.description,
                modifier = Modifier.padding(top = CardBodyPadding),
                style = DesignSystem.typography.body3,
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentNeutralPrimary,
                ),
            )
        }
        // Content shows a highlighted bar with its label, Empty still lays out a transparent bar
        // with its padding and empty text, and Hidden draws no bar, so the body takes the whole
        // card.
        when (val section = item.expiringSoon) {
            is SectionVisibility.Content -> VoucherCardBottomBar(text = section.label)
            SectionVisibility.Empty -> VoucherCardBottomBar(text = "", highlighted = false)
            SectionVisibility.Hidden -> Unit
        }
    }
}

@Composable
fun RewardsHubVoucherGrid(
    items: List<RewardCategoryItemState>,
    onItemClick: (RewardCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is set on the start, top and end only, so none is added below the last row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = RewardsHubGridSpacing,
                top = DesignSystem.spacings.space24,
                end = RewardsHubGridSpacing,
            ),
        verticalArrangement = Arrangement.spacedBy(RewardsHubGridSpacing),
    ) {
        // Two cards per row, each row as tall as its tallest card
        items.chunked(2).forEach { rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(RewardsHubGridSpacing),
            ) {
                // Each click lambda captures its own item, so the callback receives that item's
                // type rather than the item state.
                rowItems.forEach { item ->
                    RewardsHubVoucherCard(
                        item = item,
                        onClick = { onItemClick(item.type) },
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                    )
                }
                // Keep a lone card at half width
                if (rowItems.size == 1) {
                    // Without this spacer the lone card would hold the only weight and fill the
                    // row; for 5 items the rows hold 2, 2 and 1 cards, and the last card keeps
                    // half width.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
