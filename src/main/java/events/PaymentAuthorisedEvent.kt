package events

/**
 * Posted on the event bus after a card payment authorisation was refused, so the card form
 * clears the numbers the member must enter again.
 */
class PaymentAuthorisedEvent
