/*
 * Describes one stored travel document as Gson maps it from JSON; each @SerializedName key matches
 * its property, and every value, including the dates and both indicators, is kept as a raw
 * nullable string.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

/**
 * Callers must parse expiryDate and lastUpdateTimestamp themselves, since no format is checked
 * here.
 */
data class CustomerTravelDocument(
    @SerializedName("travelDocumentType") val travelDocumentType: String?,
    @SerializedName("familyName") val familyName: String?,
    @SerializedName("givenName") val givenName: String?,
    @SerializedName("nationality") val nationality: String?,
    @SerializedName("countryOfIssue") val countryOfIssue: String?,
    @SerializedName("travelDocumentNo") val travelDocumentNo: String?,
    @SerializedName("expiryDate") val expiryDate: String?,
    @SerializedName("lastUpdateTimestamp") val lastUpdateTimestamp: String?,
    @SerializedName("preferredTravelDocumentIndicator") val preferredTravelDocumentIndicator: String?,
    @SerializedName("trustedTravelDocumentIndicator") val trustedTravelDocumentIndicator: String?
)
