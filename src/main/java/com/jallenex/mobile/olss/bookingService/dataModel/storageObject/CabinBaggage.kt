/*
 * Describes cabin baggage with standard, total and limit BaggageItem values, a small-item count,
 * preformatted display strings and a DisplayDetails block. Nested objects default to fresh
 * instances, so a new record never holds null sub-objects.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class CabinBaggage(@SerializedName("standardBaggage") var standardBaggage: BaggageItem = BaggageItem(),
                   @SerializedName("total") var total: BaggageItem = BaggageItem(),
                   @SerializedName("limit") var limit: BaggageItem = BaggageItem(),
                   @SerializedName("smallItem") var smallItem: Int? = 0,
                   @SerializedName("displayTotalBaggage") var displayTotalBaggage: String = "",
                   @SerializedName("displayTotalBaggageLimit") var displayTotalBaggageLimit: String = "",
                   @SerializedName("displayDetails") var displayDetails: DisplayDetails = DisplayDetails()
                  ) : Serializable {
    companion object {
        private const val serialVersionUID = -612748982458354356L
    }
}
