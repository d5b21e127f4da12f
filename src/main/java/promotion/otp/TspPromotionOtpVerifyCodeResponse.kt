package promotion.otp

import com.google.gson.annotations.SerializedName

/**
 * A null verified means the key was absent, which is not the same as false.
 */
data class TspPromotionOtpVerifyCodeResponse(
    @SerializedName("verified")
    val verified: Boolean? = null
) {
    /** The verification result under the name the OTP screen reads. */
    val isVerified: Boolean?
        get() = verified
}

typealias OtpVerifyCodeResponse = TspPromotionOtpVerifyCodeResponse
