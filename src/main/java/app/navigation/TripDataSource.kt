package app.navigation

import booking.BookingSelectionState
import booking.BookingSummary2
import booking.CancellationDraft
import booking.TripBooking

/**
 * An interface that acts as a data source for a booking flow.
 */
interface TripDataSource {
    /**
     * Provides the session token.
     */
    val sessionToken: String

    /**
     * Booking summary for the current flow; read-only, so implementers decide whether it is cached
     * or rebuilt.
     */
    val routeData: BookingSummary2

    /**
     * Flight booking for the flow.
     */
    val flightData: TripBooking

    /**
     * Passenger selection state for the flow.
     */
    val passengerData: BookingSelectionState
    /**
     * Pricing data, typed as a cancellation draft.
     */
    val pricingData: CancellationDraft
}
