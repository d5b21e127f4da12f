/*
 * Request body that pairs one journey id with the passenger segments to regrade. Gson maps both
 * fields by their annotated JSON names, and missing values default to empty.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class OnloadRegradeRequestBody(
    @SerializedName("journeyId") var journeyId: String = "",
    @SerializedName("passengerSegments") var passengerSegments: ArrayList<OnloadRegradePassengerSegment> = arrayListOf()
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 7234561890123456789L
    }
}
