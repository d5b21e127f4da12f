/*
 * Carries year-to-date status point counts split into flight, cobrand and lifestyle parts, as
 * nullable Ints read by Gson; no total is computed here.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class YtdStatusPts(

    @field:SerializedName("ytdFlightStatusPts")
    val ytdFlightStatusPts: Int?,

    @field:SerializedName("ytdCobrandStatusPts")
    val ytdCobrandStatusPts: Int?,

    @field:SerializedName("ytdLifestyleStatusPts")
    val ytdLifestyleStatusPts: Int?
) : Serializable {

    companion object {
        /**
         * Fixed version id for Java serialization.
         */
        private const val serialVersionUID: Long = -6234862464865149542
    }
}
