package app.passenger2

import app.cabin.CabinType

/**
 * Lightweight representation of a flight segment used in summary views.
 *
 * @property flightId Flight identifier
 * @property departure Departure airport code
 * @property arrival Arrival airport code
 * @property flightNumber Flight number
 * @property flightDate Human-readable flight date
 * @property cabinType [CabinType] set
 * @property cabinLabel Human-readable cabin label
 * @property fareClassLabel Fare class label
 * @property flightPrice Formatted price
 * @property shouldShowCabin Whether the cabin is shown
 * @property shouldShowNumberAndDate Whether the flight number and date are shown
 */
data class SummaryFlightInfo(
  val flightId: String,
  val departure: String,
  val arrival: String,
  val flightNumber: String,
  val flightDate: String,
  val cabinType: CabinType,
  val cabinLabel: String,
  val fareClassLabel: String,
  val flightPrice: String,
  val shouldShowCabin: Boolean,
  val shouldShowNumberAndDate: Boolean
)
