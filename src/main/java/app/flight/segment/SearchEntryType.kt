/*
 * Names two sources a search can start from: a deep link or a favorite flight.
 */
package app.flight.segment

enum class SearchEntryType {
    DEEPLINK,
    FAVORITE_FLIGHT
}
