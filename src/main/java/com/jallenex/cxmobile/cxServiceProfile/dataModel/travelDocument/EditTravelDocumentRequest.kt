/*
 * Describes the JSON body for editing a member's travel document. Each @SerializedName fixes the
 * JSON key, so renaming a Kotlin property does not change what is sent.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

/**
 * The first three strings must be given on every request. The document fields and locale default
 * to null, so a caller names only the ones it sets. Expiry date and indicator are plain strings,
 * so nothing here checks their format.
 */
data class EditTravelDocumentRequest(
    @SerializedName("applicationName")
    val applicationName: String,

    @SerializedName("correlationId")
    val correlationId: String,

    @SerializedName("memberIdOrUsername")
    val memberIdOrUsername: String,

    @SerializedName("travelDocumentId")
    val travelDocumentId: String? = null,

    @SerializedName("travelDocumentType")
    val travelDocumentType: String? = null,

    @SerializedName("familyName")
    val familyName: String? = null,

    @SerializedName("givenName")
    val givenName: String? = null,

    @SerializedName("nationality")
    val nationality: String? = null,

    @SerializedName("countryOfIssue")
    val countryOfIssue: String? = null,

    @SerializedName("travelDocumentNo")
    val travelDocumentNo: String? = null,

    @SerializedName("expiryDate")
    val expiryDate: String? = null,

    @SerializedName("preferredTravelDocumentIndicator")
    val preferredTravelDocumentIndicator: String? = null,

    @SerializedName("locale")
    val locale: String? = null
)
