/*
 * Holds the mobile phone country code, number, login indicator and one-time-password reference and
 * token, which Gson reads from private fields and writes under the JSON keys in the annotations.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CustomerMobilePhoneAmEnrolRecords(
    @SerializedName("mobilePhoneCountryCode")
    private val mobilePhoneCountryCode: String,
    @SerializedName("mobilePhoneNumber")
    private val mobilePhoneNumber: String,
    @SerializedName("mobilePhoneLoginIndicator")
    private val mobilePhoneLoginIndicator: String,
    @SerializedName("mobilePhoneOTPReference")
    private val mobilePhoneOTPReference: String,
    @SerializedName("mobilePhoneOTPToken")
    private val mobilePhoneOTPToken: String
)
