/*
 * Clears the promotion code, if search criteria exist, and then clears all selections in the
 * shared booking context.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.domain

import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller

internal class SummaryResetter {

    fun resetSummaryState() {
        val bookingData = ApiCaller.bookingContext
        bookingData.searchCriteria?.clearPromotionCode()
        bookingData.clearSelections()
    }
}
