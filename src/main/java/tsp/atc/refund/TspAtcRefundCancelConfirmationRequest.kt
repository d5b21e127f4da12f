/*
 * JSON request body that names a booking by pnr, last name and tspId, lists traveler ids to split,
 * and carries one contact traveler.
 */
package tsp.atc.refund

import com.google.gson.annotations.SerializedName

data class TspAtcRefundCancelConfirmationRequest(
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("pnr")
    val pnr: String,
    @SerializedName("tspId")
    val tspId: String,
    @SerializedName("toSplitTravelers")
    val toSplitTravelers: MutableList<String>,
    @SerializedName("contactTraveler")
    val contactTraveler: TspAtcRefundContactTraveler
)
