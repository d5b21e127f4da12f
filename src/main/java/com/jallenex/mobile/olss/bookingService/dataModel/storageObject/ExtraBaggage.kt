/*
 * Top of an extra-baggage tree: a booking token plus passengers, each holding segments that in
 * turn hold a product.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class ExtraBaggage (
    @SerializedName("bookingToken")
    var bookingToken: String = "",

    @SerializedName("passengers")
    var passengers: java.util.ArrayList<ExtraBaggagePassenger> = ArrayList()
) : Serializable {
    companion object {
        private const val serialVersionUID = 6175516566109957418L
    }
}
