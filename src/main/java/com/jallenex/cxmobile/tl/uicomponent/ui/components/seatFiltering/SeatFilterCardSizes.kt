/*
 * Holds fixed sizes and string constants for the filter card: SMSeatFilterCard reads the minimum
 * height and the width bounds through getters.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object SeatFilterCardSizes {
    const val LAYOUT_HEIGHT = 0
    const val LAYOUT_WIDTH = 0
    const val MIN_CONSTRAINT_VALUE = 0
    const val SIGNATURE_SEPARATOR = "_"
    const val SUBCOMPOSE_KEY_PREFIX = "filter_card_"

    private val MIN_CARD_HEIGHT = 44.dp
    private val DEFAULT_CARD_WIDTH = 148.dp
    /**
     * The fallback width of 180dp lies between the default of 148dp and the maximum of 240dp.
     */
    private val FALLBACK_CARD_WIDTH = 180.dp
    private val MAX_CARD_WIDTH = 240.dp

    fun getMinCardHeight(): Dp {
        return MIN_CARD_HEIGHT
    }

    fun getDefaultCardWidth(): Dp {
        return DEFAULT_CARD_WIDTH
    }

    fun getFallbackCardWidth(): Dp {
        return FALLBACK_CARD_WIDTH
    }

    fun getMaxCardWidth(): Dp {
        return MAX_CARD_WIDTH
    }
}
