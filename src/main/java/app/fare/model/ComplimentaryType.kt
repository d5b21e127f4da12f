/*
 * Names where a search-panel error is shown; SearchPanelErrorMapper picks one.
 */
package app.fare.model

enum class ErrorTarget {
    LOCATION,
    DATE,
    PASSENGER,
    PROMOTION_CODE,
    RED_BANNER,
}
