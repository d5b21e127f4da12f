/*
 * Groups a member's miles total, as text, with nested award, activity and status-point objects
 * that Gson builds from matching JSON keys; an absent key leaves that property null.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Miles(
        @SerializedName("style")
        val style: Int?,
        @SerializedName("milesTotalBalance")
        val milesTotalBalance: String?,
        @SerializedName("awardBucketInfo")
        val awardBucketInfo: AwardBucketInfo?,
        @SerializedName("activityBucketInfo")
        val activityBucketInfo: ActivityBucketInfo?,
        @SerializedName("previousYearStatusPts")
        val previousYearStatusPts: PreviousYearStatusPts?,
        @SerializedName("ytdStatusPts")
        val ytdStatusPts: YtdStatusPts?) : Serializable {
    companion object {
        /**
         * Every nested type must also be Serializable, or writing a Miles instance fails at
         * runtime.
         */
        private const val serialVersionUID: Long = -4255276219736965513L
    }
}
