/*
 * Request body for verifying a promotion OTP; Gson writes each field under its own name as the
 * JSON key.
 */
package tsp.promotion

import com.google.gson.annotations.SerializedName

data class TspPromotionOtpVerifyCodeRequest(
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("otpCode") val otpCode: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("codePrefix") val codePrefix: String
)
