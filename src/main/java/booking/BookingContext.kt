package booking

/**
 * The shared booking-flow state that ApiCaller holds, under the name the trip summary uses.
 */
typealias BookingContext = com.jallenex.cxmobile.tsp_aos.utils.BookingContext
