/*
 * Describes one passenger segment's regrade entry signal, read by Gson under the annotated JSON
 * keys. Instances are the Serializable elements of the list held by
 * OnloadRegradeEntrySignalsResponse.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OnloadRegradeEntrySignalSegment(
    @SerializedName("productIdentifierDID") var productIdentifierDID: String = "",
    @SerializedName("uniqueCustomerId") var uniqueCustomerId: String = "",
    @SerializedName("countdownMinutes") var countdownMinutes: String = "",
    @SerializedName("regradeAvailable") var regradeAvailable: Boolean = false,
    @SerializedName("checkInStatus") var checkInStatus: String = ""
) : Serializable {
    companion object {
        //when signature has been change, please change the serialVersionUID
        private const val serialVersionUID = 7234561890123456792L
    }
}
