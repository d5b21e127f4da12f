/*
 * Flight search criteria as airport codes and date strings; returningDate is nullable.
 */
package app.passenger

data class SearchModel(
    val originAirportCode: String,
    val destinationAirportCode: String,
    val departingDate: String,
    val returningDate: String?
)
