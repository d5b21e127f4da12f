/*
 * Holds the start and end of the current tier period as raw strings, so this class does no date
 * parsing or ordering.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurrentTierPeriod(
        @SerializedName("currentTierEndDate") val currentTierEndDate: String?,
        @SerializedName("currentTierStartDate") val currentTierStartDate: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 7338111093632648949L
    }
}
