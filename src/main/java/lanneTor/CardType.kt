/*
 * Card layouts; isMultiCityOrStopover treats both trip-summary values alike and excludes DEFAULT.
 */
package lanneTor

enum class CardType {
    DEFAULT,
    TRIP_SUMMARY_MULTI_CITY,
    TRIP_SUMMARY_STOPOVER
}
