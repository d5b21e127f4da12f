package app.booking.state

/**
 * The booking screens name the shared booking-flow state (ApiCaller.getBookingContext())
 * BookingState; it is the BookingContext that ApiCaller holds.
 */
typealias BookingState = com.jallenex.cxmobile.tsp_aos.utils.BookingContext

/** The per-segment search results cache of the booking context. */
typealias SearchCache = com.jallenex.cxmobile.tsp_aos.utils.BookingContext.SearchCache
