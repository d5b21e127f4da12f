/*
 * Holds one cabin and its availability count, which Gson fills from the "cabin" and "availability"
 * JSON keys.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CabinAvailability(
    @SerializedName("cabin") var cabin: String = "",
    @SerializedName("availability") var availability: Int = 0
) : Serializable {
    companion object {
        /**
         * Kept fixed so that Java-serialized copies stay readable.
         */
        private const val serialVersionUID: Long = 7234561890123456797L
    }
}
