/*
 * Holds one lounge record that Gson fills through the SerializedName keys. Every parameter has a
 * default, so absent keys keep an empty string or an empty feature list rather than null. The JSON
 * key image lands in imageUrl, and isCxLounge is kept as text, not a Boolean.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class Lounge(
        @SerializedName("name")
        var name: String = "",
        @SerializedName("url")
        var url: String = "",
        @SerializedName("openHours")
        var openHours: String = "",
        @SerializedName("isCxLounge")
        var isCxLounge: String = "",
        @SerializedName("countryCode")
        var countryCode: String = "",
        @SerializedName("airportCode")
        var airportCode: String = "",
        @SerializedName("cityCode")
        var cityCode: String = "",
        @SerializedName("image")
        var imageUrl: String = "",
        @SerializedName("location")
        var location: String = "",
        @SerializedName("loungeTier")
        var loungeTier: String = "",

        @SerializedName("loungeFeatures")
        var loungeFeatures: ArrayList<LoungeFeature> = arrayListOf()
) : Serializable {
    companion object {
        /**
         * Pins the Java serialization version that serialized lounges must match.
         */
        private const val serialVersionUID = 3611263715158497671L
    }
}
