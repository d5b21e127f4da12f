/*
 * A mutable pair of flags, both false until set, serialized under their own field names.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

class CancelBookingRequestBody  {
    var canRefund: Boolean = false
    var redemptionBooking: Boolean = false

}
