package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The new member's email address with the one-time code that verified it, in the enrolment
 * request.
 */
data class CustomerEmailAddressBaseRecords(
    @SerializedName("emailAddress")
    private val emailAddress: String,
    @SerializedName("primaryEmail")
    private val primaryEmail: String,
    @SerializedName("onetimeCodeRequestId")
    private val onetimeCodeRequestId: String,
    @SerializedName("onetimeCode")
    private val onetimeCode: String,
)
