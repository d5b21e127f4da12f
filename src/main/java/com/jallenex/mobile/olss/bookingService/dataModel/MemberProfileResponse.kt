/*
 * Holds a parsed member profile: the customer's own traveler information and a list of companion
 * travelers.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both fields default to null, so callers must handle a profile without customer or companion
 * data.
 */
data class MemberProfileResponse(
    @SerializedName("customerTravelerInformation")
    val customerTravelerInformation: CustomerTravelerInfo? = null,

    @SerializedName("companionTravelerInformation")
    val companionTravelerInformation: List<CompanionTravelerInformation>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 8774061774195390360L
    }
}
