/*
 * Request body pairing a journey id with its wifi entitlements under matching JSON keys.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.jallenex.mobile.olss.bookingService.dataModel.olci.WifiEntitlement
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ExclusiveRequestBody (
    @SerializedName("journeyId")
    var journeyId: String = "",
    @SerializedName("wifiEntitlement")
    var wifiEntitlement: List<WifiEntitlement> = emptyList()
): Serializable {
    companion object {
        /**
         * The literal exceeds Int range, so Kotlin types it as Long, which serialization requires.
         */
        private const val serialVersionUID =  6800336547863001831
    }
}
