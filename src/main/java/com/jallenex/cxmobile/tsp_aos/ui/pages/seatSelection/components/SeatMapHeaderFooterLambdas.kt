package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components

import androidx.compose.runtime.Composable

/**
 * Holder for header footer lambda to create a stable reference
 */
object SeatMapHeaderFooterLambdas {
    @Composable
    private fun HeaderFooterContent() {
        PaxCardPriceLoadingView()
    }

    /**
     * Returns a fresh lambda on each call, so stability relies on the caller holding the result.
     */
    fun getHeaderFooterLambda(): @Composable () -> Unit {
        return { HeaderFooterContent() }
    }
}
