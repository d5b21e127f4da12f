/*
 * Records one lounge session tied to a passenger: session, timeslot and lounge ids, the lounge
 * name, and start and end times.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class Session (
    @SerializedName("sessionId")
    var sessionId: String = "",

    @SerializedName("timeslotId")
    var timeslotId: String = "",

    @SerializedName("loungeId")
    var loungeId: String = "",

    @SerializedName("loungeName")
    var loungeName: String = "",

    @SerializedName("passengerId")
    var passengerId: String = "",

    @SerializedName("startTime")
    var startTime: String = "",

    @SerializedName("endTime")
    var endTime: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -9180717634243862400L
    }
}
