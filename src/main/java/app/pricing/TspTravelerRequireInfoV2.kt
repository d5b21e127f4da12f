/*
 * Boolean flags, one per traveler detail, saying whether that detail is required, from date of
 * birth and gender to travel document fields, identity document, login and membership entries.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

/**
 * The two date-of-birth bounds are the only nullable fields and are kept as strings; this class
 * neither parses nor checks them.
 */
data class TspTravelerRequireInfoV2(
    @SerializedName("dateOfBirth")
    val dateOfBirth: Boolean,
    @SerializedName("dateOfBirthStartDate")
    val dateOfBirthStartDate: String?,
    @SerializedName("dateOfBirthEndDate")
    val dateOfBirthEndDate: String?,
    @SerializedName("gender")
    val gender: Boolean,
    @SerializedName("studentId")
    val studentId: Boolean,
    @SerializedName("travelerDocumentTypeAndNumber")
    val travelerDocumentTypeAndNumber: Boolean,
    @SerializedName("travelerDocumentExpireDate")
    val travelerDocumentExpireDate: Boolean,
    @SerializedName("travelerDocumentIssueCountry")
    val travelerDocumentIssueCountry: Boolean,
    @SerializedName("travelerDocumentNationality")
    val travelerDocumentNationality: Boolean,
    @SerializedName("identifyDocument")
    val identifyDocument: Boolean,
    @SerializedName("loginMember")
    val loginMember: Boolean,
    @SerializedName("cxMember")
    val cxMember: Boolean,
    @SerializedName("ffpNumber")
    val ffpNumber: Boolean
)
