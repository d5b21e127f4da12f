/*
 * Models the three outcomes of a search attempt: proceed with booking data, blocked with the
 * search data and a message, or invalid with optional error details. Because the interface is
 * sealed, callers can match exhaustively, and each new subtype must be handled in every exhaustive
 * when.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState

sealed interface SearchResultState {
    data class Proceed(
        val mainBookingData: MainBookingData,
        val searchFlightData: SearchFlightData
    ) : SearchResultState

    data class Blocked(
        val searchFlightData: SearchFlightData,
        val message: String
    ) : SearchResultState

    /**
     * Every field defaults to null, so Invalid() with no arguments is allowed. Only the fields a
     * caller fills in carry error detail.
     */
    data class Invalid(
        val normalInlineError: Pair<Int, Int>? = null,
        val multiCityFlights: List<MultiCityFlightCardState>? = null,
        val stopOverFlights: List<StopOverFlightCardState>? = null,
        val message: String? = null
    ) : SearchResultState
}
