/*
 * Groups verification errors into seat, baggage and bound lists of VerificationErrorItem. Any list
 * may be null.
 */
package tsp.payment

import com.google.gson.annotations.SerializedName

data class VerificationError(
    @SerializedName("seat")
    var seat: List<VerificationErrorItem>? = null,
    @SerializedName("baggage")
    var baggage: List<VerificationErrorItem>? = null,
    @SerializedName("bound")
    var bound: List<VerificationErrorItem>? = null
)
