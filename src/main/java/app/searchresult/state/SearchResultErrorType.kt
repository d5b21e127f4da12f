package app.searchresult.state

/** Why a flight search result page shows an error instead of results. */
enum class SearchResultErrorType {
    NETWORK_ERROR,
    SYSTEM_ERROR,
    NO_AVAILABLE_FLIGHT
}
