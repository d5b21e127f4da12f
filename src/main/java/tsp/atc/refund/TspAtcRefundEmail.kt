package tsp.atc.refund

import com.google.gson.annotations.SerializedName

/** The e-mail address of the refund contact. */
data class TspAtcRefundEmail(
    @SerializedName("address")
    val address: String
)
