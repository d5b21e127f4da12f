/*
 * Travel companion record that pairs a person's name, nationality and birth date with the details
 * of one travel document. The constructor takes the required values as non-null strings and copies
 * each one into a mutable property annotated with SerializedName. Title and gender start null and
 * have to be set afterwards. countryCode, countryOfIssuanceCode and isDisableInSelection have no
 * annotation, so Gson uses their property names as keys.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only countryCode and countryOfIssuanceCode may be null. countryOfIssuanceCode becomes a property
 * directly, while the other parameters are plain values that initialise the properties below.
 */
class TravelCompanionProfile(familyName: String,
                             givenName: String,
                             travelDocumentType: String,
                             nationality: String,
                             travelDocumentNumber: String,
                             expiryDate: String,
                             countryOfIssuance: String,
                             dateOfBirth: String,
                             countryCode: String?,
                             var countryOfIssuanceCode: String?) : Serializable {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("familyName")
    var familyName: String = familyName

    @SerializedName("givenName")
    var givenName: String = givenName

    @SerializedName("travelDocumentType")
    var travelDocumentType: String = travelDocumentType

    @SerializedName("nationality")
    var nationality: String = nationality

    @SerializedName("travelDocumentNumber")
    var travelDocumentNumber: String = travelDocumentNumber

    @SerializedName("expiryDate")
    var expiryDate: String = expiryDate

    @SerializedName("countryOfIssuance")
    var countryOfIssuance: String = countryOfIssuance

    @SerializedName("dateOfBirth")
    var dateOfBirth: String = dateOfBirth

    var countryCode: String? = countryCode
    /**
     * Every new instance starts with this set to false, and nothing in this class reads it.
     */
    var isDisableInSelection: Boolean = false
    companion object {
        private const val serialVersionUID = -628484512954674391L
    }

    /**
     * Covers title through dateOfBirth only, so countryCode, countryOfIssuanceCode and
     * isDisableInSelection never appear in the output.
     */
    override fun toString(): String {
        return "TravelCompanionProfile{" +
                "title='" + title + '\''.toString() +
                ", gender='" + gender + '\''.toString() +
                ", familyName='" + familyName + '\''.toString() +
                ", givenName='" + givenName + '\''.toString() +
                ", travelDocumentType='" + travelDocumentType + '\''.toString() +
                ", nationality='" + nationality + '\''.toString() +
                ", travelDocumentNumber='" + travelDocumentNumber + '\''.toString() +
                ", expiryDate='" + expiryDate + '\''.toString() +
                ", countryOfIssuance='" + countryOfIssuance + '\''.toString() +
                ", dateOfBirth='" + dateOfBirth + '\''.toString() +
                '}'.toString()
    }


}
