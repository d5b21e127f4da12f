/*
 * Shared waiver baggage for one group id: a BaggageItem total plus its display string.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class SharedWaiverBaggage (
    @SerializedName("groupId")
    var groupId: String = "",

    @SerializedName("totalBaggage")
    var totalBaggage: BaggageItem = BaggageItem(),

    @SerializedName("displayTotalBaggage")
    var displayTotalBaggage: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 693529343652193968L
    }
}
