package phone

import com.google.gson.annotations.SerializedName

/**
 * 탑승자 정보 전달 VO
 */
data class TspOrderCreateRequestPaxV2(
    @SerializedName("birthDate")
    val birthDate: String? = null,
    @SerializedName("email")
    val email: EmailInput? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("givenName")
    val givenName: String = "",
    @SerializedName("surname")
    val surname: String = "",
    @SerializedName("travelerDocument")
    val travelerDocument: IdentityDocs? = null,
    @SerializedName("loyalty")
    val loyalty: Loyalty? = null,
    @SerializedName("titleName")
    val titleName: String = "",
    @SerializedName("paxRefID")
    val paxRefID: String = "",
    @SerializedName("paxType")
    val paxType: String = "",
    @SerializedName("phone")
    val phone: TspPhoneV2? = null,
    @SerializedName("accompanyingTravelerId")
    val accompanyingTravelerId: String? = null,
    @SerializedName("identifyDocument")
    val identifyDocument: IdentityDocument? = null
)
