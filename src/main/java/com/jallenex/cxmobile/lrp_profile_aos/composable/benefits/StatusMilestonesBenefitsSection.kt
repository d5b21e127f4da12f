/*
 * Shows a benefits section made of a header row with an optional learn-more link and the milestone
 * cards. One milestone gets a single full-width card, while two or more go in a horizontally
 * scrolling row. That row first measures every card out of view at the visible width, then fixes
 * the scrolling list to the tallest card's height so all cards stretch equally. The learn-more URL
 * is passed out through the callback, and the cards do not act on taps.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jallenex.cxmobile.lrp_profile_aos.extension.noRippleClickable
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView
import com.jallenex.mobile.uicomponent.utility.TextVisuals

import rewards.voucher.StatusMilestoneItem
import rewards.voucher.StatusMilestonesSection
import rewards.voucher.MilaNexIconResolver

@Composable
fun StatusMilestonesBenefitsSection(
    section: StatusMilestonesSection,
    onLearnMoreClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list draws nothing at all, not even the header.
    if (section.milestones.isEmpty()) return

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16)
    ) {
        SectionHeader(
            header = section.header,
            learnMoreLabel = section.learnMoreLabel,
            learnMoreUrl = section.learnMoreUrl,
            onLearnMoreClick = onLearnMoreClick,
        )

        if (section.milestones.size == 1) {
            section.milestones.firstOrNull()?.let { milestone ->
                MilestoneCard(
                    milestone = milestone,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DesignSystem.spacings.space16)
                )
            }
        } else {
            // The end gap is twice the start gap (space32 against space16), so the last card
            // scrolls clear of the edge with extra room.
            EqualHeightMilestonesRow(
                milestones = section.milestones,
                spaceStart = DesignSystem.spacings.space16,
                spaceEnd = DesignSystem.spacings.space32,
                spaceBetween = DesignSystem.spacings.space16,
            )
        }
    }
}

@Composable
private fun SectionHeader(
    header: String,
    learnMoreLabel: String,
    learnMoreUrl: String,
    onLearnMoreClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        LumiTextView.BasicFormatted(
            modifier = Modifier.padding(start = 16.dp),
            text = header,
            visuals =
                TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
            style = DesignSystem.typography.header3,
        )

        // The link shows only when both label and URL contain non-whitespace text, so the callback
        // never gets a blank URL.
        if (learnMoreLabel.isNotBlank() && learnMoreUrl.isNotBlank()) {
            LumiTextView.BasicFormatted(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .noRippleClickable { onLearnMoreClick(learnMoreUrl) },
                text = learnMoreLabel,
                visuals =
                    TextVisuals(color = DesignSystem.colors.contentBrandJadeDefault),
                style = DesignSystem.typography.subtitle1,
            )
        }
    }
}

@Composable
private fun MilestoneCard(
    milestone: StatusMilestoneItem,
    modifier: Modifier = Modifier,
) {
    val cardParams =
        LumiVoucherCardView.CardParams(
            trailingIcon =
                LumiVoucherCardView.TrailingIcon.Graphic(Graphic(MilaNexIconResolver.resolveIcon(milestone.milaNex), null)),
            title = milestone.milaNex,
            body = milestone.title,
            supportingText = milestone.description,
            titleColor = DesignSystem.colors.contentBrandGold,
        )

    // propagateMinConstraints passes the incoming minimum height on to the card, so a fixed height
    // from the row's fillParentMaxHeight stretches the card instead of leaving it short.
    Box(modifier = modifier, propagateMinConstraints = true) {
        LumiVoucherCardView(
            modifier = Modifier.fillMaxWidth(),
            cardParams = cardParams,
        )
        // A box of the same size sits on top of the card with an empty click handler, so taps land
        // here and do nothing.
        Box(
            modifier = Modifier
                .matchParentSize()
                .noRippleClickable(onClick = {})
        )
    }
}

@Composable
fun EqualHeightMilestonesRow(
    milestones: List<StatusMilestoneItem>,
    spaceStart: Dp,
    spaceEnd: Dp,
    spaceBetween: Dp,
    modifier: Modifier = Modifier,
) {
    SubcomposeLayout(modifier = modifier.fillMaxWidth()) { constraints ->
        val startPadPx = spaceStart.roundToPx()
        // For example, at density 3 with maxWidth 1080px, space16 and space32 give 48px and 96px,
        // so the width left is 1080 − 48 − 96 = 936px.
        val endPadPx = spaceEnd.roundToPx()
        val listViewportWidth = constraints.maxWidth - startPadPx - endPadPx
        // Only the width is capped; height stays unbounded so each card reports its natural
        // height. The clamp to zero keeps the constraint valid when the padding is wider than the
        // space available.
        val cardConstraints = Constraints(maxWidth = listViewportWidth.coerceAtLeast(0))

        // Measure every card off-screen to find the tallest one; the row is then fixed to that height.
        val maxCardHeight =
            subcompose(LayoutPhase.Measure) {
                // These copies are measured only and never placed. An empty list yields 0 through
                // the elvis fallback.
                milestones.forEach { milestone -> MilestoneCard(milestone = milestone) }
            }.maxOfOrNull { it.measure(cardConstraints).height } ?: 0

        val content =
            subcompose(LayoutPhase.Content) {
                // This subcompose holds a single LazyRow, so firstOrNull takes that one measurable
                // and the result is null only if nothing is emitted.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(start = spaceStart, end = spaceEnd),
                    horizontalArrangement = Arrangement.spacedBy(spaceBetween),
                ) {
                    items(milestones) { milestone ->
                        MilestoneCard(
                            milestone = milestone,
                            modifier = Modifier.fillParentMaxWidth().fillParentMaxHeight(),
                        )
                    }
                }
            }.firstOrNull()?.measure(
                constraints.copy(minHeight = maxCardHeight, maxHeight = maxCardHeight),
            )

        // The row is placed at the origin at its measured size; without a measurable the layout
        // takes zero size.
        content?.let {
            layout(it.width, it.height) { it.place(0, 0) }
        } ?: layout(0, 0) {}
    }
}
