/*
 * Draws loading placeholders for card, bar and banner components. Each function calls
 * LumiShimmerBlockView with a modifier chain that copies the matching component's size and corner
 * shape. Heights, widths and shapes come from that component's object, and margins and gutters
 * come from LumiGridSystem. Modifier order matters: horizontal margins come before fillMaxWidth so
 * they shrink the block, and clip comes last so the shimmer is cut to the component's shape.
 * Carousel variants put a fixed number of blocks in a Row wrapped in a non-interactive horizontal
 * scroll, so the row can run past the screen edge without its cards being squeezed.
 */
package com.jallenex.mobile.uicomponent.shimmerBlock

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiActionCards.LumiActionCards
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.padding
import com.jallenex.mobile.uicomponent.lumiGrid.spacedBy
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiHorizontalCards.LumiHorizontalDefaultCardsView
import com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards.LumiHorizontalOverlayCardsView
import com.jallenex.mobile.uicomponent.lumiInlineInfoBar.LumiInlineInfoBarView
import com.jallenex.mobile.uicomponent.lumiPromotionalBar.LumiPromotionalBarView
import com.jallenex.mobile.uicomponent.lumiPromotionalCard.promotionalCardShape
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LumiVerticalMediumCardsView
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView
import com.jallenex.mobile.uicomponent.lumiVoucherCard.LumiVoucherCardView

/**
 * Holds no state, so its functions can be called in any order or combination.
 */
object ShimmerBlock {

    @Composable
    fun LumiActionCards(variant: LumiActionCards.Variant = LumiActionCards.Variant.Small) {
        // The variant picks only the height: Small uses smallCardHeight and Large uses
        // largeCardHeight. The width is the parent's width less one grid margin on each side.
        val height = when (variant) {
            LumiActionCards.Variant.Small -> LumiActionCards.smallCardHeight
            LumiActionCards.Variant.Large -> LumiActionCards.largeCardHeight
        }
        LumiShimmerBlockView(
            Modifier
                .padding(horizontal = LumiGridSystem.getMargins(1))
                .fillMaxWidth()
                .height(height)
                .clip(LumiActionCards.cardShape)
        )
    }

    @Composable
    fun LumiBannerCardCarouselView(modifier: Modifier = Modifier) {
        // aspectRatio(1.5f) after fillMaxWidth derives the height from the width, so a 360dp-wide
        // slot gives a 240dp block. The caller's modifier comes first, so any padding it adds
        // narrows the block before the ratio is applied.
        LumiShimmerBlockView(
            modifier
                .fillMaxWidth()
                .aspectRatio(1.5f)
        )
    }

    @Composable
    fun LumiBannerCardView(modifier: Modifier = Modifier) {
        // Uses the same sizing as the carousel placeholder, so both banner forms reserve identical
        // space while loading.
        LumiShimmerBlockView(
            modifier
                .fillMaxWidth()
                .aspectRatio(1.5f)
        )
    }

    @Composable
    fun LumiHorizontalDefaultCardsView() {
        // Inset by one grid margin on each side, with cardHeight and cardShape read from the
        // default horizontal card component.
        LumiShimmerBlockView(
            Modifier
                .padding(horizontal = LumiGridSystem.getMargins(1))
                .fillMaxWidth()
                .height(LumiHorizontalDefaultCardsView.cardHeight)
                .clip(LumiHorizontalDefaultCardsView.cardShape)
        )
    }

    @Composable
    fun LumiHorizontalOverlayCardsView() {
        // Laid out like the default horizontal card placeholder, but takes its height and shape
        // from the overlay card component.
        LumiShimmerBlockView(
            Modifier
                .padding(horizontal = LumiGridSystem.getMargins(1))
                .fillMaxWidth()
                .height(LumiHorizontalOverlayCardsView.cardHeight)
                .clip(LumiHorizontalOverlayCardsView.cardShape)
        )
    }

    @Composable
    fun LumiInlineInfoBarView(height: Dp = 72.dp) {
        // No horizontal margin is applied, so the block spans the full width its parent gives. The
        // height defaults to 72dp and the caller can override it.
        LumiShimmerBlockView(
            Modifier
                .fillMaxWidth()
                .height(height)
                .clip(LumiInlineInfoBarView.shape)
        )
    }

    @Composable
    fun LumiPromotionalBarView(height: Dp = 160.dp) {
        // Like the inline info bar, this has no margin and an overridable height, here defaulting
        // to 160dp.
        LumiShimmerBlockView(
            Modifier
                .fillMaxWidth()
                .height(height)
                .clip(LumiPromotionalBarView.shape)
        )
    }

    @Composable
    fun LumiPromotionalCardView(modifier: Modifier = Modifier) {
        // The height is fixed at 72dp rather than taken as a parameter. promotionalCardShape is a
        // top-level value imported from the promotional card package, not a member of an object.
        LumiShimmerBlockView(
            modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(promotionalCardShape)
        )
    }

    @Composable
    fun LumiVerticalMediumCardsView(height: Dp = 480.dp) {
        // horizontalScroll lets the Row measure wider than its parent, so all three cards keep
        // carouselCardWidth even when they overflow. enabled = false blocks user dragging, and the
        // overflow is clipped.
        Box(
            Modifier
                .horizontalScroll(rememberScrollState(), enabled = false)
        ) {
            // The margins sit inside the scrolled content, so the first card starts one margin
            // from the edge, and gutters separate the cards.
            Row(
                modifier = Modifier.padding(horizontal = LumiGridSystem.getMargins(1)),
                horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1))
            ) {
                // Always three placeholders, whatever count later loads, and each uses the height
                // argument (480dp by default).
                repeat(3) {
                    LumiShimmerBlockView(
                        Modifier
                            .width(LumiVerticalMediumCardsView.carouselCardWidth)
                            .height(height)
                            .clip(LumiVerticalMediumCardsView.cardShape)
                    )
                }
            }
        }
    }

    @Composable
    fun LumiVerticalOverlayCardsView(layout: LumiVerticalOverlayCardsView.Layout = LumiVerticalOverlayCardsView.Layout.MediumColumn) {
        // Card heights follow a 3:4 width-to-height ratio
        when (layout) {
            is LumiVerticalOverlayCardsView.Layout.MediumColumn -> {
                // MediumColumn has no scroll wrapper, so its two medium-width cards sit side by
                // side within the Row's own bounds.
                Row(
                    modifier = Modifier.padding(horizontal = LumiGridSystem.getMargins(1)),
                    horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1))
                ) {
                    repeat(2) {
                        // The height is the span converted to Dp times 4/3, so a 150dp span gives
                        // a 200dp block.
                        LumiShimmerBlockView(
                            Modifier
                                .width(LumiVerticalOverlayCardsView.cardMediumWidth)
                                .height(LumiVerticalOverlayCardsView.cardMediumWidth.toDp() * 4f / 3f)
                                .clip(RoundedCornerShape(DesignSystem.radii.radius8))
                        )
                    }
                }
            }

            is LumiVerticalOverlayCardsView.Layout.SmallCarousel -> {
                // SmallCarousel and MediumCarousel share the private helper and differ only in the
                // span passed and the height derived from it.
                LumiVerticalOverlayCardsCarouselView(
                    LumiVerticalOverlayCardsView.cardSmallWidth,
                    LumiVerticalOverlayCardsView.cardSmallWidth.toDp() * 4f / 3f
                )
            }

            is LumiVerticalOverlayCardsView.Layout.MediumCarousel -> {
                LumiVerticalOverlayCardsCarouselView(
                    LumiVerticalOverlayCardsView.cardMediumWidth,
                    LumiVerticalOverlayCardsView.cardMediumWidth.toDp() * 4f / 3f
                )
            }
        }
    }

    @Composable
    fun LumiVerticalSmallCardsView(layout: LumiVerticalSmallCardsView.Layout = LumiVerticalSmallCardsView.Layout.Column,height: Dp = 310.dp) {
        // Both layouts share the height (310dp by default) but use different widths: Column shows
        // two cards at columnCardWidth, and Carousel shows three at carouselCardWidth.
        when (layout) {
            is LumiVerticalSmallCardsView.Layout.Column -> {
                Row(
                    modifier = Modifier.padding(horizontal = LumiGridSystem.getMargins(1)),
                    horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1))
                ) {
                    repeat(2) {
                        LumiShimmerBlockView(
                            Modifier
                                .width(LumiVerticalSmallCardsView.columnCardWidth)
                                .height(height)
                                .clip(LumiVerticalSmallCardsView.cardShape)
                        )
                    }
                }
            }

            is LumiVerticalSmallCardsView.Layout.Carousel -> {
                // Uses the same non-interactive scroll wrapper as the medium carousel, so the
                // third card can extend past the edge without shrinking the others.
                Box(
                    Modifier
                        .horizontalScroll(rememberScrollState(), enabled = false)
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = LumiGridSystem.getMargins(1)),
                        horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1))
                    ) {
                        repeat(3){
                            LumiShimmerBlockView(
                                Modifier
                                    .width(LumiVerticalSmallCardsView.carouselCardWidth)
                                    .height(height)
                                    .clip(LumiVerticalSmallCardsView.cardShape)
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun LumiVoucherCardView() {
        // Inset by one grid margin on each side, with its height and shape taken from
        // LumiVoucherCardView.
        LumiShimmerBlockView(
            Modifier
                .padding(horizontal = LumiGridSystem.getMargins(1))
                .fillMaxWidth()
                .height(LumiVoucherCardView.cardHeight)
                .clip(LumiVoucherCardView.cardShape)
        )
    }

    @Composable
    private fun LumiVerticalOverlayCardsCarouselView(span: LumiGridSystem.Span, height: Dp) {
        Box(
            Modifier
                .horizontalScroll(rememberScrollState(), enabled = false)
        ) {
            Row(
                modifier = Modifier.padding(horizontal = LumiGridSystem.getMargins(1)),
                horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1))
            ) {
                // Two cards, each clipped to radius8 corners from the design system rather than to
                // a component-defined shape.
                repeat(2) {
                    LumiShimmerBlockView(
                        Modifier
                            .width(span)
                            .height(height)
                            .clip(RoundedCornerShape(DesignSystem.radii.radius8))
                    )
                }
            }
        }
    }
}
