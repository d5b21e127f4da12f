/*
 * Supplies placeholder content for promotional bar previews. The two graphic variants emit
 * GraphicPlaceholder and the two icon variants emit IconPlaceholder, each as a BoxScope extension.
 * The overlay variants render exactly what their plain counterparts do.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

@Composable
fun BoxScope.graphicPlaceholderPreview() {
    GraphicPlaceholder()
}

/**
 * The BoxScope receiver is unused here; the function only emits IconPlaceholder.
 */
@Suppress("UnusedReceiverParameter")
@Composable
fun BoxScope.iconPlaceholderPreview() {
    IconPlaceholder()
}

@Composable
fun BoxScope.graphicPlaceholderOverlayPreview() {
    GraphicPlaceholder()
}

@Suppress("UnusedReceiverParameter")
@Composable
fun BoxScope.iconPlaceholderOverlayPreview() {
    IconPlaceholder()
}
