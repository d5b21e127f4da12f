/*
 * Holds one promotional fare offer read from JSON by Gson: route, dates, cabins, prices and
 * display flags. Every constructor parameter has a default, so Kotlin gives the class a
 * no-argument constructor, and keys missing from the JSON keep those defaults.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Fields with alternate names accept either JSON spelling when read, such as date_departure or
 * departureDate, and the primary name is used when written. taxInclusive defaults to true.
 */
data class DestinationCard(
    @SerializedName("baseFare")
    var baseFare: Float = 0f,
    @SerializedName("cabin")
    var cabin: String = "",
    @SerializedName(value = "outbound_cabin", alternate = ["outboundCabin"])
    var outboundCabin: String = "",
    @SerializedName(value = "inbound_cabin", alternate = ["inboundCabin"])
    var inboundCabin: String = "",
    @SerializedName("currency")
    var currency: String = "",

    @SerializedName(value = "date_departure", alternate = ["departureDate"])
    var departureDate: String = "",
    @SerializedName(value = "destination")
    var destination: String = "",
    @SerializedName(value = "destinationCity")
    var destinationCity: CityDetail? = null,
    @SerializedName("imagePath")
    var imagePath: String = "",
    @SerializedName("origin")
    var origin: String = "",
    @SerializedName("originCity")
    var originCity: CityDetail? = null,
    @SerializedName(value = "parentIdentifier", alternate = ["destinationRegion"])
    var parentIdentifier: String = "",
    @SerializedName(value = "date_return", alternate = ["returnDate"])
    var returnDate: String = "",
    @SerializedName("tax")
    var tax: Float = 0F,
    @SerializedName("taxInclusive")
    var taxInclusive: Boolean = true,
    @SerializedName("totalFare")
    var totalFare: Float = 0f,
    @SerializedName("recommended")
    var recommended: Boolean = false,
    @SerializedName("trending")
    var trending: Boolean = false,

)
