/*
 * Draws a card's highlight strip: a full-width box painted with the params' diagonal gradient and
 * holding at most one line of formatted text. It also provides two null-tolerant helpers that let
 * callers decide whether to show the strip at all.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * Still draws the padded gradient box when the text is empty, and only the text view is skipped,
 * so callers gate on isDisplayable or onDisplayable first.
 */
@Composable
fun Highlight(params: LumiVerticalMediumCardsView.HighlightParams) {
    // Root
    Box(
        Modifier
            .background(params.gradient.diagonalDownward)
            .fillMaxWidth()
            .padding(
                vertical = DesignSystem.spacings.space4,
                horizontal = DesignSystem.spacings.space16
            )
    ) {
        // LuMiText
        params.text
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                LumiTextView.BasicFormatted(
                    text = it,
                    visuals = TextVisuals(color = params.textColor),
                    constraints = TextConstraints(maxLines = 1),
                    style = DesignSystem.typography.subtitle1
                )
            }
    }
}

fun LumiVerticalMediumCardsView.HighlightParams?.isDisplayable(): Boolean {
    return this != null &&
            text.isDisplayable()
}

/**
 * Runs block with the non-null receiver only when its text passes the utility isDisplayable check;
 * otherwise it does nothing.
 */
fun LumiVerticalMediumCardsView.HighlightParams?.onDisplayable(
    block: (LumiVerticalMediumCardsView.HighlightParams) -> Unit
) {
    if (this != null && text.isDisplayable()) {
        block(this)
    }
}
