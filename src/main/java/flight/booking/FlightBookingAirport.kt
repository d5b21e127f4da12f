/*
 * Gson-mapped airport entry holding string flags and labels, nested display details, a
 * physicalPortsCode list and a belongToVirtualPortCode value.
 */
package flight.booking

import com.google.gson.annotations.SerializedName

/**
 * Only portType is declared nullable, but Gson sets fields reflectively, so a missing key can
 * still leave a non-null-typed field holding null.
 */
data class FlightBookingAirport(
    @SerializedName("disabledOrigin")val disabledOrigin: String,
    @SerializedName("disabledOriginPort")val disabledOriginPort: String,
    @SerializedName("excludeInfants")val excludeInfants: String,
    @SerializedName("operatedBy")val operatedBy: String,
    @SerializedName("regionName")val regionName: String,
    @SerializedName("disabledOriginPortMsgKey")val disabledOriginPortMsgKey: String,
    @SerializedName("label")val label: String,
    @SerializedName("value")val value: String,
    @SerializedName("isVirtualAirport")val isVirtualAirport: String,
    @SerializedName("airportDetails")val airportDetails: FlightBookingAirportDetails,
    @SerializedName("physicalPortsCode")val physicalPortsCode: List<String>,
    @SerializedName("belongToVirtualPortCode")val belongToVirtualPortCode: String,
    @SerializedName("portType")val portType: String?
)
