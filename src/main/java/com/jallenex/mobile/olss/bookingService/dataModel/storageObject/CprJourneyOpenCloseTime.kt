/*
 * Holds open, close and flight-close limits for one passenger type as nullable Long values, each
 * defaulting to 0.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because these Long fields are nullable, readers must separate a null from the default 0.
 */
open class CprJourneyOpenCloseTime(@SerializedName("openTimeLimit") var openTimeLimit: Long? = 0L,
                              @SerializedName("closeTimeLimit") var closeTimeLimit: Long? = 0L,
                              @SerializedName("flightCloseTime") var flightCloseTime: Long? = 0L,
                              @SerializedName("paxType") var paxType: String = "") : Serializable {
    companion object {
        private const val serialVersionUID = 1571050310115332473L
    }
}
