/*
 * Renders the complimentary membership area of a rewards screen in Compose. It offers a loading
 * skeleton with one or two placeholder blocks, and a loaded section that shows a header and then
 * one card per entry in the state. Each card stacks a title, an active count and a description on
 * the left and keeps room on the right for a circular tier icon. When a card has an expiring-soon
 * label, its bottom corners are squared off so a gradient bar can attach flush below it. A tap on
 * a card passes that card's tier to the caller's callback, and all sizes and colours come from the
 * private constants at the top.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.cxmobile.lrp_profile_aos.extension.noRippleClickable
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextVisuals

import app.ui.theme.AppFonts

import rewards.voucher.ComplimentaryMembershipCardState
import rewards.voucher.ComplimentaryMembershipSectionState
import rewards.voucher.MembershipTier

/**
 * Fixed height used only by the skeleton blocks; loaded cards take their height from their
 * content.
 */
private val EliteMembershipCardHeight = 124.dp
private val EliteMembershipCardPadding = 12.dp
private val EliteMembershipCardGap = 12.dp
/**
 * Wider gap used between cards whenever more than one is shown, in both the skeleton and the
 * loaded section.
 */
private val EliteMembershipLoadingCardGap = 22.dp
/**
 * Matches two title lines at 20sp line height (2 × 20 = 40) at default font scale; larger font
 * scales get clipped by the cap.
 */
private val EliteMembershipTitleMaxHeight = 40.dp
/**
 * Matches one 30sp count line at default font scale.
 */
private val EliteMembershipCountMaxHeight = 30.dp
private val EliteMembershipIconContainerSize = 48.dp
private val EliteMembershipCardIconSize = 32.dp

// Keeps the text clear of the icon in the card's top-end corner
private val EliteMembershipTextEndPadding = EliteMembershipIconContainerSize + EliteMembershipCardPadding * 2
private val EliteMembershipIconBackground = Color(0xFFF5F5F5)
private val EliteMembershipTitleColor = Color(0xFF7F6B00)
private val EliteMembershipBodyColor = Color(0xFF2D2D2D)
private val EliteMembershipExpiringSoonBarHeight = 24.dp
private val EliteMembershipExpiringSoonGradientStart = Color(0xFFF0EADF)
private val EliteMembershipExpiringSoonGradientEnd = Color(0xFFF9F8F7)
private val EliteMembershipCardShadowBlur = 18.dp
private val EliteMembershipCardShadowColor = Color(0x80BCBEB0)
/**
 * Rounds only the top corners; together with the bar shape below, the card and bar form one
 * rounded outline.
 */
private val EliteMembershipCardTopShape = RoundedCornerShape(
    topStart = DesignSystem.radii.radius8,
    topEnd = DesignSystem.radii.radius8
)
private val EliteMembershipExpiringSoonBarShape = RoundedCornerShape(
    bottomEnd = DesignSystem.radii.radius8,
    bottomStart = DesignSystem.radii.radius8
)

/**
 * With one block the spacing value has no visible effect, because spacedBy only adds space between
 * children.
 */
@Composable
fun ComplimentaryMembershipLoadingSkeleton(
    showSecondCard: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = RewardsHubGridSpacing),
        verticalArrangement = Arrangement.spacedBy(
            if (showSecondCard) EliteMembershipLoadingCardGap else RewardsHubGridSpacing
        ),
        horizontalAlignment = Alignment.Start
    ) {
        repeat(if (showSecondCard) 2 else 1) {
            SkeletonBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(EliteMembershipCardHeight)
            )
        }
    }
}

@Composable
fun ComplimentaryMembershipSection(
    state: ComplimentaryMembershipSectionState,
    onCardClick: (MembershipTier) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list emits nothing, not even the header, so the caller's modifier and padding take
    // no space.
    if (state.cards.isEmpty()) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = RewardsHubGridSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LumiTextView.BasicFormatted(
            text = state.sectionTitle,
            modifier = Modifier.padding(bottom = DesignSystem.spacings.space16),
            visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
            style = DesignSystem.typography.header3
        )
        // For a single card no gap is drawn, so only the multi-card value is ever visible.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                if (state.cards.size > 1) EliteMembershipLoadingCardGap else EliteMembershipCardGap
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // Each lambda captures its own card, so a tap reports that card's type and not the
            // last one iterated.
            state.cards.forEach { card ->
                EliteMembershipCard(
                    card = card,
                    onClick = { onCardClick(card.type) }
                )
            }
        }
    }
}

@Composable
fun EliteMembershipCard(
    card: ComplimentaryMembershipCardState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A card with a label gets square bottom corners so the bar attached beneath meets it without
    // a gap in the curve.
    val cardShape = if (card.expiringSoonLabel != null) {
        EliteMembershipCardTopShape
    } else {
        RewardsHubCategoryCardShape
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The shadow comes before the clip and has clip = false, so it is drawn outside the shape.
        // The later clip still bounds the background and the tap area to the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = EliteMembershipCardShadowBlur,
                    shape = cardShape,
                    clip = false,
                    spotColor = EliteMembershipCardShadowColor
                )
                .clip(cardShape)
                .background(
                    color = DesignSystem.colors.backgroundNeutralWhite
                )
                .noRippleClickable(onClick = onClick),
            contentAlignment = Alignment.TopStart
        ) {
            // The end padding works out to 72dp: the 48dp icon, its 12dp inset from the edge and a
            // further 12dp gap, so long titles wrap before reaching the icon.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
                    .padding(
                        start = EliteMembershipCardPadding,
                        top = EliteMembershipCardPadding,
                        end = EliteMembershipTextEndPadding,
                        bottom = EliteMembershipCardPadding
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A title longer than two lines is cut at maxLines = 2, and heightIn caps the box
                // at 40dp.
                Text(
                    text = card.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = EliteMembershipTitleMaxHeight),
                    color = EliteMembershipTitleColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.gtWalsheim,
                    lineHeight = 20.sp,
                    maxLines = 2
                )
                // The count is shown as a raw integer with no formatting, so large values are
                // limited only by the single line and the 30dp cap.
                Text(
                    text = card.activeCount.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = EliteMembershipCountMaxHeight),
                    color = EliteMembershipBodyColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.gtWalsheim,
                    lineHeight = 30.sp,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(EliteMembershipCardGap))
                // The description has no line limit or height cap, so long text makes the card
                // taller rather than being cut.
                Text(
                    text = card.description,
                    modifier = Modifier.fillMaxWidth(),
                    color = EliteMembershipBodyColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.cathaySans,
                    lineHeight = 18.sp
                )
            }
            // Declared after the text column in the same Box, so the icon is drawn over it at the
            // top-end corner, 12dp in from both edges.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = EliteMembershipCardPadding,
                        end = EliteMembershipCardPadding
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                EliteMembershipCardIcon(type = card.type)
            }
        }
        // The bar sits below the clickable Box in the outer Column, so it has no shadow and does
        // not react to taps. Its own clip rounds only its bottom corners.
        card.expiringSoonLabel?.let { label ->
            EliteMembershipExpiringSoonBar(
                text = label,
                modifier = Modifier.clip(EliteMembershipExpiringSoonBarShape)
            )
        }
    }
}

/**
 * The 32dp image centred in a 48dp circle leaves an 8dp ring of the grey background on every side.
 * The null contentDescription makes accessibility services treat the image as decorative.
 */
@Composable
fun EliteMembershipCardIcon(
    type: MembershipTier
) {
    Box(
        modifier = Modifier
            .size(EliteMembershipIconContainerSize)
            .clip(CircleShape)
            .background(color = EliteMembershipIconBackground),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = type.cardIconRes),
            contentDescription = null,
            modifier = Modifier.size(EliteMembershipCardIconSize),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * The 12dp horizontal padding equals the card's inner padding, so the label lines up with the card
 * text above. The gradient runs from start to end across the full width, and the text is centred
 * vertically in the 24dp height.
 */
@Composable
fun EliteMembershipExpiringSoonBar(
    text: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(EliteMembershipExpiringSoonBarHeight)
            .background(
                Brush.horizontalGradient(
                    listOf(
                        EliteMembershipExpiringSoonGradientStart,
                        EliteMembershipExpiringSoonGradientEnd
                    )
                )
            )
            .padding(horizontal = EliteMembershipCardPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        LumiTextView.BasicFormatted(
            text = text,
            visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
            style = DesignSystem.typography.subtitle2
        )
    }
}
