/*
 * Gson maps a JSON object holding a booking token and a segment list into this value.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExclusiveResponse(
    @SerializedName("bookingToken") var bookingToken: String = "",
    @SerializedName("segments") var segments: List<ExclusiveSegment> = listOf()
) : Serializable{
    companion object {
        /**
         * Java serialization checks this on read, so changing it rejects stored instances.
         */
        private const val serialVersionUID = 7672744858421521890L
    }
}
