/*
 * Describes a customer's travel document, plus gender and date of birth, as Gson maps it from JSON
 * keys of the same names, and it can be passed around through Java serialization. Every text field
 * is optional and defaults to null, while isValid starts as true unless it is given.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CustomerSolleBex(

    @SerializedName("travelDocumentType") val travelDocumentType: String? = null,
    @SerializedName("familyName") val familyName: String? = null,
    @SerializedName("givenName") val givenName: String? = null,
    @SerializedName("nationality") val nationality: String? = null,
    @SerializedName("countryOfIssue") val countryOfIssue: String? = null,
    @SerializedName("travelDocumentNo") val travelDocumentNo: String? = null,
    @SerializedName("expiryDate") val expiryDate: String? = null,
    @SerializedName("preferredTravelDocumentIndicator") val preferredTravelDocumentIndicator: String? = null,
    @SerializedName("trustedTravelDocumentIndicator") val trustedTravelDocumentIndicator: String? = null,
    @SerializedName("isValid") val isValid: Boolean = true,
    @SerializedName("travelDocumentID") val travelDocumentID: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("dateOfBirth") val dateOfBirth: String? = null

) : Serializable {
    companion object {
        /**
         * Pinning the UID keeps serialized instances readable for as long as it stays unchanged;
         * changing it makes older serialized forms fail with InvalidClassException.
         */
        private const val serialVersionUID = 6934346563688901566L
    }
}
