/*
 * Names the two kinds of search-results error the panel can show.
 */
package searchresult.error

enum class SearchFlightErrorType {
    SEARCH_ERROR,
    NO_AVAILABLE_FLIGHT,
}
