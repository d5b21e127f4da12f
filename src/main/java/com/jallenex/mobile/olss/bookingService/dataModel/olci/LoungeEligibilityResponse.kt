/*
 * Holds a lounge eligibility reply: a bookingToken and a list of passenger entries.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class LoungeEligibilityResponse(
    @SerializedName("bookingToken")
    var bookingToken: String = "",
    @SerializedName("passengers")
    var passengers: ArrayList<LoungeEligibilityPassenger> = arrayListOf()
):Serializable {

    companion object {
        /**
         * Serializing this object also requires each LoungeEligibilityPassenger in passengers to
         * be Serializable.
         */
        private const val serialVersionUID: Long = -3498450200635033322
    }
}
