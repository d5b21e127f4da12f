/*
 * Immutable call-to-action state with optional label, go-back flag, price and currency.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

data class SeatMapCTAState(
    val positiveCTALabel: String? = null,
    val isClickToGoBack: Boolean = true,
    val totalPrice: String = "",
    val priceCurrency: String = ""
) {
    companion object {
        /**
         * Default: no label, go-back true, empty price and currency.
         */
        val INIT = SeatMapCTAState()
    }
}
