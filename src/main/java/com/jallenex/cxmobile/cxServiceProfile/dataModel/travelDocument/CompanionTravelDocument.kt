/*
 * Describes one companion's travel document. Every field is a nullable String that Gson maps from
 * its annotated JSON key, and data-class equality compares all nine fields.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

data class CompanionTravelDocument(
    @SerializedName("travelDocumentType")
    val travelDocumentType: String?,
    @SerializedName("familyName")
    val familyName: String?,
    @SerializedName("givenName")
    val givenName: String?,
    @SerializedName("nationality")
    val nationality: String?,
    @SerializedName("countryOfIssue")
    val countryOfIssue: String?,
    @SerializedName("travelDocumentNo")
    val travelDocumentNo: String?,
    @SerializedName("expiryDate")
    val expiryDate: String?,
    @SerializedName("lastUpdateTimestamp")
    val lastUpdateTimestamp: String?,
    @SerializedName("trustedTravelDocumentIndicator")
    val trustedTravelDocumentIndicator: String?
)
