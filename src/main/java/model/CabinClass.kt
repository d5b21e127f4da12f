package model

/**
 * The cabin a flight-details segment is booked in, shown by its cabin label (cabinText); the same
 * cabin enum the fare labels use.
 */
typealias CabinClass = app.fare.model.FareClass
