/*
 * Carries an anchor's bounds in root coordinates, used to place a tooltip.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.ui.geometry.Rect

data class AnchorData(
    val boundsInRoot: Rect,
)
