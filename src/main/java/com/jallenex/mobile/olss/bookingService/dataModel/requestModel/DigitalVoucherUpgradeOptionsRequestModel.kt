/*
 * Data class serialized by Gson and also Java Serializable; rloc and memberId are declared
 * non-null and default to empty strings, while the three flags default to false.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.requestModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Suppress("PropertyName")
data class DigitalVoucherUpgradeOptionsRequestModel (

        @SerializedName("changeTicketInspection")
        var changeTicketInspection: Boolean = false,

        @SerializedName("redemptionGroup")
        var redemptionGroup: Boolean = false,

        @SerializedName("rloc")
        var rloc: String = "",

        @SerializedName("memberId")
        var memberId: String = "",

        @SerializedName("isStaffBooking")
        var isStaffBooking: Boolean = false

) : Serializable {
        companion object {
                /**
                 * A fixed version id lets Java-serialized instances still load after compatible
                 * edits to the class.
                 */
                private const val serialVersionUID = -3406091547013215445L
        }
}
