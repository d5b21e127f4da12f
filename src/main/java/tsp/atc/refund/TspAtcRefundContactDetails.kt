/*
 * Groups a contact's email and phone objects; both are non-nullable properties.
 */
package tsp.atc.refund

import com.google.gson.annotations.SerializedName

data class TspAtcRefundContactDetails(
    @SerializedName("email")
    val email: TspAtcRefundEmail,
    @SerializedName("phone")
    val phone: TspAtcRefundPhone
)
