/*
 * Describes one end of a flight: port, city, terminal, gate, baggage belt, boarding and check-in
 * details, and schedule, estimate, actual and threshold times as strings. It also holds nested
 * date and time display objects. Gson fills it from JSON, and it is Java-serializable.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only gate defaults to null. The other optional strings default to empty, and both display fields
 * start as new default instances, so a key missing from the JSON still leaves a usable object.
 */
open class LocationInfo(

    @SerializedName("port")
    var port: String = "",

    @SerializedName("cityName")
    var cityName: String = "",

    @SerializedName("terminal")
    var terminal: String? = "",

    @SerializedName("baggageBelt")
    var baggageBelt: String? = "",

    @SerializedName("boardingStatus")
    var boardingStatus: String? = "",

    @SerializedName("checkinAisle")
    var checkinAisle: String? = "",

    @SerializedName("gate")
    var gate: String? = null,

    @SerializedName("displayTime")
    var displayTime: String = "",

    @SerializedName("scheduleGmtTime")
    var scheduleGmtTime: String = "",

    @SerializedName("scheduleTime")
    var scheduleTime: String = "",

    @SerializedName("estimateTime")
    var estimateTime: String = "",

    @SerializedName("actualTime")
    var actualTime: String = "",

    @SerializedName("thresholdTime")
    var thresholdTime: String? = "",

    @SerializedName("dateDisplay")
    var dateDisplay: DateDisplay? = DateDisplay(),

    @SerializedName("timeDisplay")
    var timeDisplay: TimeDisplay? = TimeDisplay()
) : Serializable {

    companion object {
        private const val serialVersionUID = 7581262448141346249L
    }
}
