/*
 * Gson-mapped airport list: a string-keyed map of airports alongside the default departure and
 * arrival port values.
 */
package flight.booking

import com.google.gson.annotations.SerializedName

data class FlightBookingAirportListResponse(
    @SerializedName("defaultDeparturePort")val defaultDeparturePort: String,
    @SerializedName("defaultArrivalPort")val defaultArrivalPort: String,
    @SerializedName("airports")val airports: Map<String, FlightBookingAirport>
)
