/*
 * Immutable airport record whose fields all default to empty strings. toString labels it
 * TripSummaryAirportInfo and lists every field.
 */
package booking

data class AirportInfo(
    val airportCode: String = "",
    val rawAirportCode: String = "",
    val cityName: String = "",
    val cityCode: String = "",
    val countryCode: String = "",
) {
    override fun toString(): String =
        "TripSummaryAirportInfo(airportCode=$airportCode, rawAirportCode=$rawAirportCode, cityName=$cityName, " +
            "cityCode=$cityCode, countryCode=$countryCode)"
}
