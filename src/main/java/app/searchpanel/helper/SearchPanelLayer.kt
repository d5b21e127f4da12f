package app.searchpanel.helper

/**
 * Search panel layers (for multi-layer search panel feature)
 */
enum class SearchPanelLayer {
    /**
     * The layer is part of the remember key for the module, so switching layers builds a new
     * module.
     */
    SEARCH_RESULT,
    TRIP_SUMMARY,
    SEARCH_RESULT_MODIFY_DATES,
    SEARCH_RESULT_MULTI_CITY_MODIFY,
    BOOKING
}
