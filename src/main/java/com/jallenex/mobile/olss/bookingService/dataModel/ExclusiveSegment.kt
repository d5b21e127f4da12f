/*
 * Holds flags for free wifi and spa reservation eligibility, plus a spa deep link string, read
 * through Gson's serialized names.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists and absent JSON keys keep
 * these defaults.
 */
data class ExclusiveSegment(
    @SerializedName("segmentId") var segmentId: String = "",
    @SerializedName("entitleFreeWifi") var entitleFreeWifi: Boolean = false,
    @SerializedName("spaReservationEligible") var spaReservationEligible: Boolean = false,
    @SerializedName("spaReserveDeepLink") var spaReserveDeepLink: String = ""
) : Serializable{
        companion object {
            private const val serialVersionUID = 3112001008202599172L
        }
    }
