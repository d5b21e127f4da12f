/*
 * Groups an awardMiles string with a list of AsiaMilesToExpire entries. The ArrayList and its
 * element type are both Serializable, so the whole tree serializes together.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AwardBucketInfo(
        @SerializedName("awardMiles") val awardMiles: String?,
        @SerializedName("asiaMilesToExpire") val asiaMilesToExpire: ArrayList<AsiaMilesToExpire>?
) : Serializable {
    companion object {
        private const val serialVersionUID = -7259376183181442506L
    }
}
