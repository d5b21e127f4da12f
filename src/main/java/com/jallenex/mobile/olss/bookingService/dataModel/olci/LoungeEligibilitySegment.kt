/*
 * Describes one segment's lounge result: guest count, eligibility, departure and arrival flags,
 * lounge name and order text.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every parameter has a default, Gson builds this through the no-arg constructor, so keys
 * missing from the JSON stay 0, false or empty.
 */
data class LoungeEligibilitySegment (
    @SerializedName("productIdentifierDID")
    var productIdentifierDID :String = "",
    @SerializedName("numberOfGuests")
    var numberOfGuests :Int = 0,
    @SerializedName("loungeEligibility")
    var loungeEligibility: Boolean = false,
    @SerializedName("departureLounge")
    var departureLounge: Boolean = false,
    @SerializedName("arrivalLounge")
    var arrivalLounge: Boolean = false,
    @SerializedName("loungeName")
    var loungeName: String = "",
    @SerializedName("orderDescription")
    var orderDescription: String = ""
):Serializable{

    companion object {
        private const val serialVersionUID: Long = 6947824276565494768
    }
}
