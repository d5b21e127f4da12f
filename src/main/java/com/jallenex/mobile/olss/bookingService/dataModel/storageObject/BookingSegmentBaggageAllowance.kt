/*
 * Holds Gson-keyed display data for a segment's baggage allowance. A detail object is created by
 * default, so callers get a non-null detail unless one is passed in or replaced.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BookingSegmentBaggageAllowance(
    @SerializedName("displayName")
    var displayName: String? = "",
    @SerializedName("displayBaggageAllowance")
    var displayBaggageAllowance: String? = "",
    @SerializedName("baggageIsTappable")
    var baggageIsTappable: Boolean? = false,
    @SerializedName("baggageAllowanceDetail")
    var baggageAllowanceDetail: BookingSegmentBaggageAllowanceDetail? = BookingSegmentBaggageAllowanceDetail(),
    @SerializedName("isWaiverBaggageUnitWrong")
    var isWaiverBaggageUnitWrong: Boolean? = false,
    @SerializedName("isSharedWaiverBaggageUnitWrong")
    var isSharedWaiverBaggageUnitWrong: Boolean? = false
) :
    Serializable {
    companion object {
        /**
         * With a pinned UID, stored instances still deserialize after edits, as long as the field
         * types stay compatible.
         */
        private const val serialVersionUID = 1234250461027291653L
    }
}
