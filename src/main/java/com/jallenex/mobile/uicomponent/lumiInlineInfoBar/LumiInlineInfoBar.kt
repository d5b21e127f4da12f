package com.jallenex.mobile.uicomponent.lumiInlineInfoBar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * Sizes, backgrounds and shape of the inline info bar; the composable LumiInlineInfoBarView draws
 * it.
 */
object LumiInlineInfoBarView {

    val shape = RoundedCornerShape(8.dp)

    /** Padding, gaps, icon size and text style of the two bar sizes. */
    enum class BarSize(
        val contentPadding: PaddingValues,
        val horizontalSpacing: Dp,
        val iconSize: Dp,
    ) {
        Small(PaddingValues(horizontal = 12.dp, vertical = 8.dp), 8.dp, 20.dp),
        Large(PaddingValues(horizontal = 16.dp, vertical = 12.dp), 12.dp, 24.dp);

        val textStyle: TextStyle
            get() = when (this) {
                Small -> DesignSystem.typography.body3
                Large -> DesignSystem.typography.body2
            }
    }

    /** A bar is filled with one colour or with a design-system gradient. */
    sealed interface Background {
        data class Solid(val color: Color) : Background

        data class Gradient(val gradient: DesignSystem.ArbitraryLinearGradient) : Background
    }
}
