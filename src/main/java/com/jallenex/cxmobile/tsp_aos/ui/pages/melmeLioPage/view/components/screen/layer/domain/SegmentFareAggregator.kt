package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.layer.domain

import app.booking3.CurrencyFormatter
import app.pricing.Price2
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller

/**
 * Stateless helper for aggregating fares from previously selected segments.
 *
 * Returns [Price2]
 * representing the sum of all previous segments' per-adult fare prices.
 */
class SegmentFareAggregator {

    /**
     * Aggregates per-adult fare totals from all segments before [segmentIndex].
     * Returns null if no fares are available.
     */
    fun aggregateFare(segmentIndex: Int): Price2? {
        // Index 0 has no earlier segments, so there is nothing to sum.
        if (segmentIndex <= 0) return null

        val offersBySegment = ApiCaller.bookingContext.selectionState.selectedFareBySegmentIndex
        val prices = ArrayList<Price2>(segmentIndex)

        // Segments without an offer or price are skipped, so the total may cover fewer than
        // segmentIndex segments.
        repeat(segmentIndex) { index ->
            val offer = offersBySegment[index]
            offer?.perAdultPriceTotal?.let { prices.add(it) }
        }

        if (prices.isEmpty()) {
            return null
        }

        var totalCurr = 0.0
        // The first price's code labels the sum; values are added as-is without checking that the
        // other codes match.
        val code = prices.firstOrNull()?.code

        for (price in prices) {
            // For example, 120.5 and 80.0 give 200.5.
            totalCurr += price.value
        }

        if (code != null) {
            val formatted = CurrencyFormatter.formatCurrency(totalCurr, code)
            return Price2(code, totalCurr, formatted)
        }
        return null
    }
}
