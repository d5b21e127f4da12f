package com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard

import androidx.compose.ui.unit.Dp

/**
 * Layout geometry for the card list.
 *
 * @property maxHeight shared card height.
 * @property itemWidths per-item card width.
 */
internal data class CardDimensions(
    val maxHeight: Dp,
    val itemWidths: Map<String, Dp>,
)
