/*
 * Holds one passenger's extra-baggage offer over one or more segment ids, read from the JSON keys
 * named in @SerializedName and kept through Java serialization. Every property has a default, so a
 * missing key leaves false, an empty string or an empty list, never null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

open class BookingSegmentExtraBaggage(@SerializedName("isExtraBaggageAvailable") var isExtraBaggageAvailable: Boolean = false,
                                 @SerializedName("productType") var productType: String = "",
                                 @SerializedName("segmentIds") var segmentIds: ArrayList<String> = arrayListOf(),
                                 @SerializedName("passengerId") var passengerId: String = "",
                                 @SerializedName("unit") var unit: String = "",
                                 @SerializedName("productValues") var productValues: ArrayList<ProductValue> = arrayListOf(),
                                 @SerializedName("extraBaggageEligibility") var extraBaggageEligibility: ExtraBaggageEligibility = ExtraBaggageEligibility()) : Serializable {
    companion object {
        /**
         * Pins the Java serialization version; changing it stops earlier serialized copies from
         * loading.
         */
        private const val serialVersionUID = -4282030610702286251L
    }
}
