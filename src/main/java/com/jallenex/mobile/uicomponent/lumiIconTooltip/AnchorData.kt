package com.jallenex.mobile.uicomponent.lumiIconTooltip

import r0.g_2

/**
 * Holds the anchor's bounds in root coordinates, which the controller uses when showing a tooltip.
 */
data class AnchorData(
    val boundsInRoot: g_2,
)
