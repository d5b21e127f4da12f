/*
 * Holds a customer's traveler details, filled by Gson from the JSON keys named in each annotation;
 * every field is nullable and defaults to null, and Serializable lets an instance travel whole
 * through Java serialization.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerTravelerInfo(

    @SerializedName("knownTravelerNumber")
    val knownTravelerNumber: String? = null,

    @SerializedName("redressNumber")
    val redressNumber: String? = null,

    @SerializedName("canadaTravelerNumber")
    val canadaTravelerNumber: String? = null,

    @SerializedName("emergencyContact")
    val emergencyContact: EmergencyContact? = null,

    @SerializedName("countryOfResidence")
    val countryOfResidence: String? = null,

    @SerializedName("gender")
    val gender: String? = null,

    @SerializedName("dateOfBirth")
    val dateOfBirth: String? = null,

    @SerializedName("customerTravelDocument")
    val customerTravelDocument: List<CustomerSolleBex>? = null

) : Serializable {

    companion object {
        /**
         * Fixes the serialization stream version, so changing it stops previously serialized
         * copies from being read back.
         */
        private const val serialVersionUID = -7616471022695133515L
    }
}
