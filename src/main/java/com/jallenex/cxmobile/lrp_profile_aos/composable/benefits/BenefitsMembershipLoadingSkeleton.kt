/*
 * Draws a loading placeholder for the membership benefits layout: a colored banner holding one
 * centered card-sized block, then a padded column of three blocks with fixed sizes. Each block
 * comes from SkeletonBlock, which rounds the caller's bounds and wraps an empty Box in
 * CxLazyLoadingBox with loading held on. All sizes are fixed dp values or DesignSystem tokens, so
 * the placeholder does not adapt to real content.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
internal fun BenefitsMembershipLoadingSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Modifier order matters here: clip comes before background, so the orange fill follows
        // the single rounded bottom-start corner, and padding comes after it, so the colored area
        // includes the padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(MembershipCarouselBannerHeightMultiCard)
                .clip(
                    RoundedCornerShape(
                        bottomStart = DesignSystem.radii.radius24,
                    ),
                )
                .background(DesignSystem.colors.backgroundNeutralOrange)
                .padding(
                    top = DesignSystem.spacings.space24,
                    bottom = DesignSystem.spacings.space16,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box spans the full width, which lets align(Center) center the fixed 269 dp block
            // horizontally. Its height matches the block, so nothing is offset vertically.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SkeletonMembershipCardHeight),
            ) {
                SkeletonBlock(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(SkeletonMembershipCardWidth)
                        .height(SkeletonMembershipCardHeight),
                )
            }
        }

        // spacedBy(space32) places a gap of space32 between the 204 dp block and the inner column
        // below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = DesignSystem.spacings.space16,
                    top = DesignSystem.spacings.space32,
                    end = DesignSystem.spacings.space16,
                ),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space32),
            horizontalAlignment = Alignment.Start,
        ) {
            SkeletonBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(204.dp),
            )

            // The inner column stacks a 231 × 26 dp block above a full-width 106 dp block,
            // separated by space16.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
                horizontalAlignment = Alignment.Start,
            ) {
                SkeletonBlock(
                    modifier = Modifier
                        .width(231.dp)
                        .height(26.dp),
                )
                SkeletonBlock(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(106.dp),
                )
            }
        }
    }
}

@Composable
internal fun SkeletonBlock(modifier: Modifier = Modifier) {
    // The clip is appended after the caller's modifier, so the caller's width and height set the
    // bounds first, and the radius8 corners then clip everything drawn inside.
    val blockModifier = modifier.clip(RoundedCornerShape(DesignSystem.radii.radius8))
    val skeletonConfig = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)

    // isLoading is fixed to true, so the empty Box only fills the content slot and is never
    // revealed.
    CxLazyLoadingBox(
        modifier = blockModifier,
        isLoading = true,
        config = skeletonConfig,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * The card block's size; the height is also reused for the Box that centers it.
 */
private val SkeletonMembershipCardWidth = 269.dp
private val SkeletonMembershipCardHeight = 155.dp
