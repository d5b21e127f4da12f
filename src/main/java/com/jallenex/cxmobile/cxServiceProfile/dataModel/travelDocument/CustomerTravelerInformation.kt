/*
 * Groups a customer's traveler identifiers, emergency contact and residence with their travel
 * documents, as Gson maps them from JSON.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

/**
 * The emptyList default applies when this is constructed in Kotlin code without that argument.
 */
data class CustomerTravelerInformation(
    @SerializedName("knownTravelerNumber") val knownTravelerNumber: String?,
    @SerializedName("redressNumber") val redressNumber: String?,
    @SerializedName("emergencyContact") val emergencyContact: EmergencyContact?,
    @SerializedName("countryOfResidence") val countryOfResidence: String?,
    @SerializedName("customerTravelDocument") val customerTravelDocument: List<CustomerTravelDocument> = emptyList()
)
