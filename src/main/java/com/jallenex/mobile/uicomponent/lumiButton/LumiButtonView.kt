package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.utility.Specifiable
import com.jallenex.mobile.uicomponent.utility.Unspecified

/**
 * The button component's themes, sizes and provided defaults; the composables LumiButtonView and
 * LumiSuspendButtonView draw it.
 */
object LumiButtonView {

    /**
     * Each theme picks its foreground, background, pressed background and border colour from the
     * design-system palette (the LumiButtonViewTheme1..24 tokens, four per theme in this order).
     */
    enum class Theme(
        internal val foreground: (DesignSystem.Colors) -> Color,
        internal val defaultBackground: (DesignSystem.Colors) -> Color,
        internal val pressedBackground: (DesignSystem.Colors) -> Color,
        internal val border: (DesignSystem.Colors) -> Color,
    ) {
        Primary(LumiButtonViewTheme1, LumiButtonViewTheme2, LumiButtonViewTheme3, LumiButtonViewTheme4),
        SecondaryGhost(LumiButtonViewTheme5, LumiButtonViewTheme6, LumiButtonViewTheme7, LumiButtonViewTheme8),
        SecondaryFill(LumiButtonViewTheme9, LumiButtonViewTheme10, LumiButtonViewTheme11, LumiButtonViewTheme12),
        Important(LumiButtonViewTheme13, LumiButtonViewTheme14, LumiButtonViewTheme15, LumiButtonViewTheme16),
        Inverse(LumiButtonViewTheme17, LumiButtonViewTheme18, LumiButtonViewTheme19, LumiButtonViewTheme20),
        Disabled(LumiButtonViewTheme21, LumiButtonViewTheme22, LumiButtonViewTheme23, LumiButtonViewTheme24);

        fun getForegroundColor(): Color = foreground(DesignSystem.colors)

        fun getDefaultBackgroundColor(): Color = defaultBackground(DesignSystem.colors)

        fun getPressedBackgroundColor(): Color = pressedBackground(DesignSystem.colors)

        /** An unspecified border colour draws no visible border. */
        fun getBorderColor(): Color = border(DesignSystem.colors).takeIf { it != Color.Unspecified } ?: Color.Transparent
    }

    /** Height, corners, padding, label style and icon sizes of the three button sizes. */
    enum class Size(
        val height: Dp,
        val minimumWidth: Dp,
        val padding: PaddingValues,
        val iconSize: Dp,
        val loadingIndicatorSize: Dp,
    ) {
        Large(48.dp, 48.dp, PaddingValues(horizontal = 24.dp), 24.dp, 32.dp),
        Medium(40.dp, 40.dp, PaddingValues(horizontal = 16.dp), 20.dp, 28.dp),
        Small(32.dp, 32.dp, PaddingValues(horizontal = 12.dp), 16.dp, 24.dp);

        /** Pill shape: half the height. */
        val cornerRadius: Dp
            get() = height / 2

        val textStyle: TextStyle
            get() = when (this) {
                Large -> DesignSystem.typography.subtitle1
                Medium -> DesignSystem.typography.subtitle2
                Small -> DesignSystem.typography.subtitle3
            }
    }

    /**
     * Values a provider (LocalLumiButtonDefaults) hands to every LumiButtonView below it; an
     * Unspecified field leaves the button's own default in place.
     */
    data class Defaults(
        val modifier: Specifiable<Modifier> = Unspecified,
        val theme: Specifiable<Theme> = Unspecified,
        val size: Specifiable<Size> = Unspecified,
        val loading: Specifiable<Boolean> = Unspecified,
        val leadingIcon: Specifiable<Graphic?> = Unspecified,
        val leadingIconTintColor: Specifiable<Color?> = Unspecified,
        val accessibilityIdPrefix: Specifiable<String?> = Unspecified,
        val onClick: Specifiable<(() -> Unit)?> = Unspecified,
    ) {
        companion object {
            val unspecified = Defaults()
        }
    }
}
