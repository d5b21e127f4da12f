/*
 * Holds the result of adding a booking; every field, including the nested display texts, is
 * nullable and starts null.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.response

class AddBookingResponse {
    var rloc: String? = null
    var addType: String? = null
    var bookingToken: String? = null
    var displayContent: DisplayContent? = null

    /**
     * Groups the title, button label and message texts.
     */
    class DisplayContent {
        var title: String? = null
        var buttonTittle: String? = null
        var message: String? = null
    }
}
