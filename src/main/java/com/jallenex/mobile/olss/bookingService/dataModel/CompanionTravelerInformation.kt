/*
 * Groups optional personal, contact and travel document details for a companion traveller, mapped
 * field by field to JSON keys through Gson. Every property is a nullable val that defaults to
 * null, so any subset may be present and instances cannot change after construction; use copy to
 * derive altered values.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Nested EmergencyContact, PhoneNumber and CustomerSolleBex values are also written by Java
 * serialization, so a non-null one that is not Serializable makes serialization fail.
 */
data class CompanionTravelerInformation(@SerializedName("knownTravelerNumber") val knownTravelerNumber: String? = null,
                                        @SerializedName("redressNumber") val redressNumber: String? = null,
                                        @SerializedName("canadaTravelerNumber") val canadaTravelerNumber: String? = null,
                                        @SerializedName("emergencyContact") val emergencyContact: EmergencyContact? = null,
                                        @SerializedName("countryOfResidence") val countryOfResidence: String? = null,
                                        @SerializedName("title") val title: String? = null,
                                        @SerializedName("gender") val gender: String? = null,
                                        @SerializedName("dateOfBirth") val dateOfBirth: String? = null,
                                        @SerializedName("contactMobileNumber") val contactMobileNumber: PhoneNumber? = null,
                                        @SerializedName("contactEmailAddress") val contactEmailAddress: String? = null,
                                        @SerializedName("companionTravelDocument") val companionTravelDocument: CustomerSolleBex? = null
) : Serializable{
    companion object {
        private const val serialVersionUID = 2240769888407125390L
    }


}
