package app.passenger2

/**
 * Represents a summarized view of a single booking bound.
 *
 * It aggregates:
 * - Flight-level information via SummaryFlightInfo
 * - Passenger-specific details via PassengerInfo list
 *
 * @property summaryFlightInfo High-level flight summary information.
 * @property passengerInfos List of passengers associated with this booking bound.
 */
data class BoundSummary(
  val summaryFlightInfo: SummaryFlightInfo,
  val passengerInfos: List<PassengerInfo>,
)
