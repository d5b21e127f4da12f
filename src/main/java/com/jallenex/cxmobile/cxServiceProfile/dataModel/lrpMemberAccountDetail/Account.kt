package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable so the whole account can be passed through Java serialization; the nested
 * ClubPointsMap, MpoClubPts and MilaNexMilestones values must be serializable too, or writing
 * fails.
 */
data class Account(
    @SerializedName(value = "clubPointsMap")
    val clubPointsMap: ArrayList<ClubPointsMap>?,

    @SerializedName(value = "mpoClubPts")
    val mpoClubPts: MpoClubPts?,

    @SerializedName(value = "totalMilesAvailable")
    val totalMilesAvailable: String?,

    @SerializedName(value = "discoverBenefits")
    val discoverBenefits: Boolean?,

    @SerializedName(value = "doesExpire")
    val doesExpire: Boolean?,

    @SerializedName(value = "pointsDifference")
    val pointsDifference: Int?,

    @SerializedName(value = "pointsDifferenceContent")
    val pointsDifferenceContent: String?,

    @SerializedName(value = "memberStatusExpiryMessage")
    val memberStatusExpiryMessage: String?,

    @SerializedName(value = "milaNexMilestones")
    val milaNexMilestones: ArrayList<MilaNexMilestones>?
) : Serializable {
    companion object {
        /**
         * Changing this value makes previously serialized Account data unreadable.
         */
        private const val serialVersionUID = -1251007497722972146L
    }
}
