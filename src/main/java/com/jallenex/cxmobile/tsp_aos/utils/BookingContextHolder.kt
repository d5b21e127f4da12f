package com.jallenex.cxmobile.tsp_aos.utils

/**
 * Hands the screens the booking context of the running flow; it is the one [ApiCaller] holds, so
 * a reset there is seen here.
 */
object BookingContextHolder {
    fun getBookingContext(): BookingContext = ApiCaller.bookingContext
}
