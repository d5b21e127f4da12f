package com.jallenex.cxmobile.tsp_aos.constants

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

interface TextConstants {
    companion object {
        /**
         * Step used when searching for a font size that fits; no size below MIN_FONT_SIZE is used.
         */
        const val FONT_SIZE_PRECISION: Float = 0.1f
        const val MAX_LINES: Int = 1
        val MIN_FONT_SIZE: TextUnit = 4.sp

        /**
         * Largest size auto-sized labels start from before shrinking to fit; the label style's
         * own 12 sp.
         */
        val maxFontSize: TextUnit = 12.sp
    }
}
