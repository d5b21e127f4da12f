/*
 * Draws the highlight strip of a vertical small card: a padded box filled with a diagonal
 * gradient, with the text on one line when it is non-empty. Two nullable-receiver helpers let
 * callers test or act on the params before drawing, so the strip can be left out.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

@Composable
fun Highlight(params: LumiVerticalSmallCardsView.HighlightParams) {
    // Background comes before padding, so the gradient fills the padded edges too; the padding
    // only insets the text.
    Box(
        modifier = Modifier
            .background(params.gradient.diagonalDownward)
            .fillMaxSize()
            .padding(
                horizontal = DesignSystem.spacings.space12,
                vertical = DesignSystem.spacings.space4
            )
    ) {
        val text = params.text
        // With null or empty text the gradient box is still drawn, just without a label.
        if (!text.isNullOrEmpty()) {
            // Single-line highlight label
            LumiTextView.BasicFormatted(
                text = text,
                visuals = TextVisuals(color = params.textColor),
                constraints = TextConstraints(maxLines = 1),
                style = DesignSystem.typography.subtitle2
            )
        }
    }
}

/**
 * A null receiver gives false without reading the text.
 */
fun LumiVerticalSmallCardsView.HighlightParams?.isDisplayable(): Boolean =
    this != null && text.isDisplayable()

fun LumiVerticalSmallCardsView.HighlightParams?.onDisplayable(
    block: (LumiVerticalSmallCardsView.HighlightParams) -> Unit
) {
    // The block runs at most once, with a non-null receiver.
    this?.takeIf { it.text.isDisplayable() }?.let(block)
}
