/*
 * Holds a journey id and segment id pair, mapped to JSON keys of the same names and
 * Java-serializable.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class CprSegmentsIndex (
    @SerializedName("journeyId")
    var journeyId: String = "",

    @SerializedName("segmentId")
    var segmentId: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -2193064932898802815L
    }
}
