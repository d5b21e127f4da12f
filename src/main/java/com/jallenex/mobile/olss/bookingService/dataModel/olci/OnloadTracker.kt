/*
 * Holds one customer's onload and regrade status as a record that Gson maps to JSON and Java can
 * serialize. Each property takes its JSON key from @SerializedName. Every parameter has a default,
 * so Kotlin also generates a no-argument constructor.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnloadTracker(
    @SerializedName("uniqueCustomerId") var uniqueCustomerId: String = "",
    @SerializedName("productIdentifierDID") var productIdentifierDID: String = "",
    @SerializedName("onload") var onload: OnloadPosition? = null,
    @SerializedName("regrade") var regrade: RegradePosition? = null,
    @SerializedName("acceptStatus") var acceptStatus: String = "",
    @SerializedName("seat") var seat: String = "",
    @SerializedName("acceptCabin") var acceptCabin: String = "",
    @SerializedName("countdownTime") var countdownTime: Int = 0,
    @SerializedName("warning") var warning: String = ""
) : Serializable {
    companion object {
        /**
         * Fixes the serialization version, so changing it makes earlier serialized instances fail
         * to deserialize.
         */
        private const val serialVersionUID: Long = 7234561890123456794
    }
}
