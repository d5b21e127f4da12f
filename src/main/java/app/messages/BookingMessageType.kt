/*
 * Lists the kinds of booking status message, pairing each constant with a fixed taggingType
 * string.
 */
package app.messages

/**
 * Each taggingType spells its constant's name in upper snake case, which differs from the enum's
 * own name property.
 */
enum class BookingMessageType(val taggingType: String) {
    FlightDelay("FLIGHT_DELAY"),
    FlightCancelledWithRearrangement("FLIGHT_CANCELLED_WITH_REARRANGEMENT"),
    FlightCancelledWithoutRearrangement("FLIGHT_CANCELLED_WITHOUT_REARRANGEMENT"),
    CancelledBookingWithoutRearrangement("CANCELLED_BOOKING_WITHOUT_REARRANGEMENT"),
    FlightReroute("FLIGHT_REROUTE"),
    BookingOnHold("BOOKING_ON_HOLD"),
    UnissuedTicket("UNISSUED_TICKET"),
    Waitlisted("WAITLISTED"),
    WaitlistConfirmed("WAITLIST_CONFIRMED"),
    TransferStandby("TRANSFER_STANDBY")
}
