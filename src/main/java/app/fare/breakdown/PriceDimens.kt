/*
 * Shared price column width, fixed at 139dp and exposed read-only.
 */
package app.fare.breakdown

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PriceDimens {
    private val PRICE_COLUMN_WIDTH: Dp = 139.dp
    val priceColumnWidth: Dp get() = PRICE_COLUMN_WIDTH
}
