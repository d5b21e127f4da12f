package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.layer.domain

/**
 * Types of business failures during the search/pricing flow.
 */
enum class SearchFailureType {
    /**
     * SEARCH_FLIGHT_FAILED and OFFER_PRICE_FAILED separate a failure in the search step from one
     * in the pricing step.
     */
    SEARCH_FLIGHT_FAILED,
    OFFER_PRICE_FAILED,
    NO_FLIGHT_AVAILABLE,
    NO_AVAILABLE_FLIGHT,
    HAS_AVAILABLE_FLIGHT_EXCEPT_SELECTED_DAY
}
