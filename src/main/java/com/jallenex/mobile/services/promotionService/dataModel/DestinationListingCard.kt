/*
 * Maps one destination card from the promotion listing JSON through Gson, keeping each wire key
 * separate from its Kotlin property name.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so keys absent from the JSON leave empty strings, a zero fare or
 * false; alternate names such as destinationRegion also fill their field.
 */
data class DestinationListingCard(
    @SerializedName("imagePath") val imageUrl: String = "",
    @SerializedName("origin") val origin: NCity = NCity(),
    @SerializedName("destination") val destination: NCity = NCity(),
    @SerializedName(value = "parentIdentifier", alternate = ["destinationRegion"])
    val parentIdentifier: String = "",
    @SerializedName("date_departure") val departureDate: String = "",
    @SerializedName("date_return") val returnDate: String = "",
    @SerializedName(value = "outbound_cabin", alternate = ["outboundCabin"])
    val outboundCabin: String = "",
    @SerializedName(value = "inbound_cabin", alternate = ["inboundCabin"])
    val inboundCabin: String = "",
    @SerializedName("total_fare") val price: Int = 0,
    @SerializedName("currency") val currency: String = "",
    @SerializedName("trending") val trending: Boolean = false
) {
    /**
     * These are plain aliases that return the stored values unchanged.
     */
    val destinationRegion: String get() = parentIdentifier
    val cabinClass: String get() = outboundCabin
    val inboundCabinClass: String get() = inboundCabin
}
