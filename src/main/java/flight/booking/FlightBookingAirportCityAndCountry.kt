/*
 * Gson-mapped code and name pair, reused for both city and country in airport details.
 */
package flight.booking

import com.google.gson.annotations.SerializedName

data class FlightBookingAirportCityAndCountry(
    @SerializedName("code")val code: String,
    @SerializedName("name")val name: String,
    @SerializedName("defaultName")val defaultName: String
)
