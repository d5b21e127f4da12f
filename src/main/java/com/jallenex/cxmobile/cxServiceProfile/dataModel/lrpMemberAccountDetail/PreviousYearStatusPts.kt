/*
 * Holds three nullable previous-year status point counts that Gson maps from the annotated JSON
 * keys; nothing here sums them.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreviousYearStatusPts(
    @SerializedName("previousYearFlightStatusPts")
    val previousYearFlightStatusPts: Int?,
    @SerializedName("previousYearCobrandStatusPts")
    val previousYearCobrandStatusPts: Int?,
    @SerializedName("previousYearLifestyleStatusPts")
    val previousYearLifestyleStatusPts: Int?
) : Serializable {
    companion object {
        /**
         * Keep this id fixed so serialized copies stay readable.
         */
        private const val serialVersionUID = -6234862464865149542L
    }
}
