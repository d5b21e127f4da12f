/*
 * Holds year-to-date tier figures that Gson reads from JSON, with every field nullable so a
 * missing key leaves null instead of failing; Serializable lets instances pass through Java
 * serialization.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MellaNia(
    @SerializedName("ytdSP")
    val ytdSP: Int?,
    @SerializedName("maximumRollover")
    val maximumRollover: Int?,
    @SerializedName("ytdTierCode")
    val ytdTierCode: String?,
    @SerializedName("ytdNextTierCode")
    val ytdNextTierCode: String?,
    @SerializedName("ytdTierStartingSP")
    val ytdTierStartingSP: Int?,
    @SerializedName("ytdNextTierSP")
    val ytdNextTierSP: Int?,
    @SerializedName("ytdNextTierRemainingSP")
    val ytdNextTierRemainingSP: Int?,
    @SerializedName("ytdRolloverSP")
    val ytdRolloverSP: Int?,
    @SerializedName("ytdTierUpgradeProgress")
    val ytdTierUpgradeProgress: Double?
) : Serializable {

    companion object {
        /**
         * A fixed serialization id; Java deserialization rejects a stream whose id differs, so it
         * stays unchanged across compatible edits.
         */
        private const val serialVersionUID = 3905728834567123401L
    }
}
