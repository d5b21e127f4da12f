/*
 * Carries one airline passenger's ticket, booking-reference and name details as a Gson-mapped,
 * Java-serializable value. Every property is a mutable String that defaults to empty. Because
 * every constructor parameter has a default, Kotlin also generates a no-argument constructor, so a
 * JSON key that is missing stays an empty string rather than null.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName repeats its property name, so the JSON keys stay the same even if a Kotlin
 * property is renamed.
 */
data class AirlinePassengerDetails(@SerializedName("passengerName")
                                   var passengerName: String="",
                                   @SerializedName("airlineCode")
                                   var airlineCode: String="",
                                   @SerializedName("ticketNumber")
                                   var ticketNumber: String="",
                                   @SerializedName("customerReferenceNumber")
                                   var customerReferenceNumber: String="",
                                   @SerializedName("ticketIssueAddress")
                                   var ticketIssueAddress: String="",
                                   @SerializedName("airlineDesignatorCode")
                                   var airlineDesignatorCode: String="",
                                   @SerializedName("travelAgencyCode")
                                   var travelAgencyCode: String="",
                                   @SerializedName("pnr")
                                   var pnr: String="",
                                   @SerializedName("spnr")
                                   var spnr: String="",
                                   @SerializedName("givenName")
                                   var givenName: String="",
                                   @SerializedName("surname")
                                   var surname: String=""
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
         * changes to the class.
         */
        private const val serialVersionUID: Long = -3316956067808739091L
    }
}
