/*
 * Groups one passenger's extra-baggage segments under a passenger id.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class ExtraBaggagePassenger (
    @SerializedName("passengerId")
    var passengerId: String = "",

    @SerializedName("segments")
    var segments: java.util.ArrayList<ExtraBaggageSegment> = ArrayList()
) : Serializable {
    companion object {
        private const val serialVersionUID = -6656099730716321120L
    }
}
