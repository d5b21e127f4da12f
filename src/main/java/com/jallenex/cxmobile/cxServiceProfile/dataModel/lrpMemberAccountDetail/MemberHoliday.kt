/*
 * Holds a member's holiday indicator with its start and end dates as nullable strings; no date
 * parsing happens here.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MemberHoliday(
    @SerializedName("memberHolidayEndDate")
    val memberHolidayEndDate: String?,
    @SerializedName("memberHolidayInd")
    val memberHolidayInd: String?,
    @SerializedName("memberHolidayStartDate")
    val memberHolidayStartDate: String?
):Serializable{
    companion object{
        /**
         * Pinned serialization version; alter it only when old serialized copies should be
         * rejected.
         */
        private const val serialVersionUID: Long = -4365087251745167116L
    }
}
