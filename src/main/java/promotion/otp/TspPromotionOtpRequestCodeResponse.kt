package promotion.otp

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null so Gson can build the object even when the response leaves a key
 * out.
 */
data class TspPromotionOtpRequestCodeResponse(
    @SerializedName("transactionId")
    val transactionId: String? = null,
    
    @SerializedName("codePrefix")
    val codePrefix: String? = null,
    
    @SerializedName("method")
    private val method: String? = null
)

/** The send-code response under the name the API client and OTP screens use. */
typealias OtpRequestCodeResponse = TspPromotionOtpRequestCodeResponse
