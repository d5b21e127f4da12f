/*
 * Holds one immutable snapshot of the bus result page: title key, route and date text, two card
 * lists, a summary, a filter and optional error fields. INIT gives a blank starting value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.FullPageErrorState

data class BusResultUiState(
    val titleKey: String = "tsp.mobile.busResultPage.departingTitle",
    val dateDisplay: String,
    val origin: String,
    val destination: String,
    val flightInfoMessage: String,
    val showOutboundToast: Boolean,
    val resultCount: Int,
    val cards: List<LtmsBusCardUiState>,
    val originCards: List<LtmsBusCardUiState>,
    val summary: BusSummaryUiState,
    val filter: LtmsBusResultFilterUiState,
    val isBackFromReviewPage: Boolean = false,
    val reminderMessage: String = "",
    val errorTitle: String? = null,
    val errorMsg: String? = null,
    val fullPageError: FullPageErrorState = FullPageErrorState(),
) {
    companion object {
        /**
         * Arguments bind by position, so the first empty string replaces the titleKey default.
         * Every field after filter keeps its declared default.
         */
        val INIT = BusResultUiState(
            "",
            "",
            "",
            "",
            "",
            false,
            0,
            emptyList(),
            emptyList(),
            BusSummaryUiState(),
            LtmsBusResultFilterUiState(),
        )
    }
}
