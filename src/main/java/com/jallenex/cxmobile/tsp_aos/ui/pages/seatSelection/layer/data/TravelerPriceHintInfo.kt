/*
 * A traveler's display-ready legend price and currency, with free and availability flags.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

data class TravelerPriceHintInfo(
    val travelerId: String,
    val displayLegendPrice: String,
    val displayLegendCurrency: String,
    val isFree: Boolean,
    val isAvailable: Boolean
)
