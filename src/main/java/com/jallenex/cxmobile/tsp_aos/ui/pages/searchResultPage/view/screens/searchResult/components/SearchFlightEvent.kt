/*
 * Closed set of user actions from the flight search result screen, passed as values so a handler
 * can match every case with a `when`. Events carrying an `index` name a position in the date tabs,
 * cabin tabs or flight card list.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.components

sealed interface SearchFlightEvent {
    data object EditClicked : SearchFlightEvent
    data object OpenModifySearchClicked : SearchFlightEvent

    data object BackClicked : SearchFlightEvent

    data class DateTabClicked(val index: Int) : SearchFlightEvent

    data class CabinTabClicked(val index: Int) : SearchFlightEvent

    data class RetryCurrentDateClicked(val isBackRetry: Boolean) : SearchFlightEvent

    data class FlightCardClicked(val index: Int) : SearchFlightEvent

    data class FlightCardDetailsClicked(val index: Int) : SearchFlightEvent

    data object FilterSortClicked : SearchFlightEvent

    data object PromotionBannerClicked : SearchFlightEvent

    data object EvlarexBannerClicked : SearchFlightEvent

    data object UORedirectClicked : SearchFlightEvent

    data object SelectedFlightsSummaryClicked : SearchFlightEvent
}
