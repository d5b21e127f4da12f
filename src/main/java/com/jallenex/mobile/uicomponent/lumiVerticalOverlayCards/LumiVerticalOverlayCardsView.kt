/*
 * Holds the sizing constants and configuration types for vertical overlay cards. Small and medium
 * card widths are built from grid columns plus one gutter, with fixed heights and design-system
 * padding. Layout selects a small carousel, a medium column or a medium carousel, and the carousel
 * variants take an optional LazyListState.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem

object LumiVerticalOverlayCardsView {

    internal val cardSmallWidth = LumiGridSystem.getColumns(1.5) + LumiGridSystem.getGutters(1)
    internal val CardSmallHeight = 168.dp
    internal val cardSmallPadding = DesignSystem.spacings.space8

    internal val cardMediumWidth = LumiGridSystem.getColumns(2) + LumiGridSystem.getGutters(1)
    internal val CardMediumHeight = 219.dp
    internal val cardMediumPadding = DesignSystem.spacings.space12
    /**
     * Uses column width only, without the gutter, so it is one gutter narrower than
     * cardMediumWidth.
     */
    internal val cardMediumCarouselWidth = LumiGridSystem.getColumns(2)

    sealed interface Layout {
        data class SmallCarousel(
            val scrollState: LazyListState? = null,
        ) : Layout

        object MediumColumn : Layout

        data class MediumCarousel(
            val scrollState: LazyListState? = null,
        ) : Layout
    }

    data class CardParams(
        val graphic: Graphic,
        val title: String? = null,
        val body: String? = null,
        val overlayColor: Color? = DesignSystem.colors.overlayPrimary,
    )
}
