package app.booking.model

/**
 * Posted (sticky) on the event bus once the member has signed out and the session is cleared;
 * screens that show member data subscribe to it to reset themselves.
 */
class SignOutEvent

/** The name the sign-out code posts the same event under. */
typealias LogoutEvent = SignOutEvent
