/*
 * Holds a Serializable amount-and-unit pair with Gson keys fixed by @SerializedName; the defaults
 * are zero and an empty string rather than null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BaggageItem(
    @SerializedName("amount")
    var amount: Int? = 0,
    @SerializedName("unit")
    var unit: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -5831333184702492803L
    }
}
