/*
 * Gson-mapped traveler with an id, a passenger type code and label, a name, and a contact-person
 * flag. The accompanying traveler id, contact details and membership may each be null.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

/**
 * Nothing here ties contactDetails to isContactPerson being true.
 */
data class TspTraveler(
    @SerializedName("travelerId")
    val travelerId: String,
    @SerializedName("passengerTypeCode")
    val passengerTypeCode: String,
    @SerializedName("accompanyingTravelerId")
    val accompanyingTravelerId: String?,
    @SerializedName("passengerTypeLabel")
    val passengerTypeLabel: String,
    @SerializedName("name")
    val name: TspTravelerName,
    @SerializedName("isContactPerson")
    val isContactPerson: Boolean,
    @SerializedName("contactDetails")
    val contactDetails: TspTravelerContactDetails?,
    @SerializedName("travelerMembership")
    val travelerMembership: TspTravelerMembership?
)
