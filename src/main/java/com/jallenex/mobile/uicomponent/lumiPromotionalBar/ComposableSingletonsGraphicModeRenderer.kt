package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composable

@Composable
fun k_2.graphicPlaceholderPreview() {
    GraphicPlaceholder()
}

/**
 * The k_2 receiver is unused here; the function only emits IconPlaceholder.
 */
@Suppress("UnusedReceiverParameter")
@Composable
fun k_2.iconPlaceholderPreview() {
    IconPlaceholder()
}

/**
 * Renders the same GraphicPlaceholder as graphicPlaceholderPreview, under a separate name for
 * overlay previews.
 */
@Composable
fun k_2.graphicPlaceholderOverlayPreview() {
    GraphicPlaceholder()
}

@Suppress("UnusedReceiverParameter")
@Composable
fun k_2.iconPlaceholderOverlayPreview() {
    IconPlaceholder()
}
