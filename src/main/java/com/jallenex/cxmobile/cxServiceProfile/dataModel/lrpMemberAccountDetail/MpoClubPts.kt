/*
 * Carries three nullable point counts that Gson fills from the JSON keys named in the annotations.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MpoClubPts(
    @SerializedName("mpoClubPtsBalance")
    val mpoClubPtsBalance: Int?,
    @SerializedName("mpoClubPtsNextTier")
    val mpoClubPtsNextTier: Int?,
    @SerializedName("mpoClubPtsRenewal")
    val mpoClubPtsRenewal: Int?
) : Serializable {
    companion object {
        /**
         * Changing this id makes previously serialized instances fail to deserialize.
         */
        private const val serialVersionUID = -2327563286315470742L
    }
}
