/*
 * Supplies tag background colours as Composable getters that read DesignSystem.colors on each
 * access, so they can only be read inside composition.
 */
package com.jallenex.mobile.uicomponent.lumiTag

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiBannerCardTagView {
    object Color {
        val promotion
            @Composable
            get() = DesignSystem.colors.pillarDiningDark

        val member
            @Composable get() = DesignSystem.colors.pillarMemberDark

        /**
         * Default backgroundColor of LumiBannerCardTagView.
         */
        val general
            @Composable get() = DesignSystem.colors.contentFunctionalSuccess

        val disabled
            @Composable get() = DesignSystem.colors.contentFunctionalDisabled
    }

}
