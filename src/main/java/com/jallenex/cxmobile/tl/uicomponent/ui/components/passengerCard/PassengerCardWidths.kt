/*
 * Sums token sizes into fixed widths that a card row uses up besides its text, computed once when
 * the object is first accessed.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Derived widths of the passengerCard's internal consumed rows. */
internal object PassengerCardWidths {
    private val totalHorizontalPadding = 16.dp

    /**
     * 16.dp + 28.dp + 4.dp gives 44.dp.
     */
    val columnConsumedWidth: Dp = totalHorizontalPadding +
        PassengerCardTokens.indicatorSize +
        PassengerCardTokens.indicatorSpacing

    /**
     * 8.dp * 2 + 16.dp gives 32.dp.
     */
    val priceTagConsumedWidth: Dp = PassengerCardTokens.priceTagHorizontalPadding * 2 + PassengerCardTokens.closeIconSize
}
