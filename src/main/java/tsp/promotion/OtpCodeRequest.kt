package tsp.promotion

import com.google.gson.annotations.SerializedName

/** Request body of the OTP code request: the full phone number (dialing code and number) the code goes to. */
data class OtpCodeRequest(
    @SerializedName("phoneNumber") val phoneNumber: String
)
