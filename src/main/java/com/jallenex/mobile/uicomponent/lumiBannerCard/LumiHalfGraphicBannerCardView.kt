/*
 * Supplies three ready-made vertical gradient backgrounds for the half-graphic banner card,
 * grouped under a nested Background object as flight, membership and other. Each getter is
 * @Composable because it reads DesignSystem.colors, so it can only be read during composition. It
 * also builds a new Gradient on every read.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiHalfGraphicBannerCardView {
    object Background {
        /**
         * Each gradient has stops at 0 and 0.65 of the height. The blend covers the upper 65
         * percent, and below that the second colour is held flat down to the bottom.
         */
        val flight: com.jallenex.mobile.uicomponent.background.Background.Gradient
            @Composable
            get() = com.jallenex.mobile.uicomponent.background.Background.Gradient(
                Brush.verticalGradient(
                    0f to Color(0xFFD2E6E8),
                    0.65f to DesignSystem.colors.pillarFlightLight
                )
            )
        val membership: com.jallenex.mobile.uicomponent.background.Background.Gradient
            @Composable
            get() = com.jallenex.mobile.uicomponent.background.Background.Gradient(
                Brush.verticalGradient(
                    0f to DesignSystem.colors.backgroundBrandGold,
                    0.65f to DesignSystem.colors.backgroundNeutralOrange
                )
            )
        val other: com.jallenex.mobile.uicomponent.background.Background.Gradient
            @Composable
            get() = com.jallenex.mobile.uicomponent.background.Background.Gradient(
                Brush.verticalGradient(
                    0f to DesignSystem.colors.backgroundNeutralDarkgray,
                    0.65f to DesignSystem.colors.backgroundNeutralMediumgray
                )
            )
    }
}
