/*
 * Holds the travel-document retrieval response, read from JSON by Gson using the key in each
 * SerializedName.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

/**
 * Carries customer and companion traveler details plus errors. Both lists default to empty, and
 * the other fields accept null.
 */
data class RetrieveTravelDocumentResponse(
    @SerializedName("companionTravelerInformation")
    val companionTravelerInformation: List<CompanionTravelerInformation> = emptyList(),
    @SerializedName("customerTravelerInformation")
    val customerTravelerInformation: CustomerTravelerInformation?,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,
    @SerializedName("errors")
    val errors: List<TravelDocumentError> = emptyList(),
    @SerializedName("memberIdOrUsername")
    val memberIdOrUsername: String?
)
