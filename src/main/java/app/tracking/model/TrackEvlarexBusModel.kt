/*
 * Carries bus trip values that Gson writes as flat JSON properties with dotted names such as
 * bus.outbound.date, not as nested objects.
 */
package app.tracking.model

import com.google.gson.annotations.SerializedName

/**
 * Prices are Strings too, and every field defaults to empty, so unset fields serialize as empty
 * strings.
 */
data class TrackEvlarexBusModel(
    @SerializedName("bus.trip_type") val busTripType: String = "",
    @SerializedName("bus.route") val busRoute: String = "",
    @SerializedName("bus.total_price") val busTotalPrice: String = "",
    @SerializedName("bus.currency") val busCurrency: String = "",
    @SerializedName("bus.outbound.date") val busOutboundDate: String = "",
    @SerializedName("bus.outbound.time") val busOutboundTime: String = "",
    @SerializedName("bus.outbound.price") val busOutboundPrice: String = "",
    @SerializedName("bus.inbound.date") val busInboundDate: String = "",
    @SerializedName("bus.inbound.time") val busInboundTime: String = "",
    @SerializedName("bus.inbound.price") val busInboundPrice: String = "",
)
