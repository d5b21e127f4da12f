/*
 * Holds an allowance detail whose check-in and cabin parts are built by default; the cabin flag
 * starts true, so cabin baggage counts as unavailable until it is set otherwise.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BookingSegmentBaggageAllowanceDetail(
    @SerializedName("completed")
    var completed: Boolean? = false,
    @SerializedName("cabinBaggageUnavailable")
    var cabinBaggageUnavailable: Boolean? = true,
    @SerializedName("checkInBaggage")
    var checkInBaggage: CheckInBaggage? = CheckInBaggage(),
    @SerializedName("cabinBaggage")
    var cabinBaggage: CabinBaggage? = CabinBaggage()
) : Serializable {
    companion object {
        private const val serialVersionUID = 5759896793064507502L
    }
}
