/*
 * Holds editable travel document details that Gson maps from JSON keys of the same names, and it
 * can be passed around through Java serialization. Each field defaults to an empty string rather
 * than null, so reading it needs no null checks.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CustomerTravelDocument(

    @SerializedName("travelDocumentType") var travelDocumentType: String = "",
    @SerializedName("familyName") var familyName: String = "",
    @SerializedName("givenName") var givenName: String = "",
    @SerializedName("nationality") var nationality: String = "",
    @SerializedName("countryOfIssue") var countryOfIssue: String = "",
    @SerializedName("travelDocumentNo") var travelDocumentNo: String = "",
    @SerializedName("expiryDate") var expiryDate: String = ""

) : Serializable {

    companion object {
        /**
         * A fixed UID lets Java serialization accept stored instances even after the class is
         * rebuilt.
         */
        private const val serialVersionUID = 5327899212707743413L
    }
}
