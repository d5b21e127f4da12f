/*
 * Gson-mapped flight segment: ID, cabin, carrier, date, number and status strings, plus nested
 * action, arrival, departure, deadline, passenger and identification objects.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Open and not a data class, so subclasses may extend it and equality is by reference; default
 * arguments build fresh nested objects for each instance, never shared ones.
 */
open class Segment(
        @SerializedName("journeyId")
        var journeyId: String = "",
        @SerializedName("segmentId")
        var segmentId: String = "",
        @SerializedName("cabinClass")
        var cabinClass: String = "",
        @SerializedName("carrierCode")
        var carrierCode: String = "",
        @SerializedName("flightDate")
        var flightDate: String = "",
        @SerializedName("flightNumber")
        var flightNumber: String = "",
        @SerializedName("status")
        var status: String = "",
        @SerializedName("upcomingAction")
        var upcomingAction: UpcomingAction? = UpcomingAction(),
        @SerializedName("arrival")
        var arrival: LocationInfo? = LocationInfo(),
        @SerializedName("departure")
        var departure: LocationInfo? = LocationInfo(),
        @SerializedName("deadlines")
        var deadlines: Deadlines? = Deadlines(),
        @SerializedName("passengers")
        var passengers: ArrayList<Passenger> = ArrayList(),
        @SerializedName("identification")
        var identification: Identification? = Identification()
) : Serializable{
        companion object {
                /**
                 * Java serialization also needs each nested field type to be Serializable.
                 */
                private const val serialVersionUID = -1459365446324897922L
        }
}
