package phone

import com.google.gson.annotations.SerializedName

/**
 * 연락처 정보 전달 VO
 */
data class TspPhoneV2(
    @SerializedName("countryDialingCode")
    val countryDialingCode: String = "",
    @SerializedName("phoneNumber")
    val phoneNumber: String = "",
    @SerializedName("inputSource")
    val inputSource: String = InputSource.MANUAL.value
)
