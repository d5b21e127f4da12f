/*
 * Draws a single-line highlight strip for horizontal cards and decides whether it should appear.
 * Highlight paints a diagonal gradient behind subtitle-styled text. It uses the params' gradient
 * and text color when they are given and falls back to this file's defaults otherwise. The two
 * extensions let callers skip the strip when params are null or their text is not displayable.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * Default background, a light two-stop gradient, used when params or their gradient are null.
 */
private val gradient = DesignSystem.ArbitraryLinearGradient.fromVararg(
    0.0f to Color(0xFFF6FAFA),
    1.0f to Color(0xFFE8F3F4)
)

private val TextColor: Color = DesignSystem.colors.contentNeutralPrimary

@Composable
fun Highlight(params: LumiHorizontalDefaultCardsView.HighlightParams?) {
    Box(
        modifier = Modifier
            .background(
                brush = params?.gradient?.diagonalDownward
                    ?: gradient.diagonalDownward
            )
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space4
            )
    ) {
        // Null params give empty text, and maxLines = 1 keeps the strip to one line.
        LumiTextView.BasicFormatted(
            params?.text.orEmpty(),
            visuals = TextVisuals(
                color = params?.textColor ?: TextColor
            ),
            constraints = TextConstraints(maxLines = 1),
            style = DesignSystem.typography.subtitle2
        )
    }
}

fun LumiHorizontalDefaultCardsView.HighlightParams?.isDisplayable(): Boolean =
    this != null && text.isDisplayable()

/**
 * Runs block only when isDisplayable would return true, passing the receiver as non-null.
 */
fun LumiHorizontalDefaultCardsView.HighlightParams?.onDisplayable(
    block: (LumiHorizontalDefaultCardsView.HighlightParams) -> Unit
) {
    if (this != null && text.isDisplayable()) {
        block(this)
    }
}
