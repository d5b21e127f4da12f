@file:JvmName("LightweightBookingDetailRequestDataModelKt")

package com.jallenex.mobile.services.bookingService.dataModel

import com.jallenex.mobile.olss.bookingService.dataModel.BookingRequestDataModel

/**
 * The booking token is never copied across; the event model always carries an empty string for
 * it.
 */
fun LightweightBookingDetailRequestDataModel.toBookingDataEvent(): BookingRequestDataModel = BookingRequestDataModel(
    pnr = this?.pnr,
    eTicket = this?.eTicketNumber,
    familyName = this?.familyName,
    givenName = this?.givenName,
    bookingToken = ""
)
