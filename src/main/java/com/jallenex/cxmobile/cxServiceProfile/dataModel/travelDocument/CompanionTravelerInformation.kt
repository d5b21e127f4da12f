/*
 * Holds a companion's traveler details as Gson maps them from JSON, with each @SerializedName key
 * equal to its property name; the emergency contact, phone number and travel document are nested
 * objects mapped the same way.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent or null key leaves that field null, and dateOfBirth stays
 * an unparsed string.
 */
data class CompanionTravelerInformation(
    @SerializedName("knownTravelerNumber") val knownTravelerNumber: String?,
    @SerializedName("redressNumber") val redressNumber: String?,
    @SerializedName("emergencyContact") val emergencyContact: EmergencyContact?,
    @SerializedName("countryOfResidence") val countryOfResidence: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("dateOfBirth") val dateOfBirth: String?,
    @SerializedName("contactMobileNumber") val contactMobileNumber: PhoneNumber?,
    @SerializedName("contactEmailAddress") val contactEmailAddress: String?,
    @SerializedName("companionTravelDocument") val companionTravelDocument: CompanionTravelDocument?
)
