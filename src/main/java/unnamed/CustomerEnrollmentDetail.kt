package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The new member's personal details in the enrolment request; Gson writes the private fields by
 * their serialized names.
 */
data class CustomerEnrollmentDetail(
    @SerializedName("title")
    private val title: String,
    @SerializedName("familyName")
    private val familyName: String,
    @SerializedName("givenName")
    private val givenName: String,
    @SerializedName("namingConvention")
    private val namingConvention: String,
    @SerializedName("displayName")
    private val displayName: String,
    @SerializedName("dateOfBirth")
    private val dateOfBirth: String,
    @SerializedName("gender")
    private val gender: String,
    @SerializedName("language")
    private val language: String,
    @SerializedName("letterRequestId")
    private val letterRequestId: String,
    @SerializedName("loginPassword")
    private val loginPassword: String,
    @SerializedName("countryOfResidence")
    private val countryOfResidence: String,
    @SerializedName("isEnrolledDueToKoreaConsentScenario")
    private val isEnrolledDueToKoreaConsentScenario: String,
)
