/*
 * Groups one traveler's email and phone details, both non-null in this mapping.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

data class TspTravelerContactDetails(
    @SerializedName("email")
    val email: TspTravelerEmail,
    @SerializedName("phone")
    val phone: TspTravelerPhone
)
