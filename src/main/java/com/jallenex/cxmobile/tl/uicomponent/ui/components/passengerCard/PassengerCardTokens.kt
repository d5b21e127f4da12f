/*
 * Holds fixed dp and sp sizes for the passenger card's chrome, price tag, icons and text, plus two
 * plain Int and Float constants; every value is a constant with no derived state.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Scoped tokens for the passengerCard panel chrome and list.
 */
internal object PassengerCardTokens {
    val cardCornerRadius = 10.dp
    val cardBorderWidth = 1.dp
    val cardPadding = 8.dp
    /**
     * indicatorSize and indicatorSpacing also feed PassengerCardWidths.columnConsumedWidth, so
     * changing either shifts that derived width too.
     */
    val indicatorSize = 28.dp
    val indicatorSpacing = 4.dp
    val verticalSpacingSmall = 2.dp
    val loadingViewWidth = 100.dp
    val loadingViewHeight = 16.dp

    val priceTagCornerRadius = 14.dp
    val priceTagMinHeight = 24.dp
    val priceTagHorizontalPadding = 8.dp
    val priceTagVerticalPadding = 4.dp
    val closeIconSize = 16.dp
    val memberTierIconSize = 20.dp

    val minFontSize = 4.sp
    const val MAX_LINES = 1
    val textLineHeight = 20.sp
    const val FONT_SIZE_PRECISION = 0.1f
}
