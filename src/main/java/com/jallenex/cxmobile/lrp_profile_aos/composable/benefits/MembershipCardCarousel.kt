/*
 * Draws membership cards as a horizontally paged carousel on an orange banner whose bottom-start
 * corner is rounded. The caller supplies the PagerState, so the page count comes from that state,
 * while card content comes from the items list. The banner height is fixed from the constants
 * below, and it has a multi-card and a single-card variant. The page indicator appears only when
 * there is more than one item. Horizontal content padding is computed from the measured viewport
 * width, so one card of fixed width sits centred with its neighbours peeking in.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiPageControlView.LumiPageControlView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import rewards.voucher.MembershipCardItem
import app.lrp.profile.TierType

/**
 * Fixed card width, used only to compute the centring padding; the card itself fills its page.
 */
private val MembershipCardWidth = 269.dp

private val MembershipCardHeight = 155.dp

private val MembershipCarouselPageSpacing = DesignSystem.spacings.space16

private val MembershipCarouselPageControlHeight = 8.dp

/**
 * Sum of the column's top padding, the card row, the spacer, the indicator row and the bottom
 * padding; it must stay in step with the layout in MembershipCardCarousel, or content is clipped
 * or gaps appear.
 */
internal val MembershipCarouselBannerHeightMultiCard: Dp =
    DesignSystem.spacings.space24 +
        MembershipCardHeight +
        DesignSystem.spacings.space8 +
        MembershipCarouselPageControlHeight +
        DesignSystem.spacings.space16

/**
 * Same as the multi-card height, minus the spacer and the indicator row that are skipped for a
 * single card.
 */
private val MembershipCarouselBannerHeightSingleCard: Dp =
    DesignSystem.spacings.space24 +
        MembershipCardHeight +
        DesignSystem.spacings.space16

@Composable
internal fun MembershipCard(
    item: MembershipCardItem,
    modifier: Modifier = Modifier,
) {
    // The DP tier gets primary (non-inverse) text colour; every other tier uses the inverse
    // colour.
    val textColor = if (item.tier == TierType.DP) {
        DesignSystem.colors.contentNeutralPrimary
    } else {
        DesignSystem.colors.contentNeutralInverse
    }

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(DesignSystem.radii.radius8)),
    ) {
        // Crop with top-end alignment fills the card and trims the image from the bottom and start
        // edges when the aspect ratios differ.
        Image(
            painter = painterResource(id = item.tier.drawableRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopEnd,
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    start = DesignSystem.spacings.space16,
                    end = DesignSystem.spacings.space16,
                    bottom = DesignSystem.spacings.space16,
                ),
        ) {
            // Title is limited to one line and body text to two lines, so the text column stays
            // within the fixed card height.
            LumiTextView.BasicFormatted(
                text = item.title,
                visuals = TextVisuals(textColor),
                constraints = TextConstraints(maxLines = 1),
                style = DesignSystem.typography.title1.copy(fontWeight = FontWeight.Black),
            )
            LumiTextView.BasicFormatted(
                text = item.body,
                visuals = TextVisuals(textColor),
                constraints = TextConstraints(maxLines = 2),
                style = DesignSystem.typography.body3,
            )
        }
    }
}

@Composable
internal fun MembershipCardCarousel(
    items: List<MembershipCardItem>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // With no items nothing is emitted at all; this also guarantees items.lastIndex is at least 0
    // for the clamp further down.
    if (items.isEmpty()) return
    val isMultiCard = items.size > 1
    val bannerHeight = if (isMultiCard) {
        MembershipCarouselBannerHeightMultiCard
    } else {
        MembershipCarouselBannerHeightSingleCard
    }

    // Height is fixed rather than wrapping content, so the banner does not change size while pages
    // scroll.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(bannerHeight)
            .clip(RoundedCornerShape(bottomStart = DesignSystem.radii.radius24))
            .background(DesignSystem.colors.backgroundNeutralOrange)
            .padding(
                top = DesignSystem.spacings.space24,
                bottom = DesignSystem.spacings.space16,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // BoxWithConstraints exposes maxWidth, the actual viewport width that the padding
        // calculation needs.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(MembershipCardHeight),
        ) {
            // Example: a 360dp viewport gives (360 − 269) / 2 = 45.5dp on each side, so each page
            // is 269dp wide; at 250dp the padding clamps to 0 and the card fills the width.
            // getOrNull leaves a page blank if pagerState reports more pages than there are items.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = membershipCarouselHorizontalPadding(maxWidth)),
                pageSpacing = MembershipCarouselPageSpacing,
            ) { page ->
                items.getOrNull(page)?.let { item ->
                    MembershipCard(
                        item = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(MembershipCardHeight),
                    )
                }
            }
        }
        if (isMultiCard) {
            Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MembershipCarouselPageControlHeight),
                contentAlignment = Alignment.Center,
            ) {
                // currentPage is clamped so that the indicator index stays within the item range
                // even if the pager state's page count differs from items.size.
                LumiPageControlView(
                    count = items.size,
                    selectedIndex = pagerState.currentPage.coerceIn(0, items.lastIndex),
                )
            }
        }
    }
}

// Horizontal padding that centers a card of MembershipCardWidth in the viewport, never negative.
internal fun membershipCarouselHorizontalPadding(viewportWidth: Dp): Dp =
    ((viewportWidth - MembershipCardWidth) / 2).coerceAtLeast(0.dp)
