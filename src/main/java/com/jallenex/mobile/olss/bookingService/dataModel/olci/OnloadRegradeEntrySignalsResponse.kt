/*
 * Wraps the regrade entry signals response: one Serializable list of per-passenger segments,
 * mapped by Gson from the passengerSegments key.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OnloadRegradeEntrySignalsResponse(
    @SerializedName("passengerSegments") var passengerSegments: ArrayList<OnloadRegradeEntrySignalSegment> = ArrayList()
) : Serializable {
    companion object {
        //when signature has been change, please change the serialVersionUID
        private const val serialVersionUID = 7234561890123456791L
    }
}
