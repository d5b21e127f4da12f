/*
 * Builds a request to add a booking from the family and given names, with rloc and eticket
 * defaulting to empty strings and haveFqtvLinked to false.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.request

import java.io.Serializable

class AddBookingRequest(familyName: String, givenName: String, rloc: String = "", eticket: String = "", haveFqtvLinked: Boolean = false) : Serializable {

    var haveFqtvLinked = haveFqtvLinked

    var bookingInfo: BookingInfo = BookingInfo(familyName, givenName, rloc, eticket)
    /**
     * As an inner class, each BookingInfo keeps a reference to its AddBookingRequest, so
     * serializing one on its own also writes the enclosing request.
     */
    inner class BookingInfo(var familyName: String, var givenName: String, var rloc: String, var eticket: String) : Serializable
    companion object{
        private const val serialVersionUID: Long = 5195010807148290799
    }

}
