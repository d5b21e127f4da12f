package events

/**
 * Posted on the event bus when a booking card's booking should be reloaded.
 */
class BookingRefreshEvent
