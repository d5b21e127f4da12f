/*
 * Mutable, Java-serializable travel document record holding the holder's name, the document type
 * and number, nationality, expiry date and issuing country, plus two country codes. Every field is
 * nullable, starts null and maps to the JSON key in its SerializedName annotation. It carries the
 * same document fields as TravelCompanionProfile, but has no title, gender or date of birth and no
 * constructor arguments.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TravelDocument : Serializable {

    @SerializedName("familyName")
    var familyName: String? = null

    @SerializedName("givenName")
    var givenName: String? = null

    @SerializedName("travelDocumentType")
    var travelDocumentType: String? = null

    @SerializedName("nationality")
    var nationality: String? = null

    @SerializedName("travelDocumentNumber")
    var travelDocumentNumber: String? = null

    @SerializedName("expiryDate")
    var expiryDate: String? = null

    @SerializedName("countryOfIssuance")
    var countryOfIssuance: String? = null

    @SerializedName("countryCode")
    var countryCode: String? = null

    @SerializedName("countryOfIssuanceCode")
    var countryOfIssuanceCode: String? = null

    companion object {
        /**
         * Java serialization checks this stamp, so changing it makes previously stored instances
         * fail to deserialize.
         */
        private const val serialVersionUID = 6725868230662768499L
    }

    /**
     * Stops at countryOfIssuance, so countryCode and countryOfIssuanceCode never show in this text
     * even when they are set.
     */
    override fun toString(): String {
        return "TravelDocument{" +
                "familyName='" + familyName + '\''.toString() +
                ", givenName='" + givenName + '\''.toString() +
                ", travelDocumentType='" + travelDocumentType + '\''.toString() +
                ", nationality='" + nationality + '\''.toString() +
                ", travelDocumentNumber='" + travelDocumentNumber + '\''.toString() +
                ", expiryDate='" + expiryDate + '\''.toString() +
                ", countryOfIssuance='" + countryOfIssuance + '\''.toString() +
                '}'.toString()
    }

}
