package tripsummary

/**
 * Holds the origin and destination labels used by route headers.
 */
data class TripSummaryRouteNames(
    val origin: String,
    val destination: String
)
