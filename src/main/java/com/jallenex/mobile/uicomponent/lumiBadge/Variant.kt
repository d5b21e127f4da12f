package com.jallenex.mobile.uicomponent.lumiBadge

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Badge layouts: a plain dot without a number, a round one-digit badge and a wider two-digit one.
 * [topRightOffset] moves the badge from the content's top-right corner (negative = outwards).
 */
internal enum class Variant(val size: DpSize, val topRightOffset: DpOffset) {
    Dot(DpSize(8.dp, 8.dp), DpOffset(0.dp, 0.dp)),
    SingleDigit(DpSize(16.dp, 16.dp), DpOffset((-8).dp, (-8).dp)),
    DoubleDigit(DpSize(24.dp, 16.dp), DpOffset((-12).dp, (-8).dp));

    companion object {
        /** No number gives a dot; 0..9 one digit; anything larger (the badge shows at most 99) two. */
        fun fromNumber(number: Int?): Variant = when {
            number == null || number < 0 -> Dot
            number in 0..9 -> SingleDigit
            else -> DoubleDigit
        }
    }
}
