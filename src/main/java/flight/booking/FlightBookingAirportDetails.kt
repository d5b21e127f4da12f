/*
 * Gson-mapped display details of an airport: full and short names, each with a default variant,
 * plus a city and a country that share one code-and-name type.
 */
package flight.booking

import com.google.gson.annotations.SerializedName

data class FlightBookingAirportDetails(
    @SerializedName("airportFullName")val airportFullName: String,
    @SerializedName("airportShortName")val airportShortName: String,
    @SerializedName("defaultAirportFullName")val defaultAirportFullName: String,
    @SerializedName("defaultAirportShortName")val defaultAirportShortName: String,
    @SerializedName("city")val city: FlightBookingAirportCityAndCountry,
    @SerializedName("country")val country: FlightBookingAirportCityAndCountry
)
