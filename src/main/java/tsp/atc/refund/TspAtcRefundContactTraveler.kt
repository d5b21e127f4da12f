/*
 * Pairs a traveler id with contact details, which are nullable and may be omitted.
 */
package tsp.atc.refund

import com.google.gson.annotations.SerializedName

data class TspAtcRefundContactTraveler(
    @SerializedName("travelerId")
    val travelerId: String,
    @SerializedName("contactDetails")
    val contactDetails: TspAtcRefundContactDetails?
)
