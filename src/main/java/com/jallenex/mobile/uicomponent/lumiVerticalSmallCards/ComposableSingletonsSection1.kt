/*
 * Provides two BoxScope drawing helpers: one fills its box with a tinted location highlight
 * graphic, and the other shows the shared graphic placeholder.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView

@Composable
internal fun BoxScope.drawLocationHighlight() {
    // matchParentSize sizes the graphic to the box without letting it affect how large the box
    // measures itself.
    InternalLumiGraphicView(
        graphic = DefaultLocationHighlightGraphic,
        modifier = Modifier.matchParentSize(),
        colorFilter = ColorFilter.tint(DefaultLocationHighlightColor)
    )
}

@Composable
internal fun BoxScope.drawGraphicPlaceholder() {
    GraphicPlaceholder()
}
