/*
 * Itinerary-sharing payload: route, dates, passenger counts, cabin class and departure and return
 * hashes.
 */
package app.passenger

/**
 * Callers supply every trip field except promotionCode, which defaults to null; form and action
 * default to fixed labels.
 */
data class ShareItineraryModel(
    val form: String = "IbeFlightSearchPanel",
    val action: String = "itinerary_share",
    val origin: String,
    val destination: String,
    val tripType: String,
    val departureDate: String,
    val returnDate: String,
    val adults: Int,
    val children: Int,
    val infants: Int,
    val cabinClass: String,
    val departureHash: String,
    val returnHash: String,
    val promotionCode: String? = null
)
