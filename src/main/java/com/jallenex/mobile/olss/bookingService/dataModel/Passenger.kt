/*
 * Holds one passenger's check-in state, name details, seat and privilege flags, with each property
 * read from and written to the JSON key in its @SerializedName. Every parameter has a default, so
 * Kotlin also generates a no-argument constructor, and keys missing from the JSON keep these
 * defaults. The class implements Serializable, so a serialized Passenger carries its boardingPass
 * along, which must then be serializable as well.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Being open rather than a data class, it gets no generated equals, hashCode or copy, so two
 * instances with the same values are still unequal.
 */
open class Passenger (
        @SerializedName("passengerId")
        var passengerId: String = "",
        @SerializedName("postCheckIn")
        var postCheckIn: Boolean = false,
        @SerializedName("loginPax")
        var loginPax: Boolean = false,
        @SerializedName("boardingPass")
        var boardingPass: BoardingPass? = BoardingPass(),
        @SerializedName("canCheckIn")
        var canCheckIn: Boolean = false,
        @SerializedName("checkedIn")
        var checkedIn: Boolean = false,
        @SerializedName("title")
        var title: String = "",
        @SerializedName("firstName")
        var firstName: String = "",
        @SerializedName("lastName")
        var lastName: String = "",
        @SerializedName("displayName")
        var displayName: String = "",
        @SerializedName("memberTier")
        var memberTier: String = "",
        @SerializedName("seat")
        var seat: String = "",
        @SerializedName("freeWifiPrivilege")
        var freeWifiPrivilege: Boolean = false,
        @SerializedName("fastTrackPrivilege")
        var fastTrackPrivilege: Boolean = false,
        @SerializedName("loungePrivilege")
        var loungePrivilege: Boolean = false,
        @SerializedName("surveyUrl")
        var surveyUrl: String = "",
        @SerializedName("acceptedCabinClass")
        var acceptedCabinClass: String = "",
        @SerializedName("cmPrinted")
        var cmPrinted: Boolean = false
): Serializable{
        companion object {
                /**
                 * A fixed value lets serialized instances still deserialize after fields are added
                 * or reordered.
                 */
                private const val serialVersionUID = 7074910289848141761L
        }
}
