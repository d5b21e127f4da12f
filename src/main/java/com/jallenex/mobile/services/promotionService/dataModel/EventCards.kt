/*
 * Holds one fare offer with departure and return dates, fares, tax and cabins, filled by Gson from
 * JSON keys that match the property names. Because every parameter has a default, keys missing
 * from the JSON keep an empty string, zero or false.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.SerializedName

data class EventCards(
    @SerializedName("departureDate")
    var departureDate: String = ""
    ,@SerializedName("returnDate")
    var returnDate: String = ""
    ,@SerializedName("baseFare")
    var baseFare: Float = 0.0f
    ,@SerializedName("totalFare")
    var totalFare: Float = 0.0f
    ,@SerializedName("currency")
    var currency: String = ""
    ,@SerializedName("tax")
    var tax: Float = 0.0f
    ,@SerializedName("outboundCabin")
    var outboundCabin: String = ""
    ,@SerializedName("inboundCabin")
    var inboundCabin: String = ""
    ,@SerializedName("origin")
    var origin: String = ""
    ,@SerializedName("destination")
    var destination: String = ""
    ,@SerializedName("taxInclusive")
    var taxInclusive: Boolean = false
)
