/*
 * Holds per-segment acceptance flags and errors, mapped to JSON keys by Gson and Serializable for
 * Java serialization.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * With all parameters defaulted, absent JSON keys leave "" or false, and errors stays null.
 */
data class AcceptanceSegment (
    @SerializedName("segmentId")
    var segmentId: String = "",
    @SerializedName("entitleFreeWifi")
    var entitleFreeWifi: Boolean = false,
    @SerializedName("spaReservationEligible")
    var spaReservationEligible: Boolean = false,
    @SerializedName("spaReserveDeepLink")
    var spaReserveDeepLink: String = "",
    @SerializedName("errors")
    var errors: List<OlssError>? = null
): Serializable {

    companion object {
        /**
         * Reading back an object stored under a different value fails with InvalidClassException.
         */
        private const val serialVersionUID: Long = 1479569782532331975L
    }
}
