/*
 * Groups fixed dp sizes for passenger card width bounds, spacing, heights and padding, plus one
 * unitless float constant.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard

import androidx.compose.ui.unit.dp

object PassengerCardDimens {
    val MIN_CARD_WIDTH = 204.dp
    val MAX_CARD_WIDTH = 254.dp
    val CARD_SPACING = 8.dp
    val MIN_CARD_HEIGHT = 62.dp
    val FALLBACK_HEIGHT = 80.dp
    val HORIZONTAL_PADDING = 16.dp
    const val SCROLL_CENTER_DIVIDER = 2f
}
